package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bbyapk.zjlgw.huawei.R;
import com.huawei.hms.jos.JosAppsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Screen {
    @Test
    public void launchShowsCopyrightHolderAndRegistrationNumber() {
        MainActivity activity = launch();
        // The holder is compared as a literal, so it must match SdkConfig.zzqr. The number is
        // built from rzdjh.
        assertEquals("著作权人：示例主体丁", ((TextView) activity.findViewById(R.id.text_zzqr)).getText().toString());
        assertEquals("登记号：" + SdkConfig.rzdjh, ((TextView) activity.findViewById(R.id.text_rzdjh)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launcherIntentReachingNonRootInstanceFinishesIt() {
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, launcherIntent());
        // A launcher intent reaching an instance that is not its task's root is the duplicate
        // case. create alone must be enough for that instance to finish.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void firstRunShowsPrivacyNoticeAfterThreeSeconds() {
        MainActivity activity = launch();
        // Nothing shows after 2 s and the notice shows after the third second, so the delay is
        // exactly 3 s in whole seconds.
        pass(2);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        pass(1);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("隐私政策", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        String content = ((TextView) notice.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(content.contains("本游戏由示例主体丁提供"));
        assertTrue(content.contains("欢迎使用示例游戏"));
        // The company name and the game greeting must appear in the text, and neither of these two
        // marker texts may remain.
        assertFalse(content.contains("游戏主体") || content.contains("游戏名称1"));
        assertTrue(notice.findViewById(R.id.btn_agree).isShown());
        assertTrue(notice.findViewById(R.id.btn_disagree).isShown());
        assertFalse(notice.findViewById(R.id.btn_Confirm).isShown());
        // While the notice waits, the first-run flag stays true and init has not been called.
        assertTrue(SdkConfig.isFirstToGame);
        assertNull(JosAppsClient.lastParams);
    }

    @Test
    public void launchAfterConsentGoesStraightToSdkInit() {
        launchAgreed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With consent saved, the flag is cleared and init receives its params at the 3 s check.
        assertFalse(SdkConfig.isFirstToGame);
        assertTrue(JosAppsClient.lastParams != null);
    }

    @Test
    public void backKeyIsIgnored() {
        MainActivity activity = launch();
        // Both down and up are sent, so the test covers a handler that acts on either one.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
