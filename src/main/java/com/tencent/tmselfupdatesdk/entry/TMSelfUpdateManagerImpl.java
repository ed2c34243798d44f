/*
 * Exposes the self-update operations as a lazily created singleton. Each instance method forwards
 * its arguments unchanged to the matching method on TMAssistantSDKImpl.get() and returns that
 * result unchanged, so this class holds no state of its own. The static methods return fixed build
 * and version values.
 */
package com.tencent.tmselfupdatesdk.entry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;

public class TMSelfUpdateManagerImpl
{
  public static final String TAG = "TMSelfUpdate_TMSelfUpdateManagerImpl";
  /**
   * Public and mutable. It is set only by getInstance on the first call, and reused after that.
   */
  public static TMSelfUpdateManagerImpl mInstance;

  private TMSelfUpdateManagerImpl()
  {
  }
  
  /**
   * The literal always parses, so this returns 2021. The 1000 below is reached only if parseInt
   * throws.
   */
  public static int getSDKBuildNo()
  {
    try
    {
      int i = Integer.parseInt("2021");
      return i;
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    return 1000;
  }
  
  public static String getSDKName() {
    return "selfUpdate";
  }
  
  public static int getSDKVersionCode() {
    return 3051;
  }

  public static String getSDKVersionName()
  {
    return "3.0.8";
  }

  /**
   * Synchronized so that concurrent first calls still create exactly one instance.
   */
  public static synchronized TMSelfUpdateManagerImpl getInstance()
  {
    if (mInstance == null) {
      mInstance = new TMSelfUpdateManagerImpl();
    }
    return mInstance;
  }

  public void cancelYYBDownload() {
    TMAssistantSDKImpl.get().cancelYYBDownload();
  }

  public void checkSelfUpdate() {
    TMAssistantSDKImpl.get().checkSelfUpdate();
  }

  public void checkYYBDownloaded() {
    TMAssistantSDKImpl.get().checkYYBDownloaded();
  }

  public int checkYYBInstallState() {
    return TMAssistantSDKImpl.get().checkYYBInstallState();
  }

  public void destroy() {
    TMAssistantSDKImpl.get().destroy();
  }

  /**
   * Checked NameNotFoundException and the int result both pass straight through from
   * initSelfUpdate.
   */
  public int init(Context context, String yybChannelId, ITMSelfUpdateListener listener, YYBDownloadListener downloadListener, Bundle bundle) throws PackageManager.NameNotFoundException
  {
    return TMAssistantSDKImpl.get().initSelfUpdate(context, yybChannelId, listener, downloadListener, bundle);
  }

  /**
   * Same as init but forwards to initSelfUpdateDebug.
   */
  public int initDebug(Context context, String yybChannelId, ITMSelfUpdateListener listener, YYBDownloadListener downloadListener, Bundle bundle) throws PackageManager.NameNotFoundException
  {
    return TMAssistantSDKImpl.get().initSelfUpdateDebug(context, yybChannelId, listener, downloadListener, bundle);
  }

  public void onActivityResume() {
    TMAssistantSDKImpl.get().onActivityResume();
  }

  public void startPreDownloadYYB(boolean isWifiConnected) {
    TMAssistantSDKImpl.get().startPreDownloadYYB(isWifiConnected);
  }

  public int startSelfUpdate(boolean ifYYBFirst) {
    return TMAssistantSDKImpl.get().startSelfUpdate(ifYYBFirst);
  }

  public void startYYBInstallIfDownloaded() {
    TMAssistantSDKImpl.get().startYYBInstallIfDownloaded();
  }

  public void switchLog(boolean isOpenLog) {
    TMAssistantSDKImpl.get().switchLog(isOpenLog);
  }
}
