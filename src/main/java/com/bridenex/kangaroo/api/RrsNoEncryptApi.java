package com.bridenex.kangaroo.api;

/** Requests on the "NoEncrypt" chain. */
public interface RrsNoEncryptApi {
}
