/*
 * Callback that receives an event code, a result value, a reason string and extra data from
 * Observable.notify.
 */
package com.tencent.lightcamera.common;

/**
 * 观察者接口
 */
public interface Observer {
    public abstract void notify(int what, int result, String reason, Object... data);
}
