package com.bridenex.kangaroo.api;

/** Requests on the "Encrypt" chain. */
public interface RrsEncryptApi {
}
