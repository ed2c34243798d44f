/*
 * Loads one bid by handing it to suspendLoadInternal.
 */
package com.tencent.kandian.offline

internal suspend fun OfflineService.suspendLoadTargetTask(bid: Int) = suspendLoadInternal(bid)
