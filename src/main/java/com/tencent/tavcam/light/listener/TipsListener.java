package com.tencent.tavcam.light.listener;

/**
 * Told when a material asks to show or hide a tip, and when it fails to load.
 */
public interface TipsListener {

    void onTipsShow(String tips, String tipsIcon, int type, int durationMs);

    void onTipsHide(String tips, String tipsIcon, int type);

    void onLoadAssetError(int errCode);
}
