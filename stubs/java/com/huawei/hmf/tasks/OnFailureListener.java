// Stand-in for the game-services SDK's failure listener of a task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
