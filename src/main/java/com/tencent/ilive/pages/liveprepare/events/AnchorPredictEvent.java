/*
 * Carries the announced-live notice item the anchor chose, for prepare modules to fill the page
 * from; the item is exposed both as a final field and through getNoticeItem.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomNoticeItem;
import com.tencent.ilive.base.event.ModuleEventInterface;

/** The anchor chose a predicted (announced) live: its notice item fills the prepare page. */
@SuppressLint("ParcelCreator")
public class AnchorPredictEvent implements ModuleEventInterface {
    public final LiveApplyRoomNoticeItem noticeItem;

    /**
     * There is no null check, so a null item passes through to receivers.
     */
    public AnchorPredictEvent(LiveApplyRoomNoticeItem noticeItem) {
        this.noticeItem = noticeItem;
    }

    public LiveApplyRoomNoticeItem getNoticeItem() {
        return noticeItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
