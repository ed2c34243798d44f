/*
 * Wraps one LinkMicOperateComponent.LinkMicState, fixed at construction. The public final field
 * and getState return the same reference. The constructor does not reject null, so a null state is
 * stored and passed on as is.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateComponent;

/** The link-mic operation state changed. */
@SuppressLint("ParcelCreator")
public class LinkMicOperateStateChangeEvent implements ModuleEventInterface {
    public final LinkMicOperateComponent.LinkMicState state;

    public LinkMicOperateStateChangeEvent(LinkMicOperateComponent.LinkMicState state) {
        this.state = state;
    }

    public LinkMicOperateComponent.LinkMicState getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
