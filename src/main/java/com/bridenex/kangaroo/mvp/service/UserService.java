package com.bridenex.kangaroo.mvp.service;

import com.bridenex.kangaroo.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Account requests on the "NoEncrypt" chain; each answers the envelope BaseResultData. */
public interface UserService {

    // SetUpActivity
    @FormUrlEncoded
    @POST("setup/getPassStatus")
    Observable<BaseResultData> getPassStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setup/setLoginPwd")
    Observable<BaseResultData> setLoginPwd(@FieldMap Map<String, String> params);
}
