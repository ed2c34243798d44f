/*
 * Holds five string render parameters for patches, each defaulting to a zero value.
 */
package com.tencent.kandian.base.monet.data

data class PatchRenderParams(
    var patchCount: String = "0",
    var patchTypeStr: String = "0",
    var patchLocDesc1: String = "0.0",
    var patchLocDesc2: String = "0.0",
    var patchLocDesc3: String = "0.0",
) {
    /**
     * With defaults this prints "0 ; 0 ; 0.0 ; 0.0 ; 0.0".
     */
    override fun toString(): String {
        return "$patchCount ; $patchTypeStr ; $patchLocDesc1 ; $patchLocDesc2 ; $patchLocDesc3"
    }
}
