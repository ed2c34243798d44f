/*
 * Declares a sink that receives a named event together with string key-value parameters.
 */
package com.tencent.kandian.log

interface IReport {
    fun report(event: String, params: Map<String, String>)
}
