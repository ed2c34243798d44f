package com.tencent.kandian.biz.wallet

/** The outcome of a recharge in the wallet's pay page, sent on LifecycleEventBus; 0 is paid. */
class MidasPayEvent(val payResult: Int)
