/*
 * Declares the magic effect panel: show and hide its dialog, attach the adapter it reports to, and
 * load its items grouped by string key with a current category and item.
 */
package com.tencent.ilive.effectcomponent_interface;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.ilive.uicomponent.UIOuter;
import java.util.List;
import java.util.Map;

/** Written from its implementations (MagicComponentImpl). */
public interface MagicComponentInterface extends UIOuter {
    void showPortraitDialog(EffectComponentInterface.OnDismissListener dismissListener);
    void hideDialog();
    void setEffectAdapter(EffectInterfaceAdapter adapter);
    void setEffectData(Map<String, List<EffectProcessItem>> effectList, String currentCategory, EffectProcessItem item);
    void setItemListShowParams(int orientation, int marginBottom);
    void setMagicEffectNone();
    void onDetectorCheck(int type, boolean clear);
}
