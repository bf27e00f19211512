// Stand-in for the game-services SDK's players client: the player is the account signed in on the
// device, and fetching it fails with 7400 when nobody is signed in.
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClient {
    public static final int NOT_SIGNED_IN = 7400;

    public Task<Player> getGamePlayer() {
        AuthAccount account = AccountAuthManager.deviceAccount;
        if (account == null) {
            return Task.failed(new ApiException(NOT_SIGNED_IN));
        }
        return Task.succeeded(new Player(account.getDisplayName(), account.getUnionId(), account.getOpenId()));
    }
}
