/*
 * Keeps one Retrofit instance with a Gson converter and rebuilds it whenever its base URL no
 * longer equals Constants.BASE_URL, so tests that repoint BASE_URL get a fresh client.
 */
package com.welnotra.zia_e_raza.BaseConnection;

import android.os.Handler;
import android.os.Looper;

import com.welnotra.zia_e_raza.GlobalCalls.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInitialize {
    private static Retrofit retrofit;

    /**
     * A Retrofit on Constants.BASE_URL whose callbacks run on the main thread, as on a device.
     */
    public static Retrofit getApiClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Constants.BASE_URL)) {
            // Callbacks are posted to the main looper, so onResponse and onFailure may touch views
            // directly.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
