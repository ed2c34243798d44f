/*
 * The pendant UI's service type; it adds nothing to ServiceBaseInterface.
 */
package com.tencent.ilivesdk.pendantservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface PendantUIServiceInterface extends ServiceBaseInterface {
}
