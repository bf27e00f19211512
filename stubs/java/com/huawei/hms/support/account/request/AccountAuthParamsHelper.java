// Stand-in for the account SDK's builder of sign-in parameters.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.authorizationCode = params.isAuthorizationCode();
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(authorizationCode);
    }
}
