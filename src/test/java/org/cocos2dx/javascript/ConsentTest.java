/*
 * Robolectric tests of the first-run privacy notice. Each test launches the activity and waits 3 s
 * for the notice, then clicks its buttons. It then checks whether consent was saved under "AGREE"
 * in the "file" preferences, whether the ad SDK's user-info flag is on, and when init params reach
 * JosAppsClient. Launching, the clock, catching an exit and the reset after each test all come
 * from Screen.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import com.bbyapk.zjlgw.huawei.R;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.openalliance.ad.inter.HiAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest extends Screen {
    /**
     * No consent is saved beforehand, so after 3 s the notice is the latest dialog.
     */
    private AlertDialog notice() {
        launch();
        pass(3);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Reads the same file and key that Screen.saveConsent writes. A missing key counts as not
     * agreed.
     */
    private boolean agreed(MainActivity activity) {
        return activity.getSharedPreferences("file", Context.MODE_PRIVATE).getBoolean("AGREE", false);
    }

    @Test
    public void disagreeExitsWithoutSavingConsent() {
        AlertDialog notice = notice();
        // Disagree must end the process with status 0. exitStatus catches the exit, so the test
        // JVM does not stop.
        assertEquals(Integer.valueOf(0), exitStatus(() -> notice.findViewById(R.id.btn_disagree).performClick()));
        assertFalse(agreed(controller.get()));
    }

    @Test
    public void agreeClosesNoticeSavesConsentAndInitsOneSecondLater() {
        AlertDialog notice = notice();
        notice.findViewById(R.id.btn_agree).performClick();
        assertFalse(notice.isShowing());
        assertTrue(agreed(controller.get()));
        assertTrue(HiAd.getInstance(null).isUserInfoEnabled());
        // Consent alone does not start init: lastParams stays null until one more second passes.
        assertNull(JosAppsClient.lastParams);
        pass(1);
        assertTrue(JosAppsClient.lastParams != null);
    }

    @Test
    public void readOnlyNoticeShowsOnlyConfirmWhichClosesIt() {
        MainActivity activity = launch();
        // Mode 1 opens the notice read-only, with only the Confirm button visible.
        activity.Show_PrivacyWindow(activity, "privacy.txt", 1);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(notice.findViewById(R.id.btn_agree).isShown());
        assertFalse(notice.findViewById(R.id.btn_disagree).isShown());
        notice.findViewById(R.id.btn_Confirm).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void companyLookUpsFollowSdkConfig() {
        MainActivity activity = launch();
        assertEquals("示例主体丁", activity.getCompanyName());
        assertEquals("contact4@mail.example", activity.getEMail());
        // A key that neither lookup knows gives empty strings for both.
        SdkConfig.CompanyName = "unlisted";
        assertEquals("", activity.getCompanyName());
        assertEquals("", activity.getEMail());
    }
}
