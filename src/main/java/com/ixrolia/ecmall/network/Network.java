/*
 * Holds the app's one Retrofit instance, configured by a nested Builder that writes its base URL
 * and OkHttp client straight into the singleton. retrofit() builds the Retrofit lazily from those
 * two fields on first call and caches it. Configuration must therefore happen before that first
 * call, because later builder changes never reach the cached instance. myLog is a separate helper
 * that splits long text across several Log.i calls.
 */
package com.ixrolia.ecmall.network;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {

    private Retrofit mRetrofit;

    private String mBaseUrl;

    private OkHttpClient mOkHttpClient;

    private Network() {
    }

    public static final Network getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The first call fixes the configuration; Retrofit's builder rejects a null base URL, so
     * build() must have set one before this runs.
     */
    public Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }

        return mRetrofit;
    }

    private static class SingletonHolder {
        private static final Network INSTANCE = new Network();
    }

    public static void myLog(String logTag, String msg) {
        int strLength = msg.length();
        int start = 0;
        // The chunk size shrinks by the tag length; with a 1-character tag, end is 2000, so a
        // 4500-character message logs as 2000, 2000, then the final 500.
        int end = 2001 - logTag.length();
        //循环遍历字符串
        while (strLength > end) {
            Log.i(logTag, msg.substring(start, end));
            msg = msg.substring(end);
            strLength = msg.length();
        }
        Log.i(logTag, msg);
    }


    public static class Builder {

        private OkHttpClient mOkHttpClient;

        private String mBaseUrl;

        public Builder() {

        }

        /**
         * There is no new Network here; it fills in the shared singleton, so every build() call
         * overwrites the values already set by earlier ones.
         */
        public Network build() {
            ensureSaneDefaults();
            Network network = Network.getInstance();
            network.mBaseUrl = this.mBaseUrl;
            network.mOkHttpClient = this.mOkHttpClient;
            return network;
        }

        private void ensureSaneDefaults() {
            // Without a supplied client, a default one gets 30-second read, write and connect
            // timeouts.
            if (mOkHttpClient == null) {
                mOkHttpClient = new OkHttpClient.Builder()
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .build();
            }

        }

        public Builder client(OkHttpClient client) {
            this.mOkHttpClient = client;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.mBaseUrl = baseUrl;
            return this;
        }

        private void printParams(String method, RequestBody requestBody) {
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Util.UTF_8);
                }
                Log.d("Net_Response", "请求方式:" + method + "  请求参数:" + buffer.readString(charset));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private class SafeHostnameVerifier implements HostnameVerifier {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                Log.d("SafeHostnameVerifierxxx", hostname);
                if ("www.store-host.example".equals(hostname)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

}
