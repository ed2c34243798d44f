/*
 * A room service with one action, sending the player's codec capability request.
 */
package com.tencent.ilivesdk.playercodeccapabilityservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface PlayerCodecCapabilityServiceInterface extends ServiceBaseInterface {
    void sendCapabilityRequest();
}
