/*
 * A user's short profile for supervision: uid, nick, signature, head image and gender.
 * Gender.valueOf(int) matches an int code against each constant's value, so an unmatched code such
 * as 7 gives UNKNOWN.
 */
package com.tencent.ilivesdk.supervisionservice_interface.model;

public class SpvSimpleUserInfo {
    public long uid;
    public Gender gender;
    public String nick;
    public String signature;
    public String headUrl;
    public String headKey;

    public enum Gender {
        UNKNOWN(0),
        MAN(1),
        WOMAN(2);

        private final int value;

        Gender(int value) {
            this.value = value;
        }

        public static Gender valueOf(int value) {
            for (Gender gender : values()) {
                if (gender.value == value) {
                    return gender;
                }
            }
            return UNKNOWN;
        }
    }
}
