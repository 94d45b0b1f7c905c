// Stand-in for the Xiaomi ad-mediation SDK's rewarded-video loader: no ad service is reached. A
// created loader with a slot id loads, later on the main looper, an ad carrying the request's reward;
// a request without its reward-video activity gets a load error.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final String slotId;
    private boolean created;

    public MMAdRewardVideo(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
        created = true;
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        boolean valid = created && !TextUtils.isEmpty(slotId) && config.getRewardVideoActivity() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid)
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config));
            else
                listener.onRewardVideoAdLoadError(new MMAdError(-300));
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
