/*
 * Carries the text, progress value and optional cancel callback that a progress dialog shows.
 */
package com.tencent.tavcam.uibusiness.common.dialog;

import androidx.annotation.Nullable;

public class ProgressDialogData {
    public String tips;
    public int progress;
    @Nullable
    public Callback callback;

    public interface Callback {
        void onCancel();
    }
}
