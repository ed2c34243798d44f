package com.tencent.falco.base.libapi.effect;

/**
 * One item of an effect panel (a beauty setting, a filter, a magic sticker…): what it is, where its
 * resource lies and how strongly it applies (progress 0..progressMax).
 */
public class EffectProcessItem implements Comparable<EffectProcessItem> {
    public enum EffectType {
        ITEM_TYPE_BEAUTY(1),
        ITEM_TYPE_FILTER(2),
        ITEM_TYPE_MAGIC(3),
        ITEM_TYPE_BODY(4),
        ITEM_TYPE_COSMETIC(5),
        ITEM_TYPE_AI_BEAUTY(6);

        public final int value;

        EffectType(int value) {
            this.value = value;
        }

        public static EffectType fromValue(int value) {
            for (EffectType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum EffectDownloadStatus {
        EFFECT_DOWNLOAD_STATUS_INIT,
        EFFECT_DOWNLOAD_STATUS_DOWNLOADING,
        EFFECT_DOWNLOAD_STATUS_DOWNLOADED,
        EFFECT_DOWNLOAD_STATUS_FAILED
    }

    /**
     * The ids of the panel's special items: no effect, and back to the defaults.
     */
    public enum ItemId {
        ITEM_ID_NONE("none"),
        ITEM_ID_RESET("reset");

        public final String value;

        ItemId(String value) {
            this.value = value;
        }
    }

    public EffectType itemType;
    public String itemId = "";
    public String itemName;
    public int itemIconRes;
    public String itemIconUrl;
    public int itemIconWidth;
    public int itemIconHeight;
    public String itemOnLineUrl;
    public String itemLocalUrl;
    public EffectDownloadStatus itemDownloadStatus = EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
    public int subType;
    public int localPriority;
    public boolean isSelected;
    public boolean selectedSave = true;
    public boolean hasProgress = true;
    public String progressStartText;
    public String progressEndText;
    public int progressMax = 100;
    public String saveKey;
    private int defProgress;
    private int curProgress;
    private Object itemInfo;

    public EffectProcessItem() {
    }

    public EffectProcessItem(EffectType itemType, String itemName, int itemIconRes, String itemIconUrl) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemIconRes = itemIconRes;
        this.itemIconUrl = itemIconUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getDefProgress() {
        return defProgress;
    }

    /**
     * Also the current progress until one is set.
     */
    public void setDefProgress(int progress) {
        defProgress = progress;
        curProgress = progress;
    }

    public int getCurProgress() {
        return curProgress;
    }

    /** The current progress as the panel shows it over its seek bar. */
    public String getProgressText() {
        return String.valueOf(curProgress);
    }

    public void setCurProgress(int progress) {
        curProgress = Math.max(0, Math.min(progressMax, progress));
    }

    /**
     * The strength the effect applies with: the current progress, 0 for an item without progress.
     */
    public int getEffectLevel() {
        return hasProgress ? curProgress : 0;
    }

    public void reset() {
        curProgress = defProgress;
        isSelected = false;
    }

    public Object getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(Object itemInfo) {
        this.itemInfo = itemInfo;
    }

    /** Items sort by their local priority, lowest first. */
    @Override
    public int compareTo(EffectProcessItem other) {
        return Integer.compare(localPriority, other.localPriority);
    }
}
