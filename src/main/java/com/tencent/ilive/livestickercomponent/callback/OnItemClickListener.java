/*
 * Click contract for sticker items. The type argument is one of the three action codes below.
 */
package com.tencent.ilive.livestickercomponent.callback;

import com.tencent.ilive.livestickercomponentinterface.StickerItem;

public interface OnItemClickListener {

    // 点击添加贴纸
    int ADD_STICKER = 0;
    // 点击编辑贴纸
    int EDIT_STICKER = 1;
    // 点击删除贴纸
    int DELETE_STICKER = 2;

    void onItemClick(StickerItem item, int pos, int type);
}
