/*
 * Keeps a registry from camera type name to ICameraAgentCreator and builds agents from it. A
 * single lazily created instance registers the CAMERA1 and CAMERA2 creators in its constructor,
 * and more can be added or removed by name. Lookups during agent creation take the read lock and
 * registry changes take the write lock, while the creator itself is called only after the lock is
 * released.
 */
package com.tencent.lightcamera.capture;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.lightcamera.capture.agent.ICameraAgent;
import com.tencent.lightcamera.capture.agent.ICameraAgentCreator;
import com.tencent.lightcamera.capture.defaultagent.ANDCameraVer;
import com.tencent.lightcamera.capture.defaultagent.camera1.Camera1Creator;
import com.tencent.lightcamera.capture.defaultagent.camera2.Camera2Creator;
import com.tencent.lightcamera.common.LightCameraLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 相机代理器工厂方法，可进行注册
 */
public class LightCameraAgentFactory {

  private static final String TAG = "LightCameraAgentFactory";

  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final Map<String, ICameraAgentCreator> mAgentFactories = new HashMap<>();
  public static final class Inner {

    /**
     * Holder idiom: the factory, and with it the default registrations, is created on the first
     * getInstance call.
     */
    private static final LightCameraAgentFactory INSTANCE = new LightCameraAgentFactory();

    private Inner() {}
  }

  public static LightCameraAgentFactory getInstance() {
    return Inner.INSTANCE;
  }

  private void registerDefaultAgent() {
    // 注册默认的camera1与camera2代理
    registerCameraAgent(ANDCameraVer.CAMERA1.value, new Camera1Creator());
    registerCameraAgent(ANDCameraVer.CAMERA2.value, new Camera2Creator());
  }

  private LightCameraAgentFactory() {
    registerDefaultAgent();
  }

  /**
   * Returns null for an empty type, an unregistered type, or a creator whose isCameraCanCreate is
   * false. The read lock is released on both paths before createAgent runs.
   */
  public ICameraAgent creatCameraAgent(Handler internalHandler, String cameraType) {
    if (TextUtils.isEmpty(cameraType)) {
      LightCameraLog.e(TAG, LightCameraLog.USR, "cameraType is empty!");
      return null;
    }
    lock.readLock().lock();
    if (!mAgentFactories.containsKey(cameraType)) {
      lock.readLock().unlock();
      LightCameraLog.e(TAG, LightCameraLog.USR, "no such camera creator which agent type is "
          + cameraType);
      return null;
    }
    final ICameraAgentCreator result = mAgentFactories.get(cameraType);
    lock.readLock().unlock();
    return result.isCameraCanCreate() ? result.createAgent(internalHandler) : null;
  }

  public ICameraAgent createCameraAgent(Handler internalHandler) {
    // The default path always asks for the CAMERA1 agent.
    return creatCameraAgent(internalHandler, ANDCameraVer.CAMERA1.value);
  }

  /**
   * Returns the map's live key set, not a copy, so later registrations show up in it.
   */
  public Set<String> getAvailableCameras() {
    return mAgentFactories.keySet();
  }

  public boolean isSupportCameraType(String cameraName) {
    if (TextUtils.isEmpty(cameraName)) {
      return false;
    }
    if (mAgentFactories.containsKey(cameraName)) {
      ICameraAgentCreator creator = mAgentFactories.get(cameraName);
      return creator != null && creator.isCameraCanCreate();
    }
    return false;
  }

  /**
   * Rejects an empty name, an already used name or a null creator with false, so an existing
   * registration is never replaced; unregister first to swap a creator.
   */
  public boolean registerCameraAgent(String cameraName, ICameraAgentCreator creator) {
    if (TextUtils.isEmpty(cameraName) || mAgentFactories.containsKey(cameraName) || creator == null) {
      LightCameraLog.e(TAG, LightCameraLog.USR, "registerCameraAgent error. cameraName is null or " +
          "cameraName has registered or creator is null.");
      return false;
    }

    lock.writeLock().lock();
    mAgentFactories.put(cameraName, creator);
    lock.writeLock().unlock();
    return true;
  }

  public void unRegisterCameraAgent(String cameraName) {
    // Null or unknown names are ignored.
    if (cameraName == null || !mAgentFactories.containsKey(cameraName)) {
      return;
    }
    lock.writeLock().lock();
    mAgentFactories.remove(cameraName);
    lock.writeLock().unlock();
  }
}
