/*
 * Robolectric tests of what follows once consent is found. Each test sets the stub clients' static
 * switches (failure code, newer version, no network) before launchAgreed. It then checks the
 * dialog, float window, sign-in start, update dialog or exit that follows. The stub tasks call
 * their listeners at once, so every outcome is visible right after the 3 s pass.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.content.Context;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest extends Screen {
    @Test
    public void noNetworkStartsGameOneSecondLaterWithoutSignIn() {
        // With no active network, init is never called, and the game still starts one second
        // later.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertGameStartsOneSecondLater(launchAgreed());
        assertNull(JosAppsClient.lastParams);
    }

    @Test
    public void initSuccessChecksUpdateShowsFloatWindowAndSignsIn() {
        MainActivity activity = launchAgreed();
        // Success means no dialog, the float window shown and sign-in started for result 999.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(BuoyClient.shown);
        signInStarted(activity);
    }

    @Test
    public void initRejectedProtocolShowsNoticeWhoseButtonExits() {
        // Makes the next init fail once with 7401. The stub clears the code after using it.
        JosAppsClient.nextFailureCode = 7401;
        launchAgreed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        assertFalse(BuoyClient.shown);
        assertEquals(Integer.valueOf(0), exitStatus(() -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The button click only posts its handler, so pass(0) runs it inside exitStatus, where
            // the exit is caught.
            pass(0);
        }));
    }

    @Test
    public void initNetworkErrorShowsDialogWhoseButtonFinishes() {
        // The network-error dialog's positive button finishes the activity rather than exiting the
        // process.
        JosAppsClient.nextFailureCode = 7002;
        MainActivity activity = launchAgreed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络异常", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initRetriesOn907135003AndIgnoresOtherCodes() {
        // After 907135003, a second init follows and succeeds, because the stub cleared the code
        // after the first failure.
        JosAppsClient.nextFailureCode = 907135003;
        MainActivity retried = launchAgreed();
        assertTrue(BuoyClient.shown);
        signInStarted(retried);

        // The static flag carries over between the two launches in this test, so it is cleared by
        // hand.
        BuoyClient.shown = false;
        JosAppsClient.nextFailureCode = 1234;
        MainActivity ignored = launchAgreed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(BuoyClient.shown);
        assertNull(shadowOf(ignored).getNextStartedActivityForResult());
        // Code 1234 gets no retry and no dialog: the screen stays open and nothing is started.
        assertFalse(ignored.isFinishing());
    }

    @Test
    public void floatWindowShowsOnResumeOnlyAfterInitAndHidesOnPause() {
        saveConsent();
        launch();
        // Consent is saved but no time has passed, so init has not run and the first resume showed
        // no window.
        assertFalse(BuoyClient.shown);
        pass(3);
        assertTrue(BuoyClient.shown);
        // After init, pause hides the window and resume shows it again.
        controller.pause();
        assertFalse(BuoyClient.shown);
        controller.resume();
        assertTrue(BuoyClient.shown);
    }

    @Test
    public void newVersionShowsUpdateDialog() {
        AppUpdateClient.newVersion = new ApkUpgradeInfo("2.0");
        // A non-forced newer version must not exit. The stub's dialog message carries the version
        // text.
        assertNull(exitStatus(this::launchAgreed));
        assertEquals("新版本 2.0 可以更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cancelledCompulsoryUpdateExits() {
        AppUpdateClient.newVersion = new ApkUpgradeInfo("2.0");
        AppUpdateClient.compulsoryUpdateCancel = true;
        // Cancelling a compulsory update ends the process with status 0 during the launch itself.
        assertEquals(Integer.valueOf(0), exitStatus(this::launchAgreed));
    }

    @Test
    public void antiAddictionExitEndsProcess() {
        launchAgreed();
        // Calls the callback that the last init's params carry, as the SDK does when play must
        // end.
        assertEquals(Integer.valueOf(0), exitStatus(() -> JosAppsClient.lastParams.getAntiAddictionCallback().onExit()));
    }
}
