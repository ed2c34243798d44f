/*
 * Receives the connection in debug mode and checks whether it is an HTTPS connection.
 */
package com.tencent.raftlog.sdk.http

import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

internal fun setupDebugHttpsConnection(connection: URLConnection) {
    if (connection is HttpsURLConnection) {
    }
}
