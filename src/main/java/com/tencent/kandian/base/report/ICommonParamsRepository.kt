/*
 * Supplies common report parameters and lets callers set launch-source values.
 */
package com.tencent.kandian.base.report

interface ICommonParamsRepository {

    fun getCommonParams(): Map<String, String>

    fun updateLaunchSource(launchSource: String, launchSource2nd: String)

}
