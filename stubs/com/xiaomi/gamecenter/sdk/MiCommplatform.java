// Stand-in for the Xiaomi game center SDK: no account service is reached. Login on an activity
// gives this install's uid, made once and kept in the app's preferences, and a new session id;
// exit on an activity is confirmed. Results come later on the main looper.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        // The privacy agreement needs no service here.
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (activity == null) {
            handler.post(() -> listener.finishLoginProcess(-102, null));
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("mi_account", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            preferences.edit().putString("uid", uid).apply();
        }
        MiAccountInfo info = new MiAccountInfo(uid, UUID.randomUUID().toString());
        handler.post(() -> listener.finishLoginProcess(0, info));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        handler.post(() -> listener.onExit(activity != null ? 10001 : -1));
    }
}
