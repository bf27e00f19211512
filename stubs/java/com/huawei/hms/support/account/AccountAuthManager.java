// Stand-in for the account SDK's entry. The account app is not here: deviceAccount is the account
// signed in on the device, null (the default) when nobody is; a run sets it as the account app would.
package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    public static AuthAccount deviceAccount;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }
}
