/*
 * Starts MainActivity under Robolectric and follows its start-up on the main looper. SdkManager
 * must hold the activity and a view model, and the splash must be showing. Running the looper
 * sends exactly one login line to the script runtime log. The splash then closes at two seconds
 * and not before.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startUpLogsInAndClosesTheSplashAfterTwoSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, SdkManager.activity);
        assertNotNull(SdkManager.viewModel);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // idle runs only the tasks due now, such as the SDK callbacks posted during onCreate,
        // without moving the clock.
        looper.idle();
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("ScriptRuntime");
        assertEquals(1, lines.size());
        // Expects code 0, a uid of word characters, and a session id of word characters and
        // hyphens, as a UUID string has.
        assertTrue(lines.get(0).msg, lines.get(0).msg.matches("JSBridge\\.onLoginResult\\(0,'\\w+','[\\w-]+'\\)"));

        // At 1900 ms the splash still shows; the next 100 ms reach the two-second mark, and it
        // closes.
        looper.idleFor(Duration.ofMillis(1900));
        assertTrue(splash.isShowing());
        looper.idleFor(Duration.ofMillis(100));
        assertFalse(splash.isShowing());
    }
}
