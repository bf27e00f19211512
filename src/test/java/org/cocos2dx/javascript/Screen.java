/*
 * Base class shared by the Robolectric tests. It builds the launcher intent and starts
 * MainActivity through a controller that subclasses keep for pause and resume. It also moves the
 * main looper's clock, pops started activities, and turns System.exit into a returned status.
 * Static fields outlive each test, so resetDevice puts every stub switch and SdkConfig.CompanyName
 * back after each one.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.openalliance.ad.inter.HiAd;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** What the tests share: the launcher's start, the passing of time, and catching an exit. */
abstract class Screen {
    /**
     * Set by launch. Subclasses use it to reach the activity, or to pause and resume it.
     */
    ActivityController<MainActivity> controller;

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER, the intent the launcher sends. LaunchTest relies on this
     * intent for its duplicate-instance case.
     */
    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    MainActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        return controller.get();
    }

    static void saveConsent() {
        // commit writes synchronously, so the value is stored before a following launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE)
                .edit().putBoolean("AGREE", true).commit();
    }

    /** A launch after consent was saved, with the 3 s to the consent check passed. */
    MainActivity launchAgreed() {
        saveConsent();
        MainActivity activity = launch();
        pass(3);
        return activity;
    }

    /** The sign-in screen that the activity started for result 999, taken off its started list. */
    static Intent signInStarted(MainActivity activity) {
        // Starting for result also records a plain started intent, so both lists are popped.
        // Otherwise a later getNextStartedActivity check would see the sign-in intent instead of
        // SplashActivity.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(999, signIn.requestCode);
        assertEquals(AccountAuthService.ACTION_SIGN_IN, shadowOf(activity).getNextStartedActivity().getAction());
        return signIn.intent;
    }

    /** The hand-over to the game: SplashActivity starts 1 s later and this screen finishes. */
    static void assertGameStartsOneSecondLater(MainActivity activity) {
        // Nothing may be started before the second passes. After it, the next started intent must
        // name SplashActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        pass(1);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static void pass(int seconds) {
        // Moves the paused main looper's clock and runs every task due within that time. pass(0)
        // runs only tasks already due, such as the message that a dialog button click posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the action and gives the status it exits the process with, or null when it does not. */
    static Integer exitStatus(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // Leaving checkPermission empty lets every other check pass, including putting the old
        // manager back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops System.exit before the JVM halts and carries the status out
                // to the catch below.
                throw new Exit(status);
            }
        });
        try {
            action.run();
            // null means the action completed without any exit call.
            return null;
        } catch (RuntimeException e) {
            // An exit from a click comes wrapped in the click's own exception.
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof Exit) {
                    return ((Exit) cause).status;
                }
            }
            // Other failures are rethrown unchanged so that the test fails on them.
            throw e;
        } finally {
            System.setSecurityManager(old);
        }
    }

    /**
     * A SecurityException, so it is unchecked and can pass through Runnable.run and click
     * handlers.
     */
    static class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    @After
    public void resetDevice() {
        // Every static stub field returns to its default: no init failure, no last params, no
        // newer version, no device account, float window hidden, ad user info off.
        JosAppsClient.nextFailureCode = 0;
        JosAppsClient.lastParams = null;
        AppUpdateClient.newVersion = null;
        AppUpdateClient.compulsoryUpdateCancel = false;
        AccountAuthManager.deviceAccount = null;
        BuoyClient.shown = false;
        HiAd.getInstance(null).enableUserInfo(false);
        SdkConfig.CompanyName = "bby";
    }
}
