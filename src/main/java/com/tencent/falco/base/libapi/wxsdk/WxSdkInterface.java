package com.tencent.falco.base.libapi.wxsdk;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * A service slot that declares nothing beyond the base service interface.
 */
public interface WxSdkInterface extends ServiceBaseInterface {
}
