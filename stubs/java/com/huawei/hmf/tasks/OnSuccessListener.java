// Stand-in for the game-services SDK's success listener of a task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
