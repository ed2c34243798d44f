/*
 * Host callbacks for clicks in the SDK and for the live-prepare back press. Three of them return a
 * boolean to the caller.
 */
package com.tencent.falco.base.libapi.hostproxy;

import android.app.Activity;
import android.content.Context;

public interface ClickEventInterface {
    void onClickCancelAuthFloatPermission();
    void onClickLiveOverClose(Activity activity);
    boolean onClickMiniCardAvatar(long uid);
    boolean onClickRoomAudienceList(Context context);
    boolean onLivePrepareBackPressed(Activity activity);
}
