package com.tencent.kandian.base.offline.data

/**
 * A web resource kept offline, as OfflineWebResManager.find answers for an address.
 */
class OfflineWebRes
