/*
 * Provides logging shortcuts and named stopwatches that measure elapsed time between a start and a
 * stop call. Start records the current time per tag in lastTimeMap, and stop reads it without
 * removing it, so repeated stops measure laps from the same start. The level helpers and heyJ all
 * pass through hey with stack level 4, while http goes to log with its own tag.
 */
package com.pelberen.util

import android.util.Log

/**
 * log封装类
 */
object RDLog {
    private const val TAG = "RDTest"

    /**
     * The no-argument stopwatch overloads share this key, so passing the same string as a tag
     * shares that stopwatch.
     */
    private const val DEFAULT_STOPWATCH_TAG = "DEFAULT_STOPWATCH_TAG"

    /**
     * 是否不记录日志 不输出到控制台
     * @param stopLog 是否关闭
     */
    @JvmStatic fun stopLogging(stopLog: Boolean) {
        canLog = !stopLog
        // Clearing drops every running stopwatch start.
        lastTimeMap.clear()
    }
    private var canLog = true

    // 存储每个监控项目的 上一次调用的时间戳
    private val lastTimeMap = HashMap<String, Long>()

    @JvmStatic fun stopWatchStart() {
        lastTimeMap[DEFAULT_STOPWATCH_TAG] = System.currentTimeMillis()
        hey("stopWatch Start", Log.DEBUG, 4)
    }

    @JvmStatic fun stopWatchStart(tag: String) {
        // Starting a tag again overwrites its earlier start time.
        lastTimeMap[tag] = System.currentTimeMillis()
        hey("stopWatch [$tag] Start", Log.DEBUG, 4)
    }

    @JvmStatic fun stopWatchStart(tag: String, message: String) {
        lastTimeMap[tag] = System.currentTimeMillis()
        hey("stopWatch [$tag] Start, message = $message", Log.DEBUG, 4)
    }

    @JvmStatic fun stopWatchStop() {
        val now = System.currentTimeMillis()
        val lastTime = lastTimeMap[DEFAULT_STOPWATCH_TAG] ?: 0L
        hey("stopWatch Stop, Duration = " + formatDuration(lastTime, now), Log.DEBUG, 4)
    }

    @JvmStatic fun stopWatchStop(tag: String) {
        val now = System.currentTimeMillis()
        // A tag never started, or cleared by stopLogging, falls back to a start of 0.
        val lastTime = lastTimeMap[tag] ?: 0L
        hey("stopWatch [$tag] Stop, Duration = " + formatDuration(lastTime, now), Log.DEBUG, 4)
    }

    @JvmStatic fun stopWatchStop(tag: String, message: String) {
        val now = System.currentTimeMillis()
        val lastTime = lastTimeMap[tag] ?: 0L
        hey("stopWatch [$tag] Stop, Duration = " + formatDuration(lastTime, now) + ", message = $message", Log.DEBUG, 4)
    }

    private fun formatDuration(startTimeMillisecond: Long, stopTimeMillisecond: Long): String {
        // Example: 3725042 ms gives ms 42, totalSec 3725, sec 5, totalMin 62, min 2, totalHour 1,
        // hour 1, day 0, and the text "1hour, 2min, 5sec.42ms".
        val duration = stopTimeMillisecond - startTimeMillisecond
        val totalSec = duration / 1000
        val ms = duration % 1000
        val totalMin = totalSec / 60
        val sec = totalSec % 60
        val totalHour = totalMin / 60
        val min = totalMin % 60
        val day = totalHour / 24
        val hour = totalHour % 24

        val sb = StringBuilder()
        if (day > 0) {
            sb.append(day).append("day, ")
        }
        // The tests use the totals, so an exact day prints "1day, 0hour, 0min, 0sec.0ms".
        if (totalHour > 0) {
            sb.append(hour).append("hour, ")
        }
        if (totalMin > 0) {
            sb.append(min).append("min, ")
        }
        sb.append(sec).append("sec.").append(ms).append("ms")

        return sb.toString()
    }

    @JvmStatic fun d(msg: String) {
        hey(msg, Log.DEBUG, 4)
    }

    @JvmStatic fun i(msg: String) {
        hey(msg, Log.INFO, 4)
    }

    @JvmStatic fun e(msg: String) {
        hey(msg, Log.ERROR, 4)
    }

    @JvmStatic fun http(msg: String) {
        log("RDHttp", Log.DEBUG, msg)
    }

    @JvmStatic fun hey(msg: String = "", msgLv: Int = Log.DEBUG, stackLv: Int = 3) {
    }

    private fun log(tag: String, msgLv: Int, msg: String) {
    }

    private fun formatSizeByte(size: Long): String {
        // Exactly 1048576 bytes is not above the MB bound and prints "1024.00 KB"; 1536 prints
        // "1.50 KB", using the default locale's decimal separator.
        return if (size < 1024L) {
            size.toString() + " B"
        } else if (size > (1024 * 1024).toLong()) {
            String.format("%.2f", size.toFloat() / 1024f / 1024f) + " MB"
        } else {
            String.format("%.2f", size.toFloat() / 1024f) + " KB"
        }
    }

    @JvmStatic fun heyJ() {
        hey("", Log.DEBUG, 4)
    }

    @JvmStatic fun heyJ(msg: String) {
        hey(msg, Log.DEBUG, 4)
    }

    @JvmStatic fun memory(newRecOnly: Boolean) {

    }

    private var largestMemUsage = 0L
}
