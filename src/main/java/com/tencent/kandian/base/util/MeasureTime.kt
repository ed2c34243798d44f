package com.tencent.kandian.base.util

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * A named stopwatch (uptime milliseconds): start, named stops, end. MeasureTime.get(key) gives the
 * same stopwatch for a key everywhere in the process.
 */
class MeasureTime private constructor() {

    data class Stop(val name: String, val timeMills: Long)

    class Time(private val mills: Long) {
        fun inUnit(unit: TimeUnit): Long = unit.convert(mills, TimeUnit.MILLISECONDS)
    }

    class Cost(val time: Time)

    /**
     * The start and the stops of one measure, and when it ended; empty when it never started.
     */
    class Stops(private val stops: List<Stop>, val endMills: Long) : List<Stop> by stops

    private val stops = mutableListOf<Stop>()

    @Volatile
    var started = false
        private set

    /** Duration of the last ended measure. */
    var cost = Cost(Time(0))
        private set

    @Synchronized
    fun start(timeMills: Long = SystemClock.uptimeMillis()): MeasureTime {
        stops.clear()
        stops += Stop("start", timeMills)
        started = true
        return this
    }

    /** Ignored when not started. */
    @Synchronized
    fun addStop(name: String = "", timeMills: Long = SystemClock.uptimeMillis()): MeasureTime {
        if (started) stops += Stop(name, timeMills)
        return this
    }

    /** Ends the measure and resets the stopwatch. */
    @Synchronized
    fun end(timeMills: Long = SystemClock.uptimeMillis()): Stops {
        val result = Stops(if (started) stops.toList() else emptyList(), timeMills)
        cost = Cost(Time(result.duration()))
        stops.clear()
        started = false
        return result
    }

    companion object {
        private val measures = ConcurrentHashMap<String, MeasureTime>()

        @JvmStatic
        operator fun get(key: String): MeasureTime = measures.getOrPut(key) { MeasureTime() }
    }
}

/** From the start to the end of a measure; 0 when it never started. */
fun MeasureTime.Stops.duration(): Long = if (isEmpty()) 0 else endMills - first().timeMills
