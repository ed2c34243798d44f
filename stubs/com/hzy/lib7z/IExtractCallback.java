// Stand-in for the p7zip Android binding's callback (com.hzy.lib7z.IExtractCallback).
package com.hzy.lib7z;

public interface IExtractCallback {
    void onStart();

    void onGetFileNum(int fileNum);

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
