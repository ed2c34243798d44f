package com.tencent.falco.base.libapi.effect;

public class EffectProcessItem {
    public String itemId;  // MagicPortraitPanelFragment.java:242
    public Object itemDownloadStatus;  // MagicEffectFragment.java:69
    public int getCurProgress() { return 0; }  // MagicEffectFragment.java:93
    public Object subType;  // MagicEffectFragment.java:152
    public static final Object EffectDownloadStatus = null;  // MagicEffectViewModel.java:83
    public void setSelected(boolean arg0) {}  // MagicEffectViewModel.java:123
    public String itemLocalUrl;  // MagicEffectViewModel.java:295
    public Object localPriority;  // MagicEffectViewModel.java:321
    public long itemIconRes;  // MagicEffectItemAdapter.java:232
    public String itemIconUrl;  // MagicEffectItemAdapter.java:234
    public long itemIconWidth;  // MagicEffectItemAdapter.java:265
    public long itemIconHeight;  // MagicEffectItemAdapter.java:265
    public boolean isSelected() { return false; }  // EffectItemAdapter.java:163
    public Object itemType;  // EffectItemAdapter.java:249
    public Object itemName;  // EffectItemAdapter.java:276
    public static final Object EffectType = null;  // MagicComponentImpl.java:142
    public boolean isSelected;  // EffectLayoutView.java:157
    public void reset() {}  // EffectLayoutView.java:394
    public void setCurProgress(int arg0) {}  // EffectLayoutView.java:525
    public void getProgressText() {}  // EffectLayoutView.java:538
    public static final EffectProcessItem ItemId = null;  // EffectLayoutView.java:627
    public Object hasProgress;  // EffectLayoutView.java:761
    public Object progressStartText;  // EffectLayoutView.java:768
    public Object progressEndText;  // EffectLayoutView.java:769
    public int progressMax;  // EffectLayoutView.java:777
    public Object getItemInfo() { return null; }  // LightEffectBodyProgress.java:41
    public boolean getEffectLevel() { return false; }  // LightEffectBodyProgress.java:60
    public String saveKey;  // LightEffectResourceService.java:243
    public int getDefProgress() { return 0; }  // LightEffectResourceService.java:257
    public Object selectedSave;  // LightEffectResourceService.java:335
    public EffectProcessItem ITEM_ID_NONE;  // EffectLayoutView.java:627
    public Object ITEM_ID_RESET;  // EffectLayoutView.java:752
    public Object value;  // LightEffectCosmeticProgress.java:49
}
