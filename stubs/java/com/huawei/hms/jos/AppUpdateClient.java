// Stand-in for the game-services SDK's update client. The app store is not reached: a run sets the
// newer version that the store offers, if any, and whether the user cancelled a compulsory update.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int STATUS_NO_UPGRADE = 3;
    public static final int STATUS_HAS_UPGRADE = 7;

    public static ApkUpgradeInfo newVersion;
    public static boolean compulsoryUpdateCancel;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        if (newVersion == null) {
            intent.putExtra("status", STATUS_NO_UPGRADE);
        } else {
            intent.putExtra("status", STATUS_HAS_UPGRADE);
            intent.putExtra("updatesdk_update_info", newVersion);
            intent.putExtra("compulsoryUpdateCancel", compulsoryUpdateCancel);
        }
        callBack.onUpdateInfo(intent);
    }

    /**
     * The OK button here only closes the dialog and nothing is downloaded or installed, unlike the
     * SDK's update dialog, which leads to the update.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + info.getVersion() + " 可以更新")
                .setPositiveButton("确定", null)
                .setCancelable(!forceUpdate)
                .show();
    }
}
