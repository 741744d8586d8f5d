/*
 * Retrofit callback for the visitor allocation request made from the splash screen. On a
 * successful response with a non-empty visitor id, it stores that id as "visitor_key" in default
 * shared preferences. Success, HTTP error and network failure all end by calling
 * activity.loadProfile, so the splash flow always continues.
 */
package app.ui.listener;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.brivoro.android.name.NameApp;
import com.brivoro.android.name.ui.activity.SplashActivity;
import com.brivoro.auth.api.json.allcate.response.AllocateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 割り当てのコールバック
 */
public class AllocateCallback implements Callback<AllocateResponse> {
    private final SplashActivity activity;

    public AllocateCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AllocateResponse> call, Response<AllocateResponse> response) {
        if (response.isSuccessful()) {
            // A successful response must carry a body with an inner body. Otherwise this line
            // throws, and loadProfile is not reached.
            AllocateResponse body = response.body();
            String visitorId = body.getBody().getVisitorId();
            if (!TextUtils.isEmpty(visitorId)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(NameApp.context);
                SharedPreferences.Editor editor = prefs.edit();
                // commit writes synchronously, so the key is stored before loadProfile is called
                // below.
                editor.putString("visitor_key", visitorId).commit();
            }
        }
        activity.loadProfile();
    }

    @Override
    public void onFailure(Call<AllocateResponse> call, Throwable t) {
        activity.loadProfile();
    }
}
