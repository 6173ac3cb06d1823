package com.bridenex.kangaroo.global;

public class UrlConstant {

    /** The API host; the system property kangaroo.api points it elsewhere (runs and tests). */
    public static final String BASE_URL = System.getProperty("kangaroo.api", "https://api.bridenex.com/");

    /** The session token of the signed-in user, sent with each request. */
    public static String BASE_TOKEN = "";

    /** The envelope's code for a request that succeeded. */
    public static final String CODE_SUCCESS = "1";
}
