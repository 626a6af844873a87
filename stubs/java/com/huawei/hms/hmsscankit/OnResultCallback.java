// Stand-in for the HMS Scan Kit's OnResultCallback (com.huawei.hms.hmsscankit). Not the real
// library, which no registry serves here.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Receives the codes a RemoteView decoded.
 */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
