// Stand-in for the WNS SDK's request and answer records (com.tencent.wnsnetsdk.ipc.RemoteData): what
// an anonymous transfer sends (command, business bytes, retries, timeout) and what comes back (the
// WNS code and the business bytes).
package com.tencent.wnsnetsdk.ipc;

public class RemoteData {

    public static class TransferArgs {
        private String anonymousId;
        private String uid;
        private String command;
        private byte[] busiData;
        private boolean needCompress;
        private boolean tlvFlag;
        private int retryCount;
        private int retryFlag;
        private long retryPkgId;
        private int timeout = 30000;

        public String getAnonymousId() { return anonymousId; }
        public void setAnonymousId(String anonymousId) { this.anonymousId = anonymousId; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getCommand() { return command; }
        public void setCommand(String command) { this.command = command; }
        public byte[] getBusiData() { return busiData; }
        public void setBusiData(byte[] busiData) { this.busiData = busiData; }
        public void setNeedCompress(boolean needCompress) { this.needCompress = needCompress; }
        public boolean isTlvFlag() { return tlvFlag; }
        public void setTlvFlag(boolean tlvFlag) { this.tlvFlag = tlvFlag; }
        public int getRetryCount() { return retryCount; }
        public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
        public int getRetryFlag() { return retryFlag; }
        public void setRetryFlag(int retryFlag) { this.retryFlag = retryFlag; }
        public long getRetryPkgId() { return retryPkgId; }
        public void setRetryPkgId(long retryPkgId) { this.retryPkgId = retryPkgId; }
        public int getTimeout() { return timeout; }
        public void setTimeout(int timeout) { this.timeout = timeout; }
    }

    public static class TransferResult {
        private final int wnsCode;
        private final byte[] bizBuffer;

        public TransferResult(int wnsCode, byte[] bizBuffer) {
            this.wnsCode = wnsCode;
            this.bizBuffer = bizBuffer;
        }

        /** 0 when the access server answered; otherwise the transport's error code. */
        public int getWnsCode() { return wnsCode; }

        /** The business server's answer, null on an error. */
        public byte[] getBizBuffer() { return bizBuffer; }
    }
}
