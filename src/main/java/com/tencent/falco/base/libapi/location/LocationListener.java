/*
 * Gets the result of a location request; a failure still carries a LocationInfo.
 */
package com.tencent.falco.base.libapi.location;

public interface LocationListener {
    void onSuccess(LocationInfo locationInfo);

    void onFail(LocationInfo locationInfo);
}
