/*
 * Holds the root directory name for offline web resources; the constructor, pending-URL
 * registration and update check take no action, and find always returns null.
 */
package com.tencent.kandian.base.offline;

import com.tencent.kandian.base.app.IKanDianRuntime;
import com.tencent.kandian.base.offline.data.OfflineWebRes;

public class OfflineWebResManager {
    public static final String DATA_ROOT_DIR = "WebOfflineRes";

    public OfflineWebResManager(IKanDianRuntime iKanDianRuntime) {
    }

    public static void addPendingUrl(String url) {
    }

    public void checkUpdateUrl(int type) {
    }

    public OfflineWebRes find(String offlineUrl) {
        return null;
    }
}
