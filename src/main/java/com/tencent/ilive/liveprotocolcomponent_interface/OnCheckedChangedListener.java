package com.tencent.ilive.liveprotocolcomponent_interface;

/** Written from its implementations (LiveProtocolModule). */
public interface OnCheckedChangedListener {
    void OnCheckedChanged(boolean isChecked);
}
