package com.tencent.kandian.config.remote.legacy

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

object AladdinParseUtils {
    /**
     * A config's content is a list of elements, <key>value</key>; each becomes one pair. Null or
     * malformed content gives the pairs read before the fault.
     */
    fun parseContentXml(payload: String?): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        if (payload.isNullOrBlank()) return result
        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader("<config>$payload</config>"))
            var key: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> key = if (parser.depth == 2) parser.name else null
                    XmlPullParser.TEXT -> key?.let { result[it] = parser.text.trim() }
                    XmlPullParser.END_TAG -> key = null
                }
                event = parser.next()
            }
        } catch (e: Exception) {
            // keep what was read
        }
        return result
    }
}
