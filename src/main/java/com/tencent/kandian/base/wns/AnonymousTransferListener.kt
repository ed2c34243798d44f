package com.tencent.kandian.base.wns

import com.tencent.wnsnetsdk.client.WnsClient

/**
 * Told the result of an anonymous WNS transfer.
 */
abstract class AnonymousTransferListener : WnsClient.TransferAnonymousCallback
