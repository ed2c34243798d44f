/*
 * Carries one page of material results together with the paging state needed to request more.
 */
package com.tencent.videocut.entity

data class MaterialPageResult(
        /**
         * 素材列表
         */
        val materials: List<MaterialEntity>,
        /**
         * 附加信息
         */
        val attachInfo: String,
        /**
         * 是否为最后一页
         */
        val isFinish: Boolean
) {
    companion object {
        /**
         * Builds a single final page with empty attach info.
         */
        fun create(materials: List<MaterialEntity>) = MaterialPageResult(materials, "", true)
    }
}
