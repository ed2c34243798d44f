package com.tencent.ilive.giftpanelcomponent_interface.callback;

/**
 * 充值回调
 */
public interface ChargeCallback {
    /**
     * 充值成功
     *
     * @param leftBalance 充值完成后钻石余额
     */
    void onChargeOk(long leftBalance);

    /**
     * 充值失败
     *
     * @param errCode 错误码
     * @param errMsg  错误码描述
     */
    void onChargeError(int errCode, String errMsg);
}
