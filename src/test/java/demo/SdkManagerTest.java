/*
 * Drives SdkManager against the SDK stubs and reads what reached the TypeScript side from the
 * "ScriptRuntime" log tag. SdkManager keeps its application, activity and view model in static
 * fields, which outlive a single test in the same JVM. setUp therefore resets them and builds a
 * fresh activity before each test. The stubs post their results to the main looper, so each check
 * first drains it through scriptLines.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        SdkManager.application = RuntimeEnvironment.getApplication();
        // Without these resets, an activity or view model left by an earlier test would change the
        // result of the next one.
        SdkManager.activity = null;
        SdkManager.viewModel = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The lines of script that reached the TypeScript side. */
    private static List<String> scriptLines() {
        // Runs the tasks due on the main looper, where the stubs deliver their callbacks, before
        // the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("ScriptRuntime").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void initWithIdsLogsInAndTheTypeScriptSideGetsTheAccount() {
        // init with both an id and a key, then setActivity, are called before the looper runs;
        // exactly one login line must come out of them.
        SdkManager.init(activity, "app", "key");
        SdkManager.setActivity(activity);
        List<String> lines = scriptLines();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("JSBridge\\.onLoginResult\\(0,'\\w+','[\\w-]+'\\)"));
    }

    @Test
    public void initWithoutAppKeyBuildsTheViewModelButDoesNotLogIn() {
        // An empty app key makes the mediation stub report a failed init; the view model must
        // exist anyway, and no script line may appear.
        SdkManager.init(activity, "app", "");
        assertNotNull(SdkManager.viewModel);
        assertEquals(List.of(), scriptLines());
    }

    @Test
    public void loginWithoutActivityGivesAnErrorAndEmptyAccount() {
        List<Object> result = new ArrayList<>();
        // code != 0 records only whether login failed, so the check does not depend on the exact
        // error code.
        SdkManager.login((code, uid, sessionId) ->
                result.addAll(Arrays.asList(code != 0, uid, sessionId)));
        // A second login, given a null callback, must not throw either now or when the looper
        // runs.
        SdkManager.login(null);
        scriptLines();
        // With no activity, the game center stub answers with an error and no account; the caller
        // must see empty uid and session id, not null.
        assertEquals(Arrays.asList(true, "", ""), result);
    }

    @Test
    public void rewardVideoClosesWithReward() {
        SdkManager.init(activity, "app", "key");
        SdkManager.setActivity(activity);
        // The reward video result must be the last line, after the login line from the same
        // start-up.
        SdkManager.showRewardVideo();
        List<String> lines = scriptLines();
        assertEquals("JSBridge.onRewardVideoClose()", lines.get(lines.size() - 1));
    }

    @Test
    public void rewardVideoWithoutActivityIsAnError() {
        SdkManager.init(activity, "app", "key");
        // Drains init's posted result first, so the error seen next comes from the missing
        // activity and not from a pending init.
        scriptLines();
        SdkManager.showRewardVideo();
        List<String> lines = scriptLines();
        assertEquals("JSBridge.onRewardVideoError()", lines.get(lines.size() - 1));
    }

    @Test
    public void backupSlotRewardsAndClearingDestroysTheLastAd() {
        RewardVideoViewModel viewModel = new RewardVideoViewModel(RuntimeEnvironment.getApplication());
        viewModel.setActivity(activity);
        List<Boolean> results = new ArrayList<>();
        // Loading with true gives one ad; draining the looper shows it, and its reward becomes the
        // first result, true.
        viewModel.loadAdForSlot(true, results::add);
        scriptLines();
        // onCleared destroys the ad still held in the live data, so showing it again makes the
        // stub report an ad error, which becomes the second result, false.
        viewModel.onCleared();
        viewModel.getRewardAdLiveData().getValue().showAd(activity);
        scriptLines();
        assertEquals(Arrays.asList(true, false), results);
    }

    @Test
    public void exitEndsTheProcessOnlyWhenTheGameCenterConfirms() {
        // With no activity, the stub answers exit with -1 and the process must stay alive.
        SdkManager.exit();
        scriptLines();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // With an activity set, the stub answers 10001 and the process must be killed.
        SdkManager.activity = activity;
        SdkManager.exit();
        scriptLines();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
