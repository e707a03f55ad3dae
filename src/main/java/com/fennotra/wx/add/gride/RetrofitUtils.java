/*
 * Retrofit service that POSTs the map's entries as URL-encoded form fields to the relative path
 * index and returns the raw response body.
 */
package com.fennotra.wx.add.gride;

import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitUtils {
    //表单模式提交
    @FormUrlEncoded
    @POST("index")
    Call<ResponseBody>post(@FieldMap TreeMap<String,Object> map);
}
