/*
 * Shows a banner for the anchor's first pending room notice on the live-prepare screen, but only
 * when the host SDK enables live prediction. onCreate reads that flag, builds the banner component
 * hidden in its slot and subscribes to AnchorPredictEvent. onLivePrepare then fills the title and
 * time from the start-live service's apply info and shows the banner. A click posts an
 * AnchorPredictEvent carrying the chosen notice, and the observer hides the banner whenever such
 * an event arrives.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.anchorlivepredictbannercomponentinterface.AnchorLivePredictBannerComponent;
import com.tencent.ilive.pages.liveprepare.events.AnchorPredictEvent;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomNoticeItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 预告banner
 */

public class AnchorLivePredictBannerModule extends LivePrepareBaseModule {

    //预告view
    public AnchorLivePredictBannerComponent predictBannerComponent;
    /**
     * Set in onCreate from the host SDK info; while false, onLivePrepare leaves the banner hidden.
     */
    public boolean mIsUsePredict = false;
    /**
     * Holds the first entry of beginRoomNoticeItems once onLivePrepare finds one, so the click
     * handler can post it; null until then.
     */
    public LiveApplyRoomNoticeItem noticeItem;

    private Observer<AnchorPredictEvent> anchorPredictEventObserver = new Observer<AnchorPredictEvent>() {
        @Override
        public void onChanged(@Nullable AnchorPredictEvent anchorPredictEvent) {
            // Hides the banner for any AnchorPredictEvent, including the one this module posts on
            // click; the event payload is not read.
            predictBannerComponent.setVisible(false);
        }
    };

    private View.OnClickListener onClickPredictBtn = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // No event is posted if no notice item has been chosen yet.
            if (noticeItem != null) {
                getEvent().post(new AnchorPredictEvent(noticeItem));
            }
        }
    };

    /**
     * Times arrive in seconds and are multiplied by 1000 for Date; for example, a start of 3600
     * becomes 3,600,000 ms and prints as HH:mm in the default time zone. An endTime of 0 selects
     * the start-only string.
     */
    private String getPredictTime(long startTime, long endTime) {
        if (context == null) {
            return "";
        }
        // HH gives a 24-hour clock, so 15:05 rather than 03:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date startDate = new Date(startTime * 1000);
        Date endDate = new Date(endTime * 1000);

        if (endTime == 0) {
            return context.getResources().getString(R.string.tips_predict_time_start, format.format(startDate));
        }

        return context.getResources().getString(R.string.tips_predict_time_start_end, format.format(startDate), format.format(endDate));
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // Must run before onLivePrepare, which returns early while this flag is false.
        mIsUsePredict = getLiveEngine().getService(HostProxyInterface.class).getSdkInfoInterface().useLivePredict();

        predictBannerComponent = (AnchorLivePredictBannerComponent) getComponentFactory().getComponent(AnchorLivePredictBannerComponent.class)
                .setRootView(getRootView().findViewById(R.id.live_predict_banner_slot))
                .build();
        // Starts hidden; only onLivePrepare shows it, and only when a notice item exists.
        predictBannerComponent.setVisible(false);

        getEvent().observe(AnchorPredictEvent.class, anchorPredictEventObserver);
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();

        //查询用户是否有预告申请
        if (startLiveService != null) {
            // With no apply info, nothing is shown and noticeItem stays as it was.
            if (startLiveService.getLiveApplyRoomInfo() == null) {
                return;
            }

            if (!mIsUsePredict) {
                return;
            }

            LiveApplyRoomInfo liveApplyRoomInfo = startLiveService.getLiveApplyRoomInfo();
            // Only the first notice item is used; an empty or null list leaves the banner hidden.
            if (liveApplyRoomInfo.beginRoomNoticeItems != null && liveApplyRoomInfo.beginRoomNoticeItems.size() > 0) {
                //显示点击进入预告按钮
                noticeItem = liveApplyRoomInfo.beginRoomNoticeItems.get(0);

                predictBannerComponent.setPredictTitle(noticeItem.roomTitle);
                predictBannerComponent.setPredictTime(getPredictTime(noticeItem.roomPlayStartTime, noticeItem.roomPlayEndTime));

                // The listener is attached only here, after noticeItem is set, so clicks always
                // have a notice to post.
                predictBannerComponent.setOnClickEnterPredict(onClickPredictBtn);
                predictBannerComponent.setVisible(true);
            }
        }
    }
}
