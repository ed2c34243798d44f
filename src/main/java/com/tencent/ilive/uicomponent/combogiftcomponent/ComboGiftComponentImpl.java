/*
 * Owns the room's combo banners. onCreate builds a ComboGiftController over two ComboGiftAnimater
 * banners, top and bottom, found in the root view, and the display and over-gift calls are passed
 * to that controller. The controller exists only between onCreate and onDestroy, so calls outside
 * that span do not reach the banners. init must come before onCreate, because the adapter is
 * handed to the controller there.
 */
package com.tencent.ilive.uicomponent.combogiftcomponent;

import android.view.View;

import com.tencent.ilive.live_base.R;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGIftAdapter;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.NeedShowLuxuryAnimationListener;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentGiftOverData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentOverGiftListener;

/**
 * The room's combo gift banners: two banners (top and bottom) that the ComboGiftController fills. A combo with a
 * luxury effect is also handed to the luxury animation listener; the end of a combo to the present-over listener.
 */
public class ComboGiftComponentImpl extends UIBaseComponent implements ComboGiftComponent {
    private ComboGIftAdapter mAdapter;
    private View mRootView;
    private ComboGiftController mController;
    private NeedShowLuxuryAnimationListener mNeedShowLuxuryAnimationListener;
    private OnPresentOverGiftListener mOnPresentOverGiftListener;

    @Override
    public void init(ComboGIftAdapter adapter) {
        mAdapter = adapter;
    }

    public ComboGIftAdapter getComboGiftAdapter() {
        return mAdapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        mRootView = rootView;
        mController = new ComboGiftController();
        // The adapter is read at this point, so a later init does not reach the controller.
        mController.init(rootView.getContext(), mAdapter, new ComboGiftAnimater(rootView.findViewById(R.id.combo_gift_top)),
                new ComboGiftAnimater(rootView.findViewById(R.id.combo_gift_bottom)), this);
    }

    @Override
    public void displayComboGift(ComboGiftData comboGiftData) {
        if (mController == null) {
            return;
        }
        mController.pushGift(comboGiftData);
        // A combo is passed on for a luxury animation when it has a non-zero effect type or
        // carries nested entries. For example, effectType 0 with an empty data list goes only to
        // the banners.
        if (comboGiftData != null && mNeedShowLuxuryAnimationListener != null
                && (comboGiftData.effectType != 0 || !comboGiftData.data.isEmpty())) {
            mNeedShowLuxuryAnimationListener.needShowLuxuryAnimationListener(comboGiftData);
        }
    }

    @Override
    public void handleOverGift(OnPresentGiftOverData data) {
        if (mController != null) {
            mController.handleOverGiftData(data);
        }
        // The present-over listener is told even when no controller exists, that is before
        // onCreate or after onDestroy.
        if (mOnPresentOverGiftListener != null) {
            mOnPresentOverGiftListener.onPresentOverGiftData(data);
        }
    }

    @Override
    public void hideGiftComponent() {
        if (mRootView != null) {
            // Hides the whole component root, so both banners go at once.
            mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNeedShowLuxuryAnimationListener(NeedShowLuxuryAnimationListener listener) {
        mNeedShowLuxuryAnimationListener = listener;
    }

    @Override
    public void setOnPresentOverGiftListener(OnPresentOverGiftListener listener) {
        mOnPresentOverGiftListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mController != null) {
            // unInit runs before the reference is dropped, and the null makes later display and
            // over-gift calls skip the banners.
            mController.unInit();
            mController = null;
        }
    }
}
