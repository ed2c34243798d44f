package com.tencent.ilivesdk.roomservice_interface.model.streaminfo;

/**
 * One address a quality level of a room's stream plays from.
 */
public class ServiceAddressInfo {
    public String url;
}
