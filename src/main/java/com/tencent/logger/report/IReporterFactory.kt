package com.tencent.logger.report

/**
 * Receives each event that Reporter sends: its code and its parameters as text.
 */
interface IReporterFactory {
    fun report(eventCode: String, params: Map<String, String>?)
}
