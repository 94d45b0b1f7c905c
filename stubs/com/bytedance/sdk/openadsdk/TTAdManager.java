// Stand-in for the ByteDance ad SDK's ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
        // The app requests the permissions it needs itself.
    }
}
