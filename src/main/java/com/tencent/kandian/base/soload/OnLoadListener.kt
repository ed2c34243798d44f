package com.tencent.kandian.base.soload

/**
 * The end of a native library load or download: 0 is success, otherwise one of SoLoadManager's codes.
 */
fun interface OnLoadListener {
    fun onLoadResult(resCode: Int, loadExtResult: LoadExtResult?)
}

/**
 * What went wrong, for a result other than 0.
 */
class LoadExtResult(val message: String) {
    override fun toString() = message
}
