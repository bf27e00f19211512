// Stand-in for the account SDK's signed-in account.
package com.huawei.hms.support.account.result;

/**
 * Unlike the SDK's account, this one keeps just four fields, with no ID token or email.
 */
public class AuthAccount {
    private final String displayName;
    private final String authorizationCode;
    private final String openId;
    private final String unionId;

    public AuthAccount(String displayName, String authorizationCode, String openId, String unionId) {
        this.displayName = displayName;
        this.authorizationCode = authorizationCode;
        this.openId = openId;
        this.unionId = unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
