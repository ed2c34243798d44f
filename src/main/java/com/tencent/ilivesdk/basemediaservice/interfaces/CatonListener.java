/*
 * One argument-free callback, onCaton; MediaHeartController's setCatonListener stores one.
 */
package com.tencent.ilivesdk.basemediaservice.interfaces;

public interface CatonListener {
    void onCaton();
}
