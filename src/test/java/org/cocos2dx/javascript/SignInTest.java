/*
 * Robolectric tests of sign-in after init. They check whether a signed-in device account skips the
 * sign-in screen, and how the activity handles the JSON that the sign-in screen returns in the
 * "HUAWEIID_SIGNIN_RESULT" extra. answerSignIn pops the started sign-in request and feeds a
 * RESULT_OK answer back. The tests then check the kept authorization code, the game hand-over, the
 * reminder dialog or a second init.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Screen {
    /**
     * The JSON in successfulSignInResultKeepsCodeAndFetchesPlayer repeats these four values.
     */
    private static final AuthAccount ACCOUNT = new AuthAccount("玩家", "code-1", "open-1", "union-1");

    /** Answers the sign-in screen that the launch started, as the account app does. */
    private static void answerSignIn(MainActivity activity, String result) {
        // A null result sends no data Intent at all. An empty string sends an extra with no
        // content.
        Intent data = result == null ? null : new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", result);
        shadowOf(activity).receiveResult(signInStarted(activity), Activity.RESULT_OK, data);
    }

    @Test
    public void signedInAccountReachesPlayerAndGame() {
        AccountAuthManager.deviceAccount = ACCOUNT;
        MainActivity activity = launchAgreed();
        // With a device account set, silent sign-in succeeds and no sign-in screen is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertGameStartsOneSecondLater(activity);
    }

    @Test
    public void successfulSignInResultKeepsCodeAndFetchesPlayer() {
        MainActivity activity = launchAgreed();
        // Set only after launch, so silent sign-in has already failed and started the screen.
        // Setting it now lets the player fetch succeed.
        AccountAuthManager.deviceAccount = ACCOUNT;
        answerSignIn(activity, "{\"status\":{\"statusCode\":0},\"account\":{\"displayName\":\"玩家\","
                + "\"authorizationCode\":\"code-1\",\"openId\":\"open-1\",\"unionId\":\"union-1\"}}");
        // Reads the activity's field directly, so that field must stay visible within the package.
        assertEquals("code-1", activity.authorizationCode);
        assertGameStartsOneSecondLater(activity);
    }

    @Test
    public void missingEmptyOrBadSignInResultLeavesScreen() {
        for (String result : new String[] {null, "", "{not json"}) {
            // Each input gets its own launch. None may bring a dialog, start a screen or finish
            // the activity, even after one more second.
            MainActivity activity = launchAgreed();
            answerSignIn(activity, result);
            pass(1);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void failedSignInAsksToSignInAgainOrClose() {
        MainActivity activity = launchAgreed();
        // A non-zero status code brings the sign-in reminder dialog.
        answerSignIn(activity, "{\"status\":{\"statusCode\":2002}}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录提醒", shadowOf(dialog).getTitle().toString());
        // Positive posts a new sign-in start, which pass(0) runs. Negative then exits with status
        // 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(0);
        signInStarted(activity);
        assertEquals(Integer.valueOf(0), exitStatus(() -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            pass(0);
        }));
    }

    @Test
    public void playerNotSignedInInitsAgain() {
        MainActivity activity = launchAgreed();
        AppParams firstInit = JosAppsClient.lastParams;
        // No device account is set, so the player fetch fails with 7400 and init runs again with
        // new params.
        answerSignIn(activity, "{\"status\":{\"statusCode\":0},\"account\":{\"authorizationCode\":\"code-1\"}}");
        assertNotSame(firstInit, JosAppsClient.lastParams);
        // The repeated init starts sign-in again, and no game start follows even after a second.
        signInStarted(activity);
        pass(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
