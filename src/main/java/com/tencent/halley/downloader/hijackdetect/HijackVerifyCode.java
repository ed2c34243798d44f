/*
 * Named result codes for hijack verification: 0 is success, -1 a feature MD5 mismatch, and 1 to 7
 * other failures such as a bad range, cancel or jump.
 */
package com.tencent.halley.downloader.hijackdetect;

public class HijackVerifyCode {
    public static final int E_CalMd5Error = 6;
    public static final int E_ErrorRange = 2;
    public static final int E_JumpHappen = 7;
    public static final int E_Md5NotEqual = -1;
    public static final int E_NoVarifyPair = 3;
    public static final int E_RequestCancel = 5;
    public static final int E_RequestFailed = 4;
    public static final int E_Succ = 0;
    public static final int E_TaskException = 1;
}
