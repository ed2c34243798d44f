/*
 * Marker interface that declares no methods.
 */
package com.tencent.livesdk.servicefactory;

public interface BaseServiceAdapter {
}
