/*
 * Declares Retrofit endpoints as form-encoded POSTs that return RxJava Observables. Callers pass
 * either a single token field or a map of form fields, and Retrofit joins each relative path to
 * the service's base URL. downloadVersion is the one GET: it takes a full URL and, being
 * @Streaming, hands back the raw ResponseBody without buffering it in memory, so the caller must
 * read and close it. Nothing is sent until an Observable is subscribed.
 */
package com.bridenex.kangaroo.mvp.service;

import com.bridenex.kangaroo.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The app's requests on the "Encrypt" chain; each answers the envelope BaseResultData. */
public interface CommonService {

    // GameDetailsActivity
    @FormUrlEncoded
    @POST("goods/getGoodsInfo")
    Observable<BaseResultData> getGoodsInfo(@FieldMap Map<String, String> params);

    /**
     * The map's entries go out as the form fields exactly as given; the callers decide which keys
     * the server receives.
     */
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
    // HomeActivity (SetUpActivity: version, NotiSetupActivity: push settings)
    @FormUrlEncoded
    @POST("home/getVersion")
    Observable<BaseResultData> getVersion(@Field("token") String token);

    @Streaming
    @GET
    Observable<ResponseBody> downloadVersion(@Url String url);

    @FormUrlEncoded
    @POST("home/getPopList")
    Observable<BaseResultData> getPopList(@Field("token") String token);

    @FormUrlEncoded
    @POST("home/getIsOpenRealName")
    Observable<BaseResultData> getIsOpenRealName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/getOrderTotal")
    Observable<BaseResultData> getOrderTotal(@Field("token") String token);

    /**
     * The path keeps the server's spelling "getCustomerEmial"; changing it here changes the
     * requested URL.
     */
    @FormUrlEncoded
    @POST("home/getCustomerEmial")
    Observable<BaseResultData> getCustomerEmial(@Field("token") String token);

    @FormUrlEncoded
    @POST("push/getPushSet")
    Observable<BaseResultData> getPushSet(@FieldMap Map<String, String> params);

    /**
     * This call changes server data; each new subscription to a Retrofit Observable sends the
     * request again.
     */
    @FormUrlEncoded
    @POST("push/updatePushSet")
    Observable<BaseResultData> updatePushSet(@FieldMap Map<String, String> params);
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

    // LauncherActivity
    @FormUrlEncoded
    @POST("launcher/getSplashImg")
    Observable<BaseResultData> getSplashImg(@FieldMap Map<String, String> params);

    // AccountTotalRevenueActivity, YesterdayRevenueActivity
    @FormUrlEncoded
    @POST("revenue/getAccountTotalRevenue")
    Observable<BaseResultData> getAccountTotalRevenue(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("revenue/getYesterdayRevenue")
    Observable<BaseResultData> getYesterdayRevenue(@FieldMap Map<String, String> params);

    /**
     * Unlike the two revenue reads above it, this call edits data, so resubscribing the same
     * Observable repeats the edit.
     */
    @FormUrlEncoded
    @POST("revenue/editRemark")
    Observable<BaseResultData> editRemark(@FieldMap Map<String, String> params);
}
