package com.bridenex.kangaroo.interceptors;

import com.jess.arms.utils.MyLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Logs each request of the "Encrypt" chain and the answer's code and body through MyLog. */
public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        MyLog.i(this, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        ResponseBody body = response.peekBody(64 * 1024);
        MyLog.i(this, response.code() + " " + request.url().encodedPath() + " " + body.string());
        return response;
    }
}
