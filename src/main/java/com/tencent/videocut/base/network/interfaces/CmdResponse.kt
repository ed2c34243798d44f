/*
 * Carries one command call's result: identifiers, return code, message, optional protobuf head and
 * raw body bytes.
 */
package com.tencent.videocut.base.network.interfaces

import com.google.protobuf.ByteString
import com.tencent.trpcprotocol.weishi.common.appHeader.ResponseHead

data class CmdResponse(
    val seqId: String = "",
    val cmd: String = "",
    val retCode: Int = -1,
    val resultMsg: String = "",
    val header: ResponseHead? = null,
    val body: ByteString? = null,
) {

    /**
     * A null body and an empty body both count as missing.
     */
    private val hasResponseBody: Boolean
        get() = body?.isEmpty == false

    val isSuccessful: Boolean
        get() = retCode == 0 && hasResponseBody

    override fun toString(): String {
        // Prints only the body's class, not its bytes, and leaves out retCode.
        return "CmdResponse(seqId=$seqId, cmd='$cmd', header=(ret=${header?.ret}, msg=${header?.msg}) body=${body?.let { it::class.java }}, resultMsg='$resultMsg')"
    }
}
