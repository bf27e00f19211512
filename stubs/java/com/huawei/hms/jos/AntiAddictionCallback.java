// Stand-in for the game-services SDK's anti-addiction callback: the SDK calls onExit when play must end.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
