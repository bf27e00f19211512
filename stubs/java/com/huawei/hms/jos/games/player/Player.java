// Stand-in for the game-services SDK's player.
package com.huawei.hms.jos.games.player;

/**
 * Unlike the SDK's player, this one holds only these three fields.
 */
public class Player {
    private final String displayName;
    private final String unionId;
    private final String openId;

    public Player(String displayName, String unionId, String openId) {
        this.displayName = displayName;
        this.unionId = unionId;
        this.openId = openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }
}
