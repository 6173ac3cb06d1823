package com.bridenex.kangaroo.interceptors;

/** The same logging for the "NoEncrypt" chain, under its own tag. */
public class HttpLoggingInterceptorNoEncrypt extends HttpLoggingInterceptor {
}
