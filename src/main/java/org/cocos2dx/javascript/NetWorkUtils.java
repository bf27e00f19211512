/*
 * Maps the active network reported by ConnectivityManager to a code: 0 for none, 1 for Wi-Fi, 2
 * for anything else.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    /**
     * 获取当前网络类型：0无网络，1 WIFI，2其他网络
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A missing active network (null) and one that is present but not connected both give 0.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return 0;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any other connected type, such as mobile or Ethernet, gives 2.
        return 2;
    }
}
