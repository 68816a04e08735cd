/*
 * An OkHttp interceptor that logs each request, the time taken to receive its response, the
 * headers, status code, content type and full body, and then passes the response on. Reading the
 * body consumes it, so the body is buffered into a byte array and a new response carrying those
 * bytes is returned. Any exception is logged, with the status code when it is a Retrofit
 * HttpException, and then rethrown unchanged.
 */
package com.base.framework.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();

            Log.v(TAG, "=====================================================================================================");
            Log.v(TAG, "request:\n      " + request.toString());
            long st = System.nanoTime();
            Response response = chain.proceed(request);

            long etime = System.nanoTime();
            // Nanoseconds divided by 1e6 give milliseconds; for example, 12,345,678 ns prints as
            // 12.3ms.
            Log.v(TAG, String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (etime - st) / 1e6d, response.headers()));

            MediaType mediaType = response.body().contentType();
            // bytes() reads the whole body into memory and consumes it, which is why the response
            // has to be rebuilt from bodyBytes below.
            byte[] bodyBytes = response.body().bytes();
            // The body is decoded as UTF-8 for the log, whatever charset the content type names.
            String content = new String(bodyBytes, StandardCharsets.UTF_8);

            Log.v(TAG, "request:\n      " + request.toString());

            Log.i(TAG, "response -code:" + response.code() + mediaType + "  Body:\n      " + content);
            Log.v(TAG, "=====================================================================================================");

            // 响应体已被读取，需重新构建
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, bodyBytes))
                    .build();
        } catch (Exception e) {
            // Failures thrown by chain.proceed itself, such as network errors, also end up here.
            Log.i(TAG, "response - Exception:\n" + e.getMessage());

            if (e instanceof HttpException) {
                Log.i(TAG, "response - HttpException: code:" + ((HttpException) e).code() + "\n" + e.getMessage());
            }
            Log.v(TAG, "=====================================================================================================");

            throw e;
        }
    }

}
