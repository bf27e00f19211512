// Stand-in for the ad SDK's entry: it keeps whether the ads may use the user's info.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    private boolean userInfoEnabled;

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
    }

    public boolean isUserInfoEnabled() {
        return userInfoEnabled;
    }
}
