package com.tencent.ilivesdk.balanceservice_interface;

public interface BalanceServiceAdapter {
}
