/*
 * Contract for sending one event code with its string parameters.
 */
package com.tencent.kandian.base.report

interface IReportRequest {

    fun report(eventCode: String, params: HashMap<String, String>)

}
