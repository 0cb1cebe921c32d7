/*
 * Declares the client's REST calls for the account, friends, reminders, robot queries, groups,
 * wallet and envelopes as a Retrofit interface. Each method only describes a request: path
 * segments come from @Path arguments, query strings from @Query and bodies from @Body. The
 * returned Call sends nothing until it is executed or enqueued.
 */
package user;

import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.entity.CommonResponse;
import com.chat.redenvelop.model.*;
import com.chat.uikit.enity.WKSyncReminder;
import com.chat.uikit.group.GroupEntity;
import com.chat.uikit.robot.entity.WKRobotInlineQueryResult;
import java.util.*;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.*;

public interface UserService {
	@PUT("user/info")
	Call<CommonResponse> updateInfo(@Body Map<String, Object> params);

	@PUT("user/lock")
	Call<CommonResponse> updateLockTime(@Body Map<String, Object> params);

	/**
	 * This overload posts the user's own avatar, while the overload that also takes a group number
	 * posts to that group's avatar. Java chooses between them by the argument list.
	 */
	@POST("user/avatar")
	Call<CommonResponse> uploadAvatar(@Body RequestBody image);

	@GET("users/{uid}")
	Call<UserInfoEntity> getUserInfo(@Path("uid") String uid);

	@DELETE("user")
	Call<CommonResponse> deregister();

	@PUT("user/pwd")
	Call<CommonResponse> updatePwd(@Body Map<String, Object> params);

	@GET("friends")
	Call<List<UserInfoEntity>> friends();

	/**
	 * Answers with a single user entity for the keyword, not a list.
	 */
	@GET("user/search")
	Call<UserInfoEntity> search(@Query("keyword") String keyword);

	@POST("friend/apply")
	Call<CommonResponse> applyFriend(@Body Map<String, Object> params);

	@GET("reminders")
	Call<List<WKSyncReminder>> syncReminders();

	@GET("robots/{username}/inline_query")
	Call<WKRobotInlineQueryResult> inlineQuery(@Path("username") String username, @Query("query") String query);

	@GET("groups/{no}")
	Call<GroupEntity> group(@Path("no") String groupNo);

	@POST("groups/{no}/avatar")
	Call<CommonResponse> uploadAvatar(@Path("no") String groupNo, @Body RequestBody image);

	/**
	 * Both paging values go into the query string, so page 2 with limit 20 asks
	 * groups/{no}/members?page=2&limit=20.
	 */
	@GET("groups/{no}/members")
	Call<List<UserInfoEntity>> members(@Path("no") String groupNo, @Query("page") int page, @Query("limit") int limit);

	@PUT("groups/{no}/members/{uid}/mute")
	Call<CommonResponse> mute(@Path("no") String groupNo, @Path("uid") String uid);

	/**
	 * The group number and the member uid both fill path segments, and the map becomes the body.
	 */
	@PUT("groups/{no}/members/{uid}/setting")
	Call<CommonResponse> updateSetting(@Path("no") String groupNo, @Path("uid") String uid, @Body Map<String, Object> params);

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

	/**
	 * Opening is a POST, yet it answers with the same EnvelopeDetail shape that detail returns for
	 * the GET.
	 */
	@POST("envelopes/{no}/open")
	Call<EnvelopeDetail> open(@Path("no") String packetNo);
}
