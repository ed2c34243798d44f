package com.tencent.falco.base.libapi.effect.data;

/**
 * A cosmetic item: the folder of its material, and its name in it.
 */
public class CosmeticItemInfo implements ICosmeticItemInfo {
    private final String itemFolder;
    private final String itemName;

    public CosmeticItemInfo(String itemFolder, String itemName) {
        this.itemFolder = itemFolder;
        this.itemName = itemName;
    }

    @Override
    public String getItemFolder() {
        return itemFolder;
    }

    public String getItemName() {
        return itemName;
    }
}
