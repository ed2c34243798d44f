/*
 * Deletes a file or path only when it lies inside the current account's drafts tree, logging and
 * keeping anything else. The check is a substring match, so the tree may appear anywhere in the
 * path. A null or empty path, or a null File, skips the check and goes straight to
 * FileUtils.delete.
 */
package com.tencent.tavcam.draft.utils;

import android.text.TextUtils;

import com.tencent.tavcam.base.common.TAVCamConfig;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.FileUtils;

import java.io.File;

public class DeleteDraftFileUtils {

    private static final String TAG = "DeleteDraftFileUtils";

    public static void delete(String path) {
        String accountId = AccountUtils.getAccountId();
        if (!TextUtils.isEmpty(path) && !path.contains(TAVCamConfig.ROOT_DIR + "/Video/" + accountId + "/Drafts")) {
            Logger.w(TAG, "do not delete file:" + path);
            return;
        }
        FileUtils.delete(path);
    }

    public static void delete(File file) {
        String accountId = AccountUtils.getAccountId();
        if (file != null && !file.getAbsolutePath().contains(TAVCamConfig.ROOT_DIR + "/Video/" + accountId + "/Drafts")) {
            Logger.w(TAG, "do not delete file:" + file.getAbsolutePath());
            return;
        }
        FileUtils.delete(file);
    }

}
