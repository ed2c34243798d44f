/*
 * A marker type with no methods; addUserInfoUpdateListener takes instances of it.
 */
package com.tencent.ilivesdk.minicardservice_interface;

public interface OnUserInfoUpdateCallback {
}
