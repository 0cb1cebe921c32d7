/*
 * Builds Retrofit services on a shared OkHttp client that adds the stored uid header to every
 * request. Calls run asynchronously and results arrive on the main thread. Successful responses go
 * to onSuccess with the body; HTTP errors and transport failures go to dispatchResult.
 */
package com.chat.base.base;

import android.os.*;
import com.chat.base.config.ConfigHelper;
import com.chat.base.net.entity.CommonResponse;
import com.google.gson.Gson;
import java.io.IOException;
import net.RequestResultListener;
import okhttp3.OkHttpClient;
import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;

public class WKBaseModel {
	private static final OkHttpClient client = new OkHttpClient.Builder()
			.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("uid", ConfigHelper.getUid()).build())).build();

	public static <T> T createService(Class<T> service) {
		return new Retrofit.Builder().baseUrl(ConfigHelper.getBaseUrl()).client(client)
				.addConverterFactory(GsonConverterFactory.create()).build().create(service);
	}

	public <T> void request(Call<T> call, RequestResultListener<? super T> listener) {
		Handler main = new Handler(Looper.getMainLooper());
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				if (response.isSuccessful()) {
					main.post(() -> listener.onSuccess(response.body()));
					return;
				}
				String msg = response.message();
				try {
					// Uses the server's msg from the JSON error body when it can be read; if
					// reading fails, the HTTP reason phrase is kept.
					msg = new Gson().fromJson(response.errorBody().string(), CommonResponse.class).msg;
				} catch (IOException ignored) {
				}
				String text = msg;
				main.post(() -> listener.dispatchResult(response.code(), text));
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				// -1 marks a failure that has no HTTP response.
				main.post(() -> listener.dispatchResult(-1, t.getMessage()));
			}
		});
	}
}
