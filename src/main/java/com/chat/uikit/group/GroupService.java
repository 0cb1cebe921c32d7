package com.chat.uikit.group;

import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.entity.CommonResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GroupService {
    @GET("groups/{no}")
    Call<GroupEntity> group(@Path("no") String groupNo);

    @POST("groups/{no}/avatar")
    Call<CommonResponse> uploadAvatar(@Path("no") String groupNo, @Body RequestBody image);

    @GET("groups/{no}/members")
    Call<List<UserInfoEntity>> members(@Path("no") String groupNo, @Query("page") int page, @Query("limit") int limit);

    @PUT("groups/{no}/members/{uid}/mute")
    Call<CommonResponse> mute(@Path("no") String groupNo, @Path("uid") String uid);

    @PUT("groups/{no}/members/{uid}/setting")
    Call<CommonResponse> updateSetting(@Path("no") String groupNo, @Path("uid") String uid, @Body Map<String, Object> params);
}
