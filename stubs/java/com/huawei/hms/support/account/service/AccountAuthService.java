// Stand-in for the account SDK's sign-in service. Silent sign-in gives the device's signed-in
// account (its authorization code only when the params ask for one) and fails when nobody is signed
// in; the sign-in intent starts the account app's sign-in screen.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    public static final int SIGN_IN_REQUIRED = 2001;

    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = AccountAuthManager.deviceAccount;
        if (account == null) {
            return Task.failed(new ApiException(SIGN_IN_REQUIRED));
        }
        String code = params.isAuthorizationCode() ? account.getAuthorizationCode() : null;
        return Task.succeeded(new AuthAccount(account.getDisplayName(), code, account.getOpenId(), account.getUnionId()));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
