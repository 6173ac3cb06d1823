package com.bridenex.kangaroo.han.utils.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Plain GET requests outside the Retrofit services: answered to a callback, or at once. */
public class OKHttpUtils {

    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    private static OKHttpUtils sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized OKHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OKHttpUtils();
        }
        return sInstance;
    }

    /** Runs the request on OkHttp's threads; the callback runs there too. */
    public void getDataAsyn(String url, MyNetCall netCall) {
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                netCall.success(call, response);
            }
        });
    }

    /** Runs the request on the calling thread (not the main one). */
    public Response getDataSync(String url) throws IOException {
        return mClient.newCall(new Request.Builder().url(url).build()).execute();
    }
}
