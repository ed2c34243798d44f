/*
 * The protocol check box's contract: init takes its adapter, setters change its description,
 * checked state and visibility, and a listener hears check changes.
 */
package com.tencent.ilive.liveprotocolcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (LiveProtocolComponentImpl). */
public interface LiveProtocolComponent extends UIOuter {
    void init(LiveProtocolComponentAdapter adapter);
    void onGlobalLayout();
    void setVisibility(int visibility);
    void setChecked(boolean isChecked);
    void setTvProtocolDesc(String desc);
    void setOnCheckedChangedListener(OnCheckedChangedListener listener);
}
