package com.tencent.ilive.popupcomponent_interface;

/** Written from its implementations (AudOptMoreModule). */
public interface OnClickItemListener {
    void onClick(int position, ItemData itemData);
}
