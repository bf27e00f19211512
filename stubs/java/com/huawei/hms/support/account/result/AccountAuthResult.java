// Stand-in for the account SDK's sign-in result, read from the JSON that the sign-in screen returns:
// {"status":{"statusCode":0},"account":{"displayName":…,"authorizationCode":…,"openId":…,"unionId":…}}
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        status = new Status(result.getJSONObject("status").getInt("statusCode"));
        JSONObject account = result.optJSONObject("account");
        if (account != null) {
            this.account = new AuthAccount(account.optString("displayName", null),
                    account.optString("authorizationCode", null),
                    account.optString("openId", null), account.optString("unionId", null));
        }
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }
}
