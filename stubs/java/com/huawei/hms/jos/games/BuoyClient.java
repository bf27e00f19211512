// Stand-in for the game-services SDK's float window. No window is drawn; it keeps whether it is shown.
package com.huawei.hms.jos.games;

public class BuoyClient {
    public static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }
}
