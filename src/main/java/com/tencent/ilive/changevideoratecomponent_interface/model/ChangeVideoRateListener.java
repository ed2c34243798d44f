/*
 * Told of a picked rate with its row index, of each sheet dismissal, and of the cancel row.
 */
package com.tencent.ilive.changevideoratecomponent_interface.model;

import androidx.annotation.Nullable;

/** Written from its implementations (AnchorChangeVideoRateModule). */
public interface ChangeVideoRateListener {
    void onClickDataItem(VideoRateItemData item, int position);
    void onDialogDismiss();
    void onClickCancel();
}
