/*
 * Location UI component contract: it is initialised with an adapter, then takes a LocResult to
 * show, a click listener and a visibility flag, and can open a permission settings dialog.
 */
package com.tencent.ilive.locationcomponent_interface;

import com.tencent.ilive.locationcomponent_interface.model.LocResult;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (LocationComponentImpl). */
public interface LocationComponent extends UIOuter {
    void init(LocationComponentAdapter adapter);
    void setLocationResult(LocResult locResult);
    void setOnclickListener(OnClickViewListener clickListener);
    void setVisibility(boolean visibility);
    void showPermissionSettingDialog();
}
