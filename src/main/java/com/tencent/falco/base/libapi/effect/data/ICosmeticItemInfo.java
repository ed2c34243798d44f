/*
 * Exposes a cosmetic item's material folder; CosmeticItemInfo implements it.
 */
package com.tencent.falco.base.libapi.effect.data;

public interface ICosmeticItemInfo {
    String getItemFolder();
}
