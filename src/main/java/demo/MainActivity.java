package demo;

import android.app.Activity;
import android.os.Bundle;

import com.ttbsx.sfsk.mi.R;

/**
 * Launcher activity: starts the SDKs, then shows the splash until that start-up work is done.
 */
public class MainActivity extends Activity {

    private static String appId = "YOUR_APP_ID";
    private static String appKey = "YOUR_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkManager.application = getApplication();
        SdkManager.init(this, appId, appKey);
        SdkManager.setActivity(this);

        SplashDialog splashDialog = new SplashDialog(this);
        splashDialog.setTips(getResources().getStringArray(R.array.splash_tips));
        splashDialog.startCountdown();
        splashDialog.setProgress(100);
    }
}
