package com.tencent.logger.report

import org.json.JSONObject

/**
 * One report event: Reporter.eventCode(code).addParam(k, v).report() hands the code and the
 * parameters to the reporter given to init. Without one, report() does nothing.
 */
class Reporter private constructor(private val eventCode: String) {

    private val params = LinkedHashMap<String, String>()

    fun addParam(key: String, value: Any?): Reporter = apply { params[key] = value.toString() }

    /**
     * Adds every key of a JSON object; text that is no JSON object adds nothing.
     */
    fun addJSONParams(json: String?): Reporter = apply {
        val obj = try {
            JSONObject(json ?: return@apply)
        } catch (e: org.json.JSONException) {
            return@apply
        }
        obj.keys().forEach { params[it] = obj.opt(it).toString() }
    }

    fun report() {
        factory?.report(eventCode, params)
    }

    companion object {
        @Volatile
        private var factory: IReporterFactory? = null

        @JvmStatic
        fun init(reporterFactory: IReporterFactory?) {
            factory = reporterFactory
        }

        @JvmStatic
        fun eventCode(eventCode: String): Reporter = Reporter(eventCode)
    }
}
