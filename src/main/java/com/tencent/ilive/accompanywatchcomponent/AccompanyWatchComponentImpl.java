/*
 * Drives the entry button for watching together and the pop-ups hanging off it: a hint bubble, a
 * bottom panel of actions, a volume dialog and a full-screen loading dialog. onCreate must run
 * first, because it inflates the button and stores the Context that every other method uses. Each
 * pop-up is kept in a field that is set when it is shown and cleared when it goes away, so the
 * show methods can skip or replace an open one and showNormalState can close them. Dialogs are
 * shown only when the Context is a FragmentActivity.
 */
package com.tencent.ilive.accompanywatchcomponent;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.lottie.LiveLottieView;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.accompanywatchcomponentinterface.AccompanyWatchComponent;
import com.tencent.ilive.accompanywatchcomponentinterface.AccompanyWatchComponentAdapter;
import com.tencent.ilive.accompanywatchcomponentinterface.PanelItem;
import com.tencent.ilive.accompanywatchcomponentinterface.PanelStateChangeListener;
import com.tencent.ilive.accompanywatchcomponentinterface.VolumeChangeListener;
import com.tencent.ilive.loading.LoadingFactory;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class AccompanyWatchComponentImpl extends UIBaseComponent implements AccompanyWatchComponent {

    /**
     * Outer click handler; null means button clicks do nothing.
     */
    public View.OnClickListener onClickListener;
    public ImageView mButtonView;
    public Context mContext;
    public PopupWindow popupWindow;
    public VolumeDialog volumeDialog;
    public Panel panel;
    public Dialog mLoadingDialog;
    public AccompanyWatchComponentAdapter mAdapter;

    /**
     * The view passed in must be a ViewStub, and its layout root must be an ImageView, since both
     * casts below depend on it. Clicks go through a wrapper that reads onClickListener at click
     * time, so the handler can be set or changed later.
     */
    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        mContext = view.getContext();
        ViewStub viewStub = (ViewStub) view;
        viewStub.setLayoutResource(R.layout.accompany_watch_button);
        mButtonView = (ImageView) viewStub.inflate();
        mButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });


    }

    @Override
    public void showNormalState() {
        mButtonView.setImageResource(R.mipmap.accompany_watch_icon_normal);
        if (panel != null)
            panel.dismissAllowingStateLoss();
        if (volumeDialog != null)
            volumeDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showAccompanyState() {
        mButtonView.setImageResource(R.mipmap.accompany_watch_icon_clicked);
    }

    @Override
    public void showAccompanyTip() {
        if (popupWindow != null && popupWindow.isShowing())
            return;
        popupWindow = new PopupWindow(mContext);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.ilive_accom_button_pop_layout, null);
        popupWindow.setContentView(contentView);
        int popWidth = UIUtil.dp2px(mContext, 114);
        int popHeight = UIUtil.dp2px(mContext, 50);

        int buttonWidth = mButtonView.getMeasuredWidth();
        int buttonHeight = mButtonView.getMeasuredHeight();

        // Centres the bubble horizontally over the button. For example, a 342 px bubble over a 120
        // px button gives -(222)/2 = -111. An unmeasured button reads 0 wide, so the offset
        // becomes -popWidth/2.
        int xoff = -(popWidth - buttonWidth) / 2;
        // showAsDropDown places the pop-up below the anchor, so moving it up by the button height
        // plus the bubble height puts it just above the button. For example, 120 + 150 gives -270.
        int yoff = -(buttonHeight + popHeight);
        popupWindow.showAsDropDown(mButtonView, xoff, yoff);
    }

    @Override
    public boolean isShowingAccompanyTip() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void hideAccompanyTip() {
        // Clearing the field lets the next showAccompanyTip build a fresh window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void showPanel(final PanelStateChangeListener listener) {
        panel = new Panel();
        panel.setPanelListener(new PanelStateChangeListener() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
                panel = null;
            }

            @Override
            public void onClickItem(PanelItem type) {
                if (listener != null) {
                    listener.onClickItem(type);
                }
            }
        });
        if (mContext instanceof FragmentActivity) {
            panel.show(((FragmentActivity) mContext).getSupportFragmentManager());
        }
    }

    @Override
    public void showVolumeDialog(int currentVolume, VolumeChangeListener volumeChangeListener) {
        volumeDialog = new VolumeDialog();
        volumeDialog.setCurrentVolume(currentVolume);
        volumeDialog.setVolumeChangeListener(volumeChangeListener);
        volumeDialog.setOnDismissListener(new VolumeDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                volumeDialog = null;
            }
        });
        if (mContext instanceof FragmentActivity) {
            volumeDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), VolumeDialog.TAG);
        }
    }

    @Override
    public void setCurrentVolume(int volume) {
        if (volumeDialog != null && volumeDialog.isAdded()) {
            volumeDialog.setCurrentVolume(volume);
        }
    }

    @Override
    public void showFullScreenLoading() {
        if (mLoadingDialog != null)
            return;
        mLoadingDialog = new Dialog(mContext);
        mLoadingDialog.setContentView(R.layout.ilive_full_screen_loading_dialog);
        ColorDrawable alphaColor = new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent));
        mLoadingDialog.getWindow().setBackgroundDrawable(alphaColor);
        final LiveLottieView loading = mLoadingDialog.findViewById(R.id.ilive_video_prepare_loading);
        loading.init(mAdapter.getLottieView(mContext));
        loading.setAnimation(LoadingFactory.getWhiteLottieLoadingAnimPath());
        loading.setRepeatMode(ValueAnimator.RESTART);
        // Loops until hideFullScreenLoading or a cancel of the dialog stops it.
        loading.setRepeatCount(ValueAnimator.INFINITE);
        loading.playAnimation();
        mLoadingDialog.show();
        // Cancelable by back press or an outside touch; either path stops the animation through
        // the cancel listener below.
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(true);
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loading.cancelAnimation();
                // Clears the field only if it still refers to this dialog, so a newer dialog
                // stored in the field is left alone.
                if (mLoadingDialog == dialog) {
                    mLoadingDialog = null;
                }
            }
        });
    }

    @Override
    public void hideFullScreenLoading() {
        if (mLoadingDialog != null) {
            LiveLottieView loading = mLoadingDialog.findViewById(R.id.ilive_video_prepare_loading);
            loading.cancelAnimation();
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void setViewClickListener(View.OnClickListener l) {
        onClickListener = l;
        mButtonView.setOnClickListener(onClickListener);
    }

    @Override
    public void setAdapter(AccompanyWatchComponentAdapter adapter) {
        mAdapter = adapter;
    }
}
