/*
 * A punished user's profile and the time the punishment ends.
 */
package com.tencent.ilivesdk.supervisionservice_interface.model;

public class PunishedUserInfo {
    public SpvSimpleUserInfo userInfo;
    public long endTime;
}
