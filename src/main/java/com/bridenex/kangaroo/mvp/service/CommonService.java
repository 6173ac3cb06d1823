package com.bridenex.kangaroo.mvp.service;

import com.bridenex.kangaroo.bean.BaseResultData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app's requests on the "Encrypt" chain; each answers the envelope BaseResultData. */
public interface CommonService {

    // GameDetailsActivity
    @FormUrlEncoded
    @POST("goods/getGoodsInfo")
    Observable<BaseResultData> getGoodsInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/changeGoodsCollection")
    Observable<BaseResultData> changeGoodsCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/getShareLink")
    Observable<BaseResultData> getShareLink(@FieldMap Map<String, String> params);

    // AddZuHaoOrderActivity
    @FormUrlEncoded
    @POST("member/getBalance")
    Observable<BaseResultData> getBalance(@Field("token") String token);

    @FormUrlEncoded
    @POST("order/addZuhaoOrder")
    Observable<BaseResultData> addZuhaoOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/renewalOrder")
    Observable<BaseResultData> renewalOrder(@FieldMap Map<String, String> params);
}
