// Stand-in for the game-services SDK's init client. Init succeeds unless a run has set a failure
// code, which fails the next init once. The params of the last init stay readable, as the SDK keeps
// them to call the anti-addiction callback.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    public static int nextFailureCode = 0;
    public static AppParams lastParams;

    public Task<Void> init(AppParams params) {
        lastParams = params;
        int code = nextFailureCode;
        nextFailureCode = 0;
        return code == 0 ? Task.<Void>succeeded(null) : Task.<Void>failed(new ApiException(code));
    }
}
