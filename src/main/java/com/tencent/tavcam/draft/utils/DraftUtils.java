/*
 * Resolves the current account's draft root inside the app's files directory, creating it when
 * missing, and gives each draft's folder path with a trailing separator. getDraftRootPath is
 * synchronized so concurrent callers do not race to create the directory.
 */
package com.tencent.tavcam.draft.utils;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.TAVCamConfig;

import java.io.File;

public class DraftUtils {

    private static String getAndroidFilesDir() {
        return App.getContext().getFilesDir().getAbsolutePath();
    }

    public static synchronized String getDraftRootPath() {
        String accountId = AccountUtils.getAccountId();
        String path = TAVCamConfig.ROOT_DIR + "/Video/" + accountId + "/Drafts/";
        String draftRootDir = getAndroidFilesDir() + File.separator + path;
        File file = new File(draftRootDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return draftRootDir;
    }

    public static String getDraftItemPath(String draftId) {
        return getDraftRootPath() + draftId + File.separator;
    }
}
