/*
 * Integer result codes shared by database helpers, with negative values for failures.
 */
package com.tencent.yybsdk.apkpatch.storage.helper;

/*
* Database operation result code
* */
public class DBResult {
    public static final int RET_NOCHANGE = 0;
    public static final int RET_OBJECTNULL = -1;
    public static final int RET_EXCEPTION = -2;
}
