/*
 * Builds the one OkHttpClient that the Retrofit services share, and adds interceptors that reshape
 * each request and response. A request may carry a baseUrl header naming a host key.
 * HostInterceptor then swaps in HostInfo's host for that key and drops the header.
 * AccessTokenInterceptor stamps app, device and token headers on the request. On the way back it
 * saves the response's auth token, and transform stores the response date as the application's
 * server time.
 */
package com.pelberen.dagger.module;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.pelberen.app.TheApplication;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;

import dagger.Provides;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

@dagger.Module
public class HttpModule {
  @Provides
  @Singleton
  OkHttpClient provideHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Redirects are not followed, so a 3xx response reaches the caller as it is.
    builder.connectTimeout(30L, TimeUnit.SECONDS).followRedirects(false);
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(RDLog::http);
    // At level NONE this interceptor writes nothing to RDLog, and raising the level turns HTTP
    // logging on.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    // Interceptors run in the order they are added, so logging sees the request before the host
    // rewrite and the added headers.
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(new TimeoutInterceptor());
    builder.addInterceptor(new HostInterceptor());
    builder.addInterceptor(new AccessTokenInterceptor());
    return builder.build();
  }

  /**
   * Parses an HTTP date header and stores it as the server time in seconds.
   * @param dateStr HTTP date header value
   */
  private static void transform(String dateStr) {
    // A null or empty value means there is no date header, and serverTime is left as it was.
    if (TextUtils.isEmpty(dateStr)) {
      return;
    }
    DateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
    try {
      // Integer division truncates milliseconds to whole seconds, so 1500 ms since the epoch gives
      // 1. A parse failure leaves serverTime unchanged.
      TheApplication.serverTime = format.parse(dateStr).getTime() / 1000;
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * interceptor for changing host
   */
  static class HostInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      String baseUrl = request.header("baseUrl");
      // A request without the header passes through untouched.
      if (baseUrl == null) {
        return chain.proceed(request);
      }
      Request.Builder builder = request.newBuilder();
      builder.removeHeader("baseUrl");
      List<String> pathSegments = request.url().pathSegments();
      // Path segments are appended after any path already in the host entry, so segments x and y
      // become that path followed by /x/y.
      HttpUrl.Builder urlBuilder = HttpUrl.parse(HostInfo.getHost(baseUrl))
          .newBuilder()
          .build()
          .newBuilder();
      for (String path: pathSegments) {
        urlBuilder.addPathSegment(path);
      }
      // Copies the query still encoded, and a null query leaves the new URL with none.
      urlBuilder.encodedQuery(request.url().encodedQuery());
      return chain.proceed(builder.url(urlBuilder.build()).build());
    }
  }

  /**
   * interceptor for access token
   */
  static class AccessTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      Headers.Builder builder = request.headers().newBuilder();

      String channel = PreferenceUtil.getChannel();
      PackageInfo packageInfo = AppUtil.getPackageInfo();
      // URL-encodes the app label so it is legal in a header, so a space becomes '+'.
      String appName  = URLEncoder.encode(AppUtil.getContext()
              .getString(packageInfo.applicationInfo.labelRes), "utf8");
      String version = packageInfo.versionName;
      String userToken = PreferenceUtil.getUserToken();
      String authToken = PreferenceUtil.getAuthToken();
      String deviceToken = PreferenceUtil.getDeviceToken();

      builder.set("channel", channel);
      builder.set("appName", appName);
      builder.set("system", "Android");
      builder.set("version", version);

      // Token headers are set only when a value is stored, while the fixed headers above are set
      // on every request.
      if (userToken != null) {
        builder.set("X-IDENTIFY-TOKEN", userToken);
      }

      if (authToken != null) {
        builder.set("x-auth-token", authToken);
      }

      if (deviceToken != null) {
        builder.set("device-token", deviceToken);
      }

      // Replaces any User-Agent with an empty value.
      builder.set("User-Agent", "");
      builder.set("Accept-Language", "zh-Hans");

      request = request.newBuilder()
              .headers(builder.build())
              .build();

      Response response = chain.proceed(request);
      String auth = response.header("x-auth-token");
      // Runs on every response, so the server time follows the latest date header.
      transform(response.header("date"));
      // A response without x-auth-token overwrites the stored token with an empty string, so each
      // response replaces the previous value.
      if (auth != null) {
        PreferenceUtil.setAuthToken(auth);
      } else {
        PreferenceUtil.setAuthToken("");
      }
      return response;
    }
  }
}
