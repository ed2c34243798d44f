/* Stand-in for the COS SDK's states of a transfer. */
package com.tencent.cos.xml.transfer

enum class TransferState {
    WAITING, IN_PROGRESS, PAUSED, RESUMED_WAITING, COMPLETED, FAILED, CANCELED
}
