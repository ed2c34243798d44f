/*
 * Approximates traceroute by running the system ping with growing TTL values and parsing its text
 * output. traceRoute calls ping once per hop and reads either an intermediate router address or
 * the destination's reply. It stops at the destination or after 32 hops.
 */
package com.tencent.raftlog.sdk.utils

import com.tencent.raftlog.sdk.RFLHelper
import java.util.regex.Pattern

object TraceRouteUtils {

    private const val MAX_TTL = 32 //最大跳数
    private const val MATCH_PING_IP = "(?<=From )(?:[0-9]{1,3}\\.){3}[0-9]{1,3}"
    private const val MATCH_PING_IP_FINAL = "(?<=from ).*(?=: icmp_seq=1 ttl=)"
    private const val MATCH_PING_TIME = "(?<=time=).*(?= ms)"

    const val TRACE_ROUTE_TAG = "raftlog_TraceRouteUtils"

    /**
     * ping 主机
     */
    @JvmStatic
    fun ping(host: String, ttl: Int): String {
        try {
            // 以参数数组执行，避免 host 中的空白注入额外参数
            val commend = arrayOf("ping", "-c", "1", "-t", ttl.toString(), "-w", "1", host)
            val ping = Runtime.getRuntime().exec(commend)
            // waitFor blocks until ping exits, so the whole output is read afterwards; any failure
            // returns an empty string.
            RFLHelper.d(TRACE_ROUTE_TAG, "ping status = ${ping.waitFor()}, host = $host, ttl = $ttl")
            val inputStream = ping.inputStream
            val bytes = inputStream.use { it.readBytes() }
            val lines = String(bytes)
            ping.destroy()
            return lines
        } catch (e: Exception) {
            RFLHelper.d(TRACE_ROUTE_TAG, "ping exception e = ${e.message}")
        }
        return ""
    }

    /**
     * 追踪路由
     */
    @JvmStatic
    fun traceRoute(host: String): List<TraceInfo> {
        var reachedHost = false //当前ping的地址 是否为目的主机
        val traceInfos = ArrayList<TraceInfo>()
        var ttl = 1
        while (!reachedHost && ttl <= MAX_TTL) {
            try {
                var time = System.currentTimeMillis()
                var text = ping(host, ttl)
                // Wall-clock duration of the ping call in ms as a Float, including process start;
                // it is kept only for hops that are not the destination.
                var pintTime = (System.currentTimeMillis() - time) / 1F
                // Incremented before parsing, so an exception below still advances the loop; as a
                // result, the logged ttl is one above the probed one.
                ttl++
                //icmp_seq=1 ttl=33  time=273 ms
                val maxPattern = Pattern.compile(MATCH_PING_IP)
                val maxPatternFinal = Pattern.compile(MATCH_PING_IP_FINAL)
                val compileTime = Pattern.compile(MATCH_PING_TIME)
                val matcher = maxPattern.matcher(text)
                val mFinalAtcher = maxPatternFinal.matcher(text)
                val time2 = compileTime.matcher(text)
                val ip = when {
                    mFinalAtcher.find() -> {
                        if (time2.find()) {
                            pintTime = time2.group().toFloat()
                        }
                        reachedHost = true
                        mFinalAtcher.group()
                    }
                    matcher.find() -> matcher.group()
                    else -> "Unknown host"
                }
                traceInfos.add(TraceInfo(ip, pintTime))
                RFLHelper.d(TRACE_ROUTE_TAG, "traceRoute ip = $ip, host = $host, ttl = $ttl, pintTime = $pintTime")
            } catch (e: Exception) {
                RFLHelper.d(TRACE_ROUTE_TAG, "traceRoute exception, e = ${e.message}")
            }

        }
        RFLHelper.d(TRACE_ROUTE_TAG, "traceRoute finish")
        return traceInfos
    }
}
