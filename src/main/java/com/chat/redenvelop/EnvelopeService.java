package com.chat.redenvelop;

import com.chat.base.net.entity.CommonResponse;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.EnvelopeReceivedList;
import com.chat.redenvelop.model.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EnvelopeService {
    @GET("wallet")
    Call<UserInfo> wallet();

    @PUT("wallet/pwd")
    Call<CommonResponse> setPayPwd(@Body Map<String, Object> params);

    @GET("wallet/received")
    Call<EnvelopeReceivedList> received();

    @POST("envelopes")
    Call<CommonResponse> send(@Body Map<String, Object> params);

    @GET("envelopes/{no}")
    Call<EnvelopeDetail> detail(@Path("no") String packetNo);

    @POST("envelopes/{no}/open")
    Call<EnvelopeDetail> open(@Path("no") String packetNo);
}
