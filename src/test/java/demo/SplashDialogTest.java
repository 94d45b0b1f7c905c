/*
 * Checks SplashDialog on a plain Robolectric activity. The tip line shows the current tip followed
 * by the progress in brackets. Tips rotate on a one-second timer, and progress is clamped to the
 * range 0 to 100. Reaching 100 closes the dialog no sooner than two seconds after the countdown
 * starts, and the back key leaves it open.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ttbsx.sfsk.mi.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashDialogTest {
    /**
     * This shadow is shared by setUp and the tests; it advances the main looper's paused clock.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private SplashDialog splash;

    @Before
    public void setUp() {
        splash = new SplashDialog(Robolectric.buildActivity(Activity.class).setup().get());
        splash.setTips(new String[]{"a", "b"});
        splash.startCountdown();
        // Runs the tasks due at once, so the first tip is on screen before each test starts.
        looper.idle();
    }

    private String tip() {
        return ((TextView) splash.findViewById(R.id.tipsView)).getText().toString();
    }

    @Test
    public void tipsRotateEachSecondAndProgressIsClamped() {
        assertEquals("a(0%)", tip());
        // After setProgress(-5) the line reads b at 0%. It stays b for one more second, then wraps
        // back to a, since the list has only two tips.
        splash.setProgress(-5);
        assertEquals("b(0%)", tip());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("b(0%)", tip());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("a(0%)", tip());
        // 130 is clamped and shows as 100%.
        splash.setProgress(130);
        assertEquals("b(100%)", tip());
    }

    @Test
    public void closesAtHundredNoSoonerThanTwoSecondsAfterStart() {
        // Drawing the dialog moves the looper clock on by a few frames: the checks keep a margin.
        looper.idleFor(Duration.ofSeconds(1));
        // Progress reaches 100 about one second in; the dialog must still show near 1.9 s and be
        // closed by 2 s.
        splash.setProgress(100);
        looper.idleFor(Duration.ofMillis(900));
        assertTrue(splash.isShowing());
        looper.idleFor(Duration.ofMillis(100));
        assertFalse(splash.isShowing());
    }

    @Test
    public void closesAtOnceWhenTwoSecondsHavePassed() {
        // Five seconds below 100 leave the dialog open; reaching 100 then closes it on the next
        // idle, with no further wait.
        looper.idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isShowing());
        splash.setProgress(100);
        looper.idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void backKeyDoesNotClose() {
        // A full back press, down then up, is dispatched; the dialog must still be showing after
        // the looper runs.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        looper.idle();
        assertTrue(splash.isShowing());
    }
}
