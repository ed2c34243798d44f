/*
 * Adds to the base service lifecycle an init step that hands in the adapter.
 */
package com.tencent.ilivesdk.charmservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface CharmServiceInterface extends ServiceBaseInterface {
    void init(CharmServiceAdapter adapter);
}
