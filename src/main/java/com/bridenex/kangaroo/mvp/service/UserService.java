/*
 * Declares the account endpoints as form-encoded Retrofit POSTs that return RxJava Observables.
 * Callers pass the form fields as a map. getRegisterNumber is the one call whose Observable emits
 * RegisterBean directly; every other call emits BaseResultData.
 */
package com.bridenex.kangaroo.mvp.service;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.RegisterBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Account requests on the "NoEncrypt" chain; each answers the envelope BaseResultData. */
public interface UserService {

    // LoginActivity, LoginVerifiActivity: SMS codes (type "1" register, "2" login check), register, logins
    @FormUrlEncoded
    @POST("user/getPhoneNumber")
    Observable<BaseResultData> getPhoneNumber(@FieldMap Map<String, String> params);

    /**
     * Callers read RegisterBean straight from this Observable instead of unwrapping
     * BaseResultData.
     */
    @FormUrlEncoded
    @POST("user/getRegisterNumber")
    Observable<RegisterBean> getRegisterNumber(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getLogin")
    Observable<BaseResultData> getLogin(@FieldMap Map<String, String> params);

    /** WeChat ("2"), QQ ("3") or guest ("5") login, by login_type. */
    @FormUrlEncoded
    @POST("user/getLoginOther")
    Observable<BaseResultData> getLoginOther(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getOtherJiSdk")
    Observable<BaseResultData> getOtherJiSdk(@FieldMap Map<String, String> params);

    /**
     * Has the same shape as the other login calls: the map carries all the fields, and the reply
     * is BaseResultData.
     */
    @FormUrlEncoded
    @POST("user/getVerificationLogin")
    Observable<BaseResultData> getVerificationLogin(@FieldMap Map<String, String> params);

    // SetUpActivity
    @FormUrlEncoded
    @POST("setup/getPassStatus")
    Observable<BaseResultData> getPassStatus(@FieldMap Map<String, String> params);

    /**
     * This call changes account data on the server; as with every Observable here, each new
     * subscription sends the request again.
     */
    @FormUrlEncoded
    @POST("setup/setLoginPwd")
    Observable<BaseResultData> setLoginPwd(@FieldMap Map<String, String> params);
}
