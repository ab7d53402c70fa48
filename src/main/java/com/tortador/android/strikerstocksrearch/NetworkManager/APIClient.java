package com.tortador.android.strikerstocksrearch.NetworkManager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * The one setting for the web service's address: the system property api.base.url, else the
     * production address. Retrofit and Bar_fragment's Volley request both read it.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "https://company.example/msg/adm_msg/index.php/webservices/");
    }

    public static Retrofit getClient() {
        // Replies are handed to the main thread, as on a phone.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}
