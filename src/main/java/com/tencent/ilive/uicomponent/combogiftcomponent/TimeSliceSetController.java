package com.tencent.ilive.uicomponent.combogiftcomponent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGIftAdapter;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentGiftOverData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The queue of combos waiting for one of the banners (time slices). Others' combos wait in order of arrival; a
 * later count of a waiting combo updates it in place. Each time a banner is free the head of the queue is offered
 * to the listener; a banner that ends a combo yields it back with the counts it has shown, and what is left of it
 * waits again. The signed-in user's own gifts go straight to the listener.
 */
public class TimeSliceSetController {
    private static final String TAG = "TimeSliceSetController";

    public interface OnTimeSliceSetControllerListener {
        int onGetMaxTimeSliceCount();

        int onGetTimeSliceAvailableCount();

        boolean onNextSliceAllocated(GiftPlayInfo giftPlayInfo);

        void onSelfSendEvent(ComboGiftData comboGiftData);
    }

    /** A waiting combo and how many of its counts were shown already. */
    public static class GiftPlayInfo {
        public ComboGiftData comboGiftData;
        public int shownComboCount;

        GiftPlayInfo(ComboGiftData comboGiftData, int shownComboCount) {
            this.comboGiftData = comboGiftData;
            this.shownComboCount = shownComboCount;
        }
    }

    private final ComboGIftAdapter mAdapter;
    private OnTimeSliceSetControllerListener mListener;
    private final List<GiftPlayInfo> mWaiting = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            next();
        }
    };

    public TimeSliceSetController(Context context, ComboGIftAdapter adapter, OnTimeSliceSetControllerListener listener,
                                  ComboGiftComponentImpl component) {
        mAdapter = adapter;
        mListener = listener;
    }

    public void add(ComboGiftData comboGiftData) {
        if (mListener == null) {
            return;
        }
        if (comboGiftData.mSenderUin == mAdapter.getAccountUin()) {
            mListener.onSelfSendEvent(comboGiftData);
            return;
        }
        GiftPlayInfo waiting = find(comboGiftData.mSenderUin, comboGiftData.giftId, comboGiftData.giftType, comboGiftData.comboSeq);
        if (waiting != null) {
            if (waiting.comboGiftData.comboCount < comboGiftData.comboCount) {
                waiting.comboGiftData = comboGiftData;
            }
        } else if (!mListener.onNextSliceAllocated(new GiftPlayInfo(comboGiftData, 0))) {
            // A banner already showing this combo takes the update; otherwise it waits for a free banner.
            mWaiting.add(new GiftPlayInfo(comboGiftData, 0));
        }
        next();
    }

    /** A banner ended the combo after showing shownCount of its counts: the rest, if any, waits again. */
    public void yield(ComboGiftData comboGiftData, int shownCount) {
        if (mListener == null) {
            return;
        }
        if (shownCount < comboGiftData.comboCount) {
            mWaiting.add(0, new GiftPlayInfo(comboGiftData, shownCount));
        }
        // The yielding banner is freed after this call returns: the next combo is offered then.
        mHandler.post(mNext);
    }

    /** The sender stopped the combo: its waiting counts are dropped. */
    public void handleOverGiftData(OnPresentGiftOverData data) {
        Iterator<GiftPlayInfo> it = mWaiting.iterator();
        while (it.hasNext()) {
            ComboGiftData waiting = it.next().comboGiftData;
            if (waiting.mSenderUin == data.mConsumerUin && waiting.giftId == data.mGiftId && waiting.giftType == data.mGiftType) {
                it.remove();
            }
        }
    }

    public void unInit() {
        mHandler.removeCallbacks(mNext);
        mWaiting.clear();
        mListener = null;
    }

    private GiftPlayInfo find(long senderUin, int giftId, int giftType, long comboSeq) {
        for (GiftPlayInfo info : mWaiting) {
            ComboGiftData data = info.comboGiftData;
            if (data.mSenderUin == senderUin && data.giftId == giftId && data.giftType == giftType && data.comboSeq == comboSeq) {
                return info;
            }
        }
        return null;
    }

    private void next() {
        while (mListener != null && !mWaiting.isEmpty() && mListener.onGetTimeSliceAvailableCount() > 0) {
            GiftPlayInfo head = mWaiting.remove(0);
            if (!mListener.onNextSliceAllocated(head)) {
                mWaiting.add(0, head);
                return;
            }
        }
    }
}
