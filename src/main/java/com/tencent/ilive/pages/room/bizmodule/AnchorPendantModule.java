/*
 * Hides the room's three pendants while accompany-watch mode is on, and restores the ones that
 * were visible once the mode ends. Accompany-watch events of types 1 and 2, and every pendant
 * show, run handleAccompanyVideo, which asks the service for the current mode. Entering the mode
 * snapshots visibility into the three public flags before hiding. Leaving it shows each pendant
 * whose flag is set.
 */
package com.tencent.ilive.pages.room.bizmodule;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.commonpages.room.basemodule.BasePendantModule;
import com.tencent.ilive.pages.room.events.AccompanyWatchEvent;
import com.tencent.ilive.pendantcomponent_interface.PendantComponent;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;

public class AnchorPendantModule extends BasePendantModule {

    public boolean mPendantShow = false;
    public boolean mEcBubbleShow = false;
    public boolean mEcEntryShow = false;
    /**
     * True while pendants are hidden for accompany-watch mode; getCurrentState reads it so that
     * earlier flags stay set.
     */
    private boolean mHiddenForAccompany = false;


    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();

        getEvent().observe(AccompanyWatchEvent.class, new Observer<AccompanyWatchEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyWatchEvent event) {
                switch (event.type){
                    case 1:
                    case 2:
                        handleAccompanyVideo();
                        break;
                }
            }
        });
    }

    @Override
    public void onPendantShow() {
        super.onPendantShow();

        handleAccompanyVideo();
    }

    public void getCurrentState(){

        if (mPendantComponent != null){
            // Example: a visible pendant sets the flag true on the first check. After hiding,
            // currentVisible is false, but the hidden state and the old true keep the flag true.
            // On the first check after leaving the mode, the flags are recomputed from current
            // visibility.
            mPendantShow = mPendantComponent.currentVisible() || (mHiddenForAccompany && mPendantShow);
        }
        if (mEcBubblePendantComponent != null){
            mEcBubbleShow = mEcBubblePendantComponent.currentVisible() || (mHiddenForAccompany && mEcBubbleShow);
        }
        if (mEcEntryPendantComponent != null){
            mEcEntryShow = mEcEntryPendantComponent.currentVisible() || (mHiddenForAccompany && mEcEntryShow);
        }

    }

    public void resumeComponent(){
        // Only pendants flagged in the last snapshot are shown. The flags are not reset here, so
        // the next snapshot recomputes them.
        if (mPendantComponent != null && mPendantShow){
            mPendantComponent.showPandant();
        }
        if (mEcBubblePendantComponent != null && mEcBubbleShow){
            mEcBubblePendantComponent.showPandant();
        }
        if (mEcEntryPendantComponent != null && mEcEntryShow){
            mEcEntryPendantComponent.showPandant();
        }
    }

    public void handleAccompanyVideo(){
        AccompanyWatchServiceInterface accompanyWatchService = getRoomEngine().getService(AccompanyWatchServiceInterface.class);
        if (accompanyWatchService.isAccompanyWatchMode()){
            // The snapshot must come before hideComponent. Otherwise the flags would record the
            // hidden state, and resumeComponent would show nothing. Later checks in the mode
            // only add the pendants shown since, as the others are already hidden.
            getCurrentState();
            mHiddenForAccompany = true;
            hideComponent();
        } else {
            mHiddenForAccompany = false;
            resumeComponent();
        }
    }
}
