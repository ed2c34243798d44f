/*
 * Drives the magic-effect panel: it creates a MagicPortraitPanelFragment on first show and
 * re-shows that fragment's dialog later, hides a separate live-info view while the panel is up,
 * and forwards adapter and effect data into a MagicEffectViewModel scoped to the activity.
 * Detector callbacks become main-thread messages that show a no-face tip after 3000 ms, or hide it
 * at once when the detector clears, with tipsType remembering which tip is up. onCreate must run
 * before the panel is shown, since it sets the context used to reach the fragment manager and
 * string resources.
 */
package com.tencent.ilive.effectcomponent.magic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.effectcomponent.R;
import com.tencent.ilive.effectcomponent.magic.fragment.MagicPortraitPanelFragment;
import com.tencent.ilive.effectcomponent.magic.viewmodel.MagicEffectViewModel;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;
import com.tencent.ilive.effectcomponent_interface.MagicComponentInterface;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

import java.util.List;
import java.util.Map;

public class MagicComponentImpl extends UIBaseComponent implements MagicComponentInterface {

    private static final String TAG = "MagicComponentImpl";

    /**
     * Message codes for the main handler; a show is posted with the 3000 ms delay below, and a
     * clear within that window removes it, so only a miss lasting 3000 ms shows the tip.
     */
    private final static int HANDLER_MSG_TYPE_SHOW_TIPS = 100;
    private final static int HANDLER_MSG_TYPE_HIDE_TIPS = 101;
    private final static int HANDLER_MSG_DELAY_MS = 3000;

    private Context mContext;
    private MagicPortraitPanelFragment effectDialog;
    private MagicEffectViewModel magicEffectViewModel;
    /**
     * Detector type of the tip currently shown, 0 when none; set when a show message runs and
     * reset when a hide message runs.
     */
    private int tipsType = 0;
    private View liveInfoView;

    /**
     * Bound to the main looper, so tip changes run on the UI thread whichever thread calls
     * onDetectorCheck.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            handleCheckMsg(msg);
        }
    };

    public MagicComponentImpl(View liveInfoView) {
        this.liveInfoView = liveInfoView;
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }


    @Override
    public void onCreate(View root){
        super.onCreate(root);
        mContext = root.getContext();
        // The cast requires the root view's context to be a FragmentActivity; the view model is
        // scoped to that activity, so anything else asking this activity for it gets the same
        // instance.
        magicEffectViewModel = ViewModelProviders.of((FragmentActivity) mContext).get(MagicEffectViewModel.class);
    }

    @Override
    public void showPortraitDialog(final EffectComponentInterface.OnDismissListener dismissListener) {
        showDialog(dismissListener);
    }

    @Override
    public void hideDialog() {
        // isAdded keeps dismiss from being called before the fragment was shown or after it was
        // removed.
        if (effectDialog != null) {
            if (effectDialog.isAdded()) {
                effectDialog.dismiss();
            }
        }
    }

    @Override
    public void setEffectAdapter(EffectInterfaceAdapter adapter) {
        // Calls made before onCreate are dropped, because the view model does not exist yet.
        if (magicEffectViewModel != null) {
            magicEffectViewModel.setEffectInterfaceAdapter(adapter);
        }
    }

    @Override
    public void setEffectData(Map<String, List<EffectProcessItem>> effectList, String currentCategory, EffectProcessItem item) {
        if (magicEffectViewModel != null) {
            magicEffectViewModel.loadAllCategoryMapDataAndNotify(effectList, currentCategory, item);
        }
    }

    @Override
    public void setItemListShowParams(int orientation, int marginBottom) {

    }

    @Override
    public void setMagicEffectNone(){
        // Does nothing until the panel has been shown once.
        if (effectDialog != null) {
            effectDialog.setMagicEffectNone();
        }
    }

    @Override
    public void onDetectorCheck(int type, boolean clear){
        detectCheck(type, clear);
    }

    private void detectCheck(int type, boolean clear) {
        // Detector results are ignored while the panel is not attached.
        if (effectDialog == null || !effectDialog.isAdded()) {
            return;
        }

        EffectProcessItem item = magicEffectViewModel.getCurrentEffectLiveData().getValue();
        // A current item with no id counts as no effect, so no tip is shown or hidden.
        if (item == null || TextUtils.isEmpty(item.itemId)){
            return;
        }

        if (clear) {
            // 类型 2：未检测到人脸
            if (type == 2 && item.itemType == EffectProcessItem.EffectType.ITEM_TYPE_MAGIC) {
                // Only type 2 with a magic item selected clears; other clear reports leave the tip
                // and any pending show as they are.
                sendHideTipsMsg(type);
            }
        }else {
            // A pending show keeps its original timer rather than restarting, so repeated reports
            // within 3000 ms do not push the tip further back.
            if (mainHandler.hasMessages(HANDLER_MSG_TYPE_SHOW_TIPS)) {
                return;
            }

            // Example: with the type 2 tip showing and type 2 reported again, nothing is posted; a
            // different type, or no tip showing, posts a show after 3000 ms.
            if (!effectDialog.isTipsShowing() || tipsType != type) {
                //当前没有在显示，延迟显示
                Message msg = mainHandler.obtainMessage(HANDLER_MSG_TYPE_SHOW_TIPS, type, 0);
                mainHandler.sendMessageDelayed(msg, HANDLER_MSG_DELAY_MS);
            }
        }
    }

    private void handleCheckMsg(Message msg) {
        // Nothing to update before the panel exists.
        if (effectDialog == null || msg == null){
            return;
        }

        int type = msg.arg1;
        switch (msg.what) {
            case HANDLER_MSG_TYPE_SHOW_TIPS:
                // tipsType is recorded for any type, but only type 2 has a tip; other types leave
                // the view unchanged.
                tipsType = type;
                if (type == 2) {
                    effectDialog.showCheckTips(mContext.getString(R.string.str_detected_no_face), R.drawable.no_face_tip);
                }
                break;

            case HANDLER_MSG_TYPE_HIDE_TIPS:
                tipsType = 0;
                effectDialog.hideCheckTips();
                break;

            default:
                break;
        }
    }

    /**
     * Runs from the fragment's dismiss callback: restores the live-info view, notifies the caller,
     * drops a pending show and logs the selection; a queued hide message is left in place.
     */
    private void onDismiss(EffectComponentInterface.OnDismissListener mOnDismissListener){
        if (liveInfoView != null) {
            liveInfoView.setVisibility(View.VISIBLE);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        //去掉显示提示的消息，防止 dialog dismiss 了，还在进行UI展示
        if (mainHandler != null) {
            mainHandler.removeMessages(HANDLER_MSG_TYPE_SHOW_TIPS);
        }
        if (magicEffectViewModel != null) {
            EffectProcessItem cur = magicEffectViewModel.getCurrentEffectLiveData().getValue();
            // Logged immediately with the selected item, which is null when nothing is selected.
            LiveLogger
                    .onlineLogImmediately()
                    .i("隐藏魔法挂件页面", TAG, "select item = " + cur);
        }
    }

    private void showDialog(final EffectComponentInterface.OnDismissListener mOnDismissListener){
        // Reuse path: the existing dialog is shown again instead of adding a new fragment, and the
        // listener passed on this call is not attached; the one from the first show stays.
        if (effectDialog != null && effectDialog.getDialog() != null) {
            // 已经初始化过，直接显示
            effectDialog.getDialog().show();
        }else {
            // Reached on first show, or when the fragment holds no dialog: a new fragment replaces
            // the old reference and is added under a fixed tag.
            effectDialog = new MagicPortraitPanelFragment();
            effectDialog.setOnDismissListener(() -> onDismiss(mOnDismissListener));
            effectDialog.show(((FragmentActivity)mContext).getSupportFragmentManager(), "MagicPortraitDialogFragment");
        }

        // Hidden on both paths and restored in onDismiss.
        if (liveInfoView != null) {
            liveInfoView.setVisibility(View.GONE);
        }
    }

    private void sendHideTipsMsg(int type) {
        // Example: no face reported then cleared within 3000 ms cancels the pending show, so the
        // tip never appears; a hide is posted only when a tip is actually showing.
        if (mainHandler.hasMessages(HANDLER_MSG_TYPE_SHOW_TIPS)) {
            //true代表有需要展示的消息，先取消show提示的消息
            mainHandler.removeMessages(HANDLER_MSG_TYPE_SHOW_TIPS);
        }

        if (effectDialog != null && effectDialog.isAdded() && effectDialog.isTipsShowing()) {
            Message msg = mainHandler.obtainMessage(HANDLER_MSG_TYPE_HIDE_TIPS, type, 0);
            mainHandler.sendMessage(msg);
        }
    }


}
