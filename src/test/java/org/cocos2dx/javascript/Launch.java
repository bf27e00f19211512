/*
 * Writes the launched screen to a PNG for a person to look at; it asserts nothing. It draws the
 * activity's decor view into an ARGB_8888 bitmap the size of that view, then draws the latest
 * dialog's window on top if a dialog exists.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the device's part only. Launches MainActivity as the launcher does, lets the first
 * 3 s pass and writes what the screen shows to target/screen.png. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class Launch {
    @Test
    public void launch() throws Exception {
        // Calls Screen's static helpers directly. This class does not extend Screen, so
        // resetDevice does not run after this test.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Screen.launcherIntent()).setup().get();
        Screen.pass(3);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (ShadowDialog.getLatestDialog() != null) {
            // Drawn last, the dialog covers the activity. View.draw uses the view's own
            // coordinates, so the dialog lands at the canvas origin, not where it sits on the
            // screen.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().draw(canvas);
        }
        // The path is relative to the working directory, where Maven has already created target/.
        // PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
