/*
 * Public API of the operate panel: initialise it with a host adapter, register tap listeners,
 * supply state data, change one item's visibility, show the comment item, and open the dialog for
 * a room mode.
 */
package com.tencent.ilive.operatemorecomponent;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomMode;

public interface OperateMoreComponent extends UIOuter
{
    void addOperateClickListener(OnOperateClick listener);

    void showMoreDialog(FragmentActivity activity, boolean isFull, LiveRoomMode liveRoomMode);

    void setSingleItemVisibility(OnOperateClick.OperateType type, int visibility);

    void setOpData(OperateData data);

    void init(OperateMoreAdapter adapter);

    void showCommentItem();
}
