// Stand-in for the RQD crash SDK's (com.tencent.feedback.eup) strategy: how many crash records are kept.
package com.tencent.feedback.eup;

public class CrashStrategyBean {
    public int maxStoredNum = 10;

    public int getMaxStoredNum() {
        return maxStoredNum;
    }

    public void setMaxStoredNum(int maxStoredNum) {
        this.maxStoredNum = maxStoredNum;
    }
}
