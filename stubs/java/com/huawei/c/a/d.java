// Stand-in for the game-services SDK's failure listener of a task.
package com.huawei.c.a;

public interface d {
    void onFailure(Exception exception);
}
