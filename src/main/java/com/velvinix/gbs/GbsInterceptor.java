/*
 * OkHttp interceptor that records each call's method, URL, request body text and response body
 * text in a GbsParam, passes it to GbsQueue.enqueue, and returns the response unchanged.
 */
package com.velvinix.gbs;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class GbsInterceptor implements Interceptor {
    public static final String tag = "Gbs";
    public static final Gson gson = new Gson();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        GbsParam gbsParam = new GbsParam();
        Request request = chain.request();

        gbsParam.method = request.method();
        gbsParam.url = request.url().toString();
        Buffer buffer = new Buffer();
        if(request.body()!=null){
            request.body().writeTo(buffer);
        }
        // With no request body, the buffer is empty and this gives an empty string.
        gbsParam.requestBody = buffer.readUtf8();
        Response response=chain.proceed(request);
        BufferedSource bodySource= response.body().source();
        // Buffers the whole response body in memory. Reading from a clone leaves the original
        // bytes in place for the caller to consume.
        bodySource.request(Long.MAX_VALUE);
        Buffer response_buffer = bodySource.getBuffer();
        gbsParam.responseBody = response_buffer.clone().readUtf8();

        GbsQueue.enqueue(gbsParam);

        return response;
    }
}
