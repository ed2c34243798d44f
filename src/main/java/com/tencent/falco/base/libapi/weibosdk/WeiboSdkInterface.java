/*
 * A service slot that declares nothing beyond the base service interface.
 */
package com.tencent.falco.base.libapi.weibosdk;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface WeiboSdkInterface extends ServiceBaseInterface {
}
