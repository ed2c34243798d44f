package com.tencent.minisdk.livemonitorinterface;

/** The anchor's upstream quality samples (loss, app memory, phone memory) since the last reset, and their averages. */
public class AnchorLiveUpStreamQuaBean {
    private int count;
    private long loss;
    private long appMem;
    private long phoneMem;

    public void accCount(int loss, long appMem, long phoneMem) {
        count++;
        this.loss += loss;
        this.appMem += appMem;
        this.phoneMem += phoneMem;
    }

    public long getAvgAppMem() {
        return count == 0 ? 0 : appMem / count;
    }

    public long getAvgLoss() {
        return count == 0 ? 0 : loss / count;
    }

    public long getAvgPhoneMem() {
        return count == 0 ? 0 : phoneMem / count;
    }

    public void reset() {
        count = 0;
        loss = 0;
        appMem = 0;
        phoneMem = 0;
    }
}
