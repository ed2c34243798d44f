/*
 * Holds one traceroute hop: the reported address and its time in milliseconds.
 */
package com.tencent.raftlog.sdk.utils

class TraceInfo(var ip: String, var time: Float)
