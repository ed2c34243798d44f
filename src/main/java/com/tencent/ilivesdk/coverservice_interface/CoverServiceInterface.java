package com.tencent.ilivesdk.coverservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface CoverServiceInterface extends ServiceBaseInterface {
    void UploadCover(String arg0, String arg1, String arg2, UploadCoverCallback arg3);
}
