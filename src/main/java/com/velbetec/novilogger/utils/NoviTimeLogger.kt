/*
 * Keeps start times and finished durations in two maps keyed by an int. stopTimer moves a key from
 * the start map to the duration map, and fetch removes it. The concurrent maps let different
 * threads start, stop and fetch.
 */
package com.velbetec.novilogger.utils

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/**
 * Times requests by key: startTimer and stopTimer bracket a call, fetch hands out its duration in
 * ms once.
 */
object NoviTimeLogger {
    private val starts = ConcurrentHashMap<Int, Long>()
    private val durations = ConcurrentHashMap<Int, Long>()

    fun startTimer(key: Int) {
        // Starting a key again overwrites its earlier start.
        starts[key] = SystemClock.elapsedRealtime()
    }

    /** Does nothing for a key that was not started. */
    fun stopTimer(key: Int) {
        starts.remove(key)?.let { durations[key] = SystemClock.elapsedRealtime() - it }
    }

    /**
     * A second fetch for the same key returns null until the key is timed again.
     */
    fun fetch(key: Int): Long? = durations.remove(key)
}
