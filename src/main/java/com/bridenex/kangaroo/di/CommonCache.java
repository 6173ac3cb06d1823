package com.bridenex.kangaroo.di;

/** The app's RxCache providers (none are declared yet). */
public interface CommonCache {
}
