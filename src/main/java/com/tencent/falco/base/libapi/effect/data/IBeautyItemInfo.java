/*
 * Exposes the beauty setting a beauty item changes; BeautyItemInfo implements it.
 */
package com.tencent.falco.base.libapi.effect.data;

public interface IBeautyItemInfo {
    int getBeautyType();
}
