// Stand-in for the game-services SDK's success listener of a task.
package com.huawei.c.a;

public interface e<T> {
    void onSuccess(T result);
}
