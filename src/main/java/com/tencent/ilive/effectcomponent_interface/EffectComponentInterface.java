package com.tencent.ilive.effectcomponent_interface;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.ilive.uicomponent.UIOuter;
import java.util.List;
import java.util.Map;

/**
 * The beauty and filter panel (EffectComponentImp). Written from its callers (BeautyButtonModule,
 * FilterButtonModule, FaceFilterModule, EffectPortraitFragmentDialog).
 */
public interface EffectComponentInterface extends UIOuter {
    void showPortraitDialog(OnDismissListener dismissListener);
    void hideDialog();
    void setEffectAdapter(EffectInterfaceAdapter adapter);
    void setEffectData(List<EffectProcessItem> effectList);
    void setEffectData(Map<String, List<EffectProcessItem>> effectMap);
    void setItemListShowParams(int showType, int height);
    void showNoneBtn(boolean needShow);
    void hideComparisonLayout();
    void setCosmeticNone();
    void onDetectorCheck(int type, boolean clear);

    /** Told when the panel closes. */
    interface OnDismissListener {
        void onDismiss();
    }
}
