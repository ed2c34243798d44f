/*
 * Keeps one process-wide balance in a static field: refreshLeftBalance overwrites it and
 * getLeftTBalance reads it back.
 */
package com.tencent.ilive.giftpanelcomponent;

public class BalanceHelper {

    private static final String TAG = "BalanceHelper";
    private static long mLeftTBalance = 0;

    public static long getLeftTBalance() {
        return mLeftTBalance;
    }

    public static void refreshLeftBalance(long balance) {
        mLeftTBalance = balance;
    }

}
