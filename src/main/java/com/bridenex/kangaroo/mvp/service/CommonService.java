package com.bridenex.kangaroo.mvp.service;

import com.bridenex.kangaroo.bean.BaseResultData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app's requests on the "Encrypt" chain; each answers the envelope BaseResultData. */
public interface CommonService {

    // NewsActivity
    @FormUrlEncoded
    @POST("news/getNewMessge")
    Observable<BaseResultData> getNewMessge(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("news/getWxGZH")
    Observable<BaseResultData> getWxGZH(@FieldMap Map<String, String> params);

    // IncomeStatisticsActivity
    @FormUrlEncoded
    @POST("revenue/getLineChart")
    Observable<BaseResultData> getLineChart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("revenue/getColumnarChart")
    Observable<BaseResultData> getColumnarChart(@FieldMap Map<String, String> params);

    // AccountTotalRevenueActivity, YesterdayRevenueActivity
    @FormUrlEncoded
    @POST("revenue/getAccountTotalRevenue")
    Observable<BaseResultData> getAccountTotalRevenue(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("revenue/getYesterdayRevenue")
    Observable<BaseResultData> getYesterdayRevenue(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("revenue/editRemark")
    Observable<BaseResultData> editRemark(@FieldMap Map<String, String> params);
}
