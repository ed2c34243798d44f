/*
 * Uploads one cover file for a room, tagged with a type, and reports the result through the
 * callback.
 */
package com.tencent.ilivesdk.coverservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface CoverServiceInterface extends ServiceBaseInterface {
    void UploadCover(String type, String roomId, String path, UploadCoverCallback callback);
}
