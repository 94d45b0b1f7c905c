/*
 * Runs the app end to end under Robolectric for a person reading the printed output, with no
 * assertions. It starts MainActivity and prints whether the splash shows, at once and after three
 * seconds. It then shows a reward video, asks to exit, and prints whether the process was told to
 * end.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/**
 * Starts the app under Robolectric, its host here, and plays the TypeScript side's part:
 * mvn -B test -Dtest=StartApp. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Sends the captured log lines, the script runtime's included, to standard output so the
        // script lines can be read.
        ShadowLog.stream = System.out;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("splash showing: " + ShadowDialog.getLatestDialog().isShowing());
        // Three seconds is past the splash's two-second minimum, so the second print should report
        // it closed.
        looper.idleFor(Duration.ofSeconds(3));
        System.out.println("splash showing after 3 s: " + ShadowDialog.getLatestDialog().isShowing());

        SdkManager.showRewardVideo();
        looper.idle();
        SdkManager.exit();
        looper.idle();
        System.out.println("process asked to end: " + ShadowProcess.wasKilled(Process.myPid()));
    }
}
