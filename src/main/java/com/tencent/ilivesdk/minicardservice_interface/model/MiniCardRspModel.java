/*
 * Card content handed to onFetchMiniCardSuccess: profile fields and fan and follow totals, as
 * plain public fields with no checks and no defaults beyond Java's zero, false and null.
 */
package com.tencent.ilivesdk.minicardservice_interface.model;

public class MiniCardRspModel {
    public String logoUrl;
    public String userNick;
    public int userGender;
    public String residentCity;
    /** 1 when the asking user follows the card's user. */
    public int isFollowed;
    public long explicitUid;
    public int totalFans;
    public int totalFollows;
    public long hotValue;
    public long heroValue;
    public String userFromStr;
    public boolean isGuest;
}
