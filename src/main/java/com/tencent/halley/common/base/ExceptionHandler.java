/*
 * Turns a network exception into an error code and message on this object. It replaces them with a
 * fixed code when doze mode, a dead network or a failed online check explains the failure.
 */
package com.tencent.halley.common.base;

public class ExceptionHandler {
    public int errorCode = 0;
    public String errorInfo = "";

    public ExceptionHandler handleNetworkException(int errorCode, Throwable e) {
        this.errorCode = errorCode;
        errorInfo = e.getClass().getName() + "," + e.getLocalizedMessage();

        if (ApnInfo.isDozeMode()) {
            this.errorCode = -288;
            errorInfo = "";
            return this;
        }

        // The APN state is refreshed before isNetworkOk reads it.
        ApnInfo.updateApn();
        if (!ApnInfo.isNetworkOk()) {
            this.errorCode = -4;
            errorInfo = "";
            return this;
        }

        // isOnline can block the caller for up to five seconds while a pool thread tries a socket
        // connection.
        if (!OnlineChecker.isOnline()) {
            this.errorCode = -3;
            errorInfo = "";
            return this;
        }
        return this;
    }
}
