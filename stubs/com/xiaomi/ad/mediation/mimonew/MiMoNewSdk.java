// Stand-in for the Xiaomi ad-mediation SDK's entry point: no ad service is reached. Init succeeds,
// later on the main looper, when both the app id and the app key are given.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appKey, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        boolean valid = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid)
                listener.onSuccess();
            else
                listener.onFailed(-1);
        });
    }
}
