/*
 * Pairs a MagicData with a flag saying whether a LUT must be set first. Both are fixed at
 * construction.
 */
package com.tencent.tavcam.uibusiness.camera.data;

public class MagicDataWrapper {
  private final boolean mIsNeedSetLutPre;
  private final MagicData mMagicData;

  /**
   * Stores the reference as given; magicData is not checked for null.
   */
  public MagicDataWrapper(MagicData magicData, boolean isNeedSetLutPre) {
    mMagicData = magicData;
    mIsNeedSetLutPre = isNeedSetLutPre;
  }

  public MagicData getMagicData() {
    return mMagicData;
  }

  public boolean isNeedSetLutPre() {
    return mIsNeedSetLutPre;
  }
}
