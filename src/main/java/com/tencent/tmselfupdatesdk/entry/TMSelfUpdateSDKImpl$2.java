package com.tencent.tmselfupdatesdk.entry;

import com.tencent.tmassistantbase.util.GlobalUtil;
import com.tencent.tmassistantbase.util.TMLog;
import com.tencent.tmselfupdatesdk.module.apkupdate.SaveUpdateManager;
import com.tencent.yybsdk.apkpatch.utils.ZipUtils;

public class TMSelfUpdateSDKImpl$2
  implements Runnable
{
  public final TMSelfUpdateSDKImpl sdkImpl;

  public TMSelfUpdateSDKImpl$2(TMSelfUpdateSDKImpl impl)
  {
    sdkImpl = impl;
  }

  @Override
  public void run()
  {
    // Any failure leaves mCutEocdMd5 as "", and SaveUpdateManager is never given a digest.
    try
    {
      // Hashes the host's installed APK file, using the context stored in GlobalUtil by
      // initManager.
      this.sdkImpl.mCutEocdMd5 = ZipUtils.getCutEocdMd5(GlobalUtil.getInstance().getContext().getPackageManager().getPackageInfo(this.sdkImpl.hostPackageName, 0).applicationInfo.sourceDir);
      SaveUpdateManager.getInstance().setCutEocdMd5(this.sdkImpl.mCutEocdMd5);
      TMLog.i("TMSelfUpdate_TMSelfUpdateManagerImpl", "mCutEocdMd5: " + this.sdkImpl.mCutEocdMd5);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
