/*
 * Holds a user's profile fields, with gender as an enum over int codes. toString prints only the
 * uid, nick, gender, explicit uid, client type and business uid.
 */
package com.tencent.ilivesdk.userinfoservice_interface.model;

/**
 * A user as the live backend describes them.
 */
public class UserInfo {
    public enum Gender {
        UNKNOWN(0),
        MAN(1),
        WOMAN(2);

        /**
         * Public, so callers can read the int code back from a Gender.
         */
        public final int value;

        Gender(int value) {
            this.value = value;
        }

        /**
         * UNKNOWN for a value that is no gender.
         */
        public static Gender valueOf(int value) {
            for (Gender gender : values()) {
                if (gender.value == value) {
                    return gender;
                }
            }
            return UNKNOWN;
        }
    }

    public long uid;
    public String nick;
    /**
     * Starts as UNKNOWN, so a user whose gender is never set has no null gender.
     */
    public Gender gender = Gender.UNKNOWN;
    public String signature;
    public long explicitUid;
    public String headKey;
    public long headTimestamp;
    public String headUrl;
    public long fanQun;
    public String awardWidgetUrl;
    public String residentCity;
    public int clientType;
    public String businessUid;

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", nick=" + nick + ", gender=" + gender + ", explicitUid=" + explicitUid
                + ", clientType=" + clientType + ", businessUid=" + businessUid + "}";
    }
}
