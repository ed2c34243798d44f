/*
 * Shows a beauty and filter panel as a dialog over the page and forwards item data and detector
 * tips to its layout view. Item data can arrive before the adapter. It is then held in one pending
 * slot, a list or a map, and replayed once setEffectAdapter is called. onCreate must run before
 * any other call, because every other method uses the layout view it builds.
 */
package com.tencent.ilive.effectcomponent;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.ilive.effectcomponent.dialog.EffectPortraitFragmentDialog;
import com.tencent.ilive.effectcomponent.view.EffectLayoutView;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

import java.util.List;
import java.util.Map;

/**
 * The beauty and filter panel: an EffectLayoutView shown in an EffectPortraitFragmentDialog over the page. The
 * module that opens it hands in its items and itself as the panel's adapter. Written from its callers
 * (BeautyButtonModule, FilterButtonModule, FaceFilterModule) and the classes beside it (MagicComponentImpl).
 */
public class EffectComponentImp extends UIBaseComponent implements EffectComponentInterface {

    /** Detector type of "no face found" (as the magic panel's tips). */
    private static final int DETECT_TYPE_NO_FACE = 2;

    /**
     * Taken from the root view in onCreate. showPortraitDialog casts it to FragmentActivity.
     */
    private Context mContext;
    private EffectLayoutView effectLayoutView;
    private EffectPortraitFragmentDialog effectDialog;
    private EffectInterfaceAdapter effectAdapter;
    /** Items handed in before the adapter (the modules give their data first): shown once the adapter comes. */
    private List<EffectProcessItem> pendingList;
    /**
     * At most one of pendingList and pendingMap is non-null, because each setEffectData clears the
     * other.
     */
    private Map<String, List<EffectProcessItem>> pendingMap;

    @Override
    public UIView getView() {
        // There is no UIView or view model; the panel's view is effectLayoutView.
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        mContext = root.getContext();
        // A single layout view is built here and reused by every dialog that showPortraitDialog
        // creates.
        effectLayoutView = new EffectLayoutView(mContext);
    }

    @Override
    public void showPortraitDialog(final OnDismissListener dismissListener) {
        // A second call while the dialog is attached does nothing, so the panel is never stacked
        // twice.
        if (effectDialog != null && effectDialog.isAdded()) {
            return;
        }
        effectDialog = new EffectPortraitFragmentDialog(effectLayoutView.getView());
        // The wrapper lets callers pass a null dismiss listener.
        effectDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        // The cast throws ClassCastException unless the root view's context is a FragmentActivity.
        effectDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "EffectPortraitDialogFragment");
    }

    @Override
    public void hideDialog() {
        if (effectDialog != null && effectDialog.isAdded()) {
            effectDialog.dismiss();
        }
    }

    @Override
    public void setEffectAdapter(EffectInterfaceAdapter adapter) {
        effectAdapter = adapter;
        effectLayoutView.setInterfaceAdapter(adapter);
        // The list is checked first. Only one slot can be set, so the order only matters when both
        // are null.
        if (pendingList != null) {
            effectLayoutView.setItemList(pendingList);
        } else if (pendingMap != null) {
            effectLayoutView.setItemMap(pendingMap);
        }
        // The slots are cleared so a later adapter does not replay stale data.
        pendingList = null;
        pendingMap = null;
    }

    @Override
    public void setEffectData(List<EffectProcessItem> effectList) {
        // Without an adapter the data is parked, and a newer call replaces it.
        if (effectAdapter == null) {
            pendingList = effectList;
            pendingMap = null;
        } else {
            effectLayoutView.setItemList(effectList);
        }
    }

    @Override
    public void setEffectData(Map<String, List<EffectProcessItem>> effectMap) {
        if (effectAdapter == null) {
            pendingMap = effectMap;
            pendingList = null;
        } else {
            effectLayoutView.setItemMap(effectMap);
        }
    }

    @Override
    public void setItemListShowParams(int showType, int height) {
        effectLayoutView.setItemListShowParams(showType, height);
    }

    @Override
    public void showNoneBtn(boolean needShow) {
        effectLayoutView.showNoneBtn(needShow);
    }

    @Override
    public void hideComparisonLayout() {
        effectLayoutView.hideComparisonLayout();
    }

    @Override
    public void setCosmeticNone() {
        effectLayoutView.setCosmeticNone();
    }

    /** A "no face" report shows the tip while the panel is open; its clear hides it. */
    @Override
    public void onDetectorCheck(int type, boolean clear) {
        // Only a no-face report while the dialog is attached is handled; other types are ignored.
        if (effectDialog == null || !effectDialog.isAdded() || type != DETECT_TYPE_NO_FACE) {
            return;
        }
        // The tipIsShow checks keep a repeated report from re-showing the tip, and a repeated
        // clear from hiding it twice.
        if (clear) {
            if (effectLayoutView.tipIsShow()) {
                effectLayoutView.hideCheckTips();
            }
        } else if (!effectLayoutView.tipIsShow()) {
            effectLayoutView.showCheckTips(mContext.getString(R.string.str_detected_no_face), R.drawable.no_face_tip);
        }
    }
}
