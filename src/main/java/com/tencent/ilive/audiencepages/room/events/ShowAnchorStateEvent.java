/*
 * Event carrying an anchor state from the nested enum together with a uin value. Both are set only
 * through the constructor.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/**
 * 主播状态变更通知事件
 */
@SuppressLint("ParcelCreator")
public class ShowAnchorStateEvent implements ModuleEventInterface {


    /**
     * One of PAUSE or RECOVER, as passed to the constructor.
     */
    public AnchorState anchorState;
    public long uin;

    public ShowAnchorStateEvent(AnchorState anchorState, long uin) {
        this.anchorState = anchorState;
        this.uin = uin;
    }

    public enum AnchorState {
        /**
         * 主播状态暂停
         */
        PAUSE,
        /**
         * 主播状态恢复
         */
        RECOVER
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


}
