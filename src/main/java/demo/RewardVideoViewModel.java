/*
 * Loads and shows rewarded video ads through the mediation SDK and reports one boolean outcome to
 * a RewardCallback. loadAdForSlot starts a load on the primary or backup ad object. The shared
 * load listener stores the ad in rewardAdLiveData and, while loadPending is set, shows it at once
 * through showLoadedAd. The show listener records onAdReward in rewardGranted and reports it on
 * close, while load failures and ad errors report false. rewardListener, loadPending and
 * rewardGranted are shared across these callbacks and reset on each new load.
 */
package demo;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoViewModel extends AndroidViewModel {

    private static String slotIdBackup = "YOUR_REWARD_VIDEO_SLOT_ID";
    private static String slotIdPrimary = "YOUR_REWARD_VIDEO_SLOT_ID";

    private MutableLiveData<MMRewardVideoAd> rewardAdLiveData = new MutableLiveData<>();
    private MutableLiveData<MMAdError> errorLiveData = new MutableLiveData<>();
    private MMAdRewardVideo primaryRewardVideo;
    private MMAdRewardVideo backupRewardVideo; // 备用的广告加载对象
    boolean loadPending =false;
    boolean rewardGranted = false;
    private RewardCallback rewardListener;
    private Activity activity;

    /**
     * Both ad objects get onCreate here, before any load call uses them.
     */
    public RewardVideoViewModel(@NonNull Application application) {
        super(application);
        primaryRewardVideo = new MMAdRewardVideo(getApplication(),slotIdPrimary);
        backupRewardVideo = new MMAdRewardVideo(getApplication(),slotIdBackup);
        primaryRewardVideo.onCreate();
        backupRewardVideo.onCreate();
    }

    /**
     * The activity is put into the ad config on each load and used to show the ad, so it should be
     * set before loadAd.
     */
    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public MutableLiveData<MMRewardVideoAd> getRewardAdLiveData() {
        return rewardAdLiveData;
    }

    /**
     * One listener serves both the primary and the backup ad objects.
     */
    private MMAdRewardVideo.RewardVideoAdListener adLoadListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mimoRewardVideoAd) {
            // A null ad is reported as error code -100 and is not shown; the listener gets false.
            if (mimoRewardVideoAd != null) {
                // The earlier ad is destroyed before it is replaced.
                if (rewardAdLiveData.getValue() != null)
                    rewardAdLiveData.getValue().destroy();
                rewardAdLiveData.setValue(mimoRewardVideoAd);
                // showLoadedAd runs before loadPending is cleared.
                if(loadPending)
                    showLoadedAd();
            } else {
                errorLiveData.setValue(new MMAdError(-100));
                if(rewardListener!=null)
                    rewardListener.onRewardClosed(false);
            }
            // Cleared after a null or non-null result alike, so another automatic show needs a new
            // loadAdForSlot to set it again.
            loadPending = false;
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mimoAdError) {
            // The error is stored but not shown, and the callback gets false just as for a closed
            // ad without reward.
            errorLiveData.setValue(mimoAdError);
            if(rewardListener!=null)
                rewardListener.onRewardClosed(false);
            loadPending= false;
        }
    };
    public void loadAd(RewardCallback listener){
        loadAdForSlot(false,listener);
    }
    /**
     * backup selects the backup ad object; it must not be null, since unboxing a null Boolean
     * throws NullPointerException.
     */
    public void loadAdForSlot(Boolean backup,RewardCallback listener) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink=true;
        adConfig.imageHeight=1920; // 广告图片的高
        adConfig.imageWidth = 1080;  // 广告图片的宽
        adConfig.viewWidth = 1080;  // 广告展示控件的宽
        adConfig.viewHeight = 1920; // 广告展示控件的高

        adConfig.rewardCount = 5;	// 激励视频奖励发放的个数
        adConfig.rewardName = "金币"; // 激励视频奖励名称
        adConfig.userId = "test1234";	// 用户id

        // Uses whatever activity setActivity last stored at the time of this call.
        adConfig.setRewardVideoActivity(activity);// 激励视频的Activity

        if(backup)
            backupRewardVideo.load(adConfig, adLoadListener);
        else
            primaryRewardVideo.load(adConfig, adLoadListener);
        // The listener and both flags replace any values from an earlier load, so only the latest
        // listener hears results.
        this.rewardListener=listener;
        loadPending=true;
        rewardGranted=false;
    }
    private void showLoadedAd(){
        // Relies on rewardAdLiveData holding a non-null ad, which holds because the load listener
        // calls this only right after setValue with a non-null ad.
        rewardAdLiveData.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                rewardGranted=true;
            }

            // Reports true only if onAdReward ran after the last loadAdForSlot reset
            // rewardGranted.
            @Override
            public void onAdClosed(MMRewardVideoAd ad) {

                if(rewardGranted){
                    if(rewardListener!=null)
                        rewardListener.onRewardClosed(true);
                }else{

                    if(rewardListener!=null)
                        rewardListener.onRewardClosed(false);
                }

            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                if(rewardListener!=null)
                    rewardListener.onRewardClosed(false);
            }
        });
        rewardAdLiveData.getValue().showAd(activity); // 加载后进行展示
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Earlier ads were destroyed when replaced; only the last loaded ad is left.
        MMRewardVideoAd mimoRewardVideoAd = rewardAdLiveData.getValue();
        if (mimoRewardVideoAd != null) {
            mimoRewardVideoAd.destroy();
        }
    }
}
