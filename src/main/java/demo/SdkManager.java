/*
 * Static entry point tying game center login, mediation ad setup and rewarded video to one current
 * activity and view model. init must run after application is assigned and before setActivity,
 * because it builds viewModel from the static application, and setActivity forwards to viewModel.
 * showRewardVideo loads a primary-slot ad and turns its boolean result into a JSBridge close or
 * error call. A successful mediation setup starts JSBridge.login.
 */
package demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class SdkManager {
    public static RewardVideoViewModel viewModel;
    public static Application application;
    public static Activity activity;
    /**
     * Throws NullPointerException if init has not yet created viewModel.
     */
    public static void setActivity(Activity ac){
        activity=ac;
        viewModel.setActivity(activity);
    }

    /**
     * onUserAgreed is called before miLogin, and both use the current static activity.
     */
    public static void login(LoginCallback callback){
        MiCommplatform.getInstance().onUserAgreed(SdkManager.activity);
        MiCommplatform.getInstance().miLogin (SdkManager.activity, new OnLoginProcessListener(){
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info){
                // code -18006 is not passed on to the callback
                if (code == -18006)
                    return;
                // Other non-zero codes pass empty strings, and info is read only on code 0.
                String uid = "";
                String sessionId = "";
                if (code == 0) {
                    uid = info.getUid();
                    sessionId = info.getSessionId();
                }
                if(callback!=null)
                    callback.onLoginResult(code,uid,sessionId);
            }
        });

    }

    private static void onRewardVideoResult(boolean result){
        if(result)
            JSBridge.onRewardVideoCloseToTs();
        else
            JSBridge.onRewardVideoErrorToTs();
    }
    /**
     * Permission requests are sent first but not awaited, and the ad load starts straight after.
     */
    public static void showRewardVideo(){
        requestPermissions();
        if(viewModel!=null){
            // Each call replaces the view model's callback, so only the latest request's result
            // reaches onRewardVideoResult.
            viewModel.loadAd((rewarded)->{
                onRewardVideoResult(rewarded);
            });
        }
    }

    public static void exit(){
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 kills the process; any other code returns and leaves the app
                // running.
                if(code==10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * Any exception is printed and swallowed, so callers go on regardless.
     */
    private static void requestPermissions(){
        try{
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
            // Storage and phone-state permissions are asked for together with request code 100,
            // only on API 23 and later and only when storage is not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"
                            , "android.permission.READ_PHONE_STATE"}, 100);
                }
            }
            // Location and phone state are each requested on their own with request code 1, so
            // phone state may be requested twice in one call.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION")
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                ActivityCompat.requestPermissions(activity, permissions, 1);
            }

            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE")
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{"android.permission.READ_PHONE_STATE"};
                ActivityCompat.requestPermissions(activity, permissions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The context argument goes only to MiMoNewSdk.init; the view model is built from the static
     * application field.
     */
    public static void init(Context context,String appId, String appKey) {
        requestPermissions();

        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build();
        MiMoNewSdk.init(context, appId, appKey, config, new IMediationConfigInitListener() {
            @Override
            public void onFailed(int code) {
                MLog.d("XiaomiBSX", "mediation config init failed");
            }

            @Override
            public void onSuccess() {
                MLog.d("XiaomiBSX", "mediation config init success");
                // Login starts only after the mediation config succeeds; a failure is only logged.
                JSBridge.login();
            }
        });

        viewModel = new RewardVideoViewModel(application);
    }


}
