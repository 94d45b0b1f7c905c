// Stand-in for the Xiaomi ad-mediation SDK's ad request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;

/**
 * Holds a request's settings as plain public fields and keeps the reward-video activity without
 * checking it; the reward video loader stub here refuses a request whose activity is unset.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private Activity rewardVideoActivity;

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }

    public Activity getRewardVideoActivity() {
        return rewardVideoActivity;
    }
}
