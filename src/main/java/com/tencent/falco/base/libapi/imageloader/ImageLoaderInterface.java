package com.tencent.falco.base.libapi.imageloader;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ImageLoaderInterface extends ServiceBaseInterface {
}
