package com.tencent.tavcam.draft.utils;

/**
 * The account whose drafts are read and written. The capture SDK keeps no login of its own, so
 * every draft belongs to one local account.
 */
public class AccountUtils {
    public static final String LOCAL_ACCOUNT = "local";

    public static String getAccountId() {
        return LOCAL_ACCOUNT;
    }
}
