package com.tencent.ilive.uicomponent.luxurygiftcomponent;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The room's luxury gift animations, one at a time over the room's slot. The gifts' effect player (their animation
 * files and renderer) is not in the tree: a plain view with the gift's icon, name and sender stands in for it and is
 * shown for PLAY_MS, then the next waiting gift plays.
 */
public class LuxuryGiftComponentImpl extends UIBaseComponent implements LuxuryGiftComponent {
    /** How long (ms) the stand-in shows one gift. */
    static final long PLAY_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Queue<View> mWaiting = new ArrayDeque<>();
    private final Runnable mPlayNext = this::playNext;
    private ViewGroup mRootView;
    private View mPlaying;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        mRootView = (ViewGroup) rootView;
    }

    @Override
    public void playLuxuryGift(String giftName, String giftIcon, String senderName) {
        View gift = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.luxury_gift_layout, mRootView, false);
        ((TextView) gift.findViewById(R.id.luxury_gift_name)).setText(giftName);
        ((TextView) gift.findViewById(R.id.luxury_gift_sender)).setText(senderName);
        ImageLoaderInterface imageLoader = getImageLoader();
        if (imageLoader != null) {
            imageLoader.displayImage(giftIcon, (ImageView) gift.findViewById(R.id.luxury_gift_icon));
        }
        mWaiting.add(gift);
        if (mPlaying == null) {
            playNext();
        }
    }

    private void playNext() {
        if (mPlaying != null) {
            mRootView.removeView(mPlaying);
        }
        mPlaying = mWaiting.poll();
        if (mPlaying != null) {
            mRootView.addView(mPlaying);
            mHandler.postDelayed(mPlayNext, PLAY_MS);
        }
    }

    @Override
    public void cancelLuxuryGift() {
        mHandler.removeCallbacks(mPlayNext);
        mWaiting.clear();
        playNext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mPlayNext);
    }
}
