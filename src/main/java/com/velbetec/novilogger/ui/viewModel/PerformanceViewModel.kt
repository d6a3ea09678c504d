/*
 * Each getData call measures CPU time and wall time against the values kept from the last call. It
 * turns the difference into a percentage of all cores and also reads the heap in use. It then
 * posts the result as a one-item list to observers. The first sample covers the time since the
 * view model was created.
 */
package com.velbetec.novilogger.ui.viewModel

import android.os.Build
import android.os.Process
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velbetec.novilogger.io.models.PerformanceLoggingModel

/**
 * Samples the app's CPU and memory use; each getData posts one new sample, its CPU share taken
 * over the time since the previous sample.
 */
class PerformanceViewModel : ViewModel() {
    private val dataStream = MutableLiveData<List<PerformanceLoggingModel>>()
    /**
     * This is the baseline for the first sample, taken when the view model is constructed.
     */
    private var lastCpuTime = Process.getElapsedCpuTime()
    private var lastWallTime = SystemClock.elapsedRealtime()

    fun observe(owner: LifecycleOwner, observer: Observer<List<PerformanceLoggingModel>>) {
        dataStream.observe(owner, observer)
    }

    fun getData() {
        val cpuTime = Process.getElapsedCpuTime()
        val wallTime = SystemClock.elapsedRealtime()
        val cores = Runtime.getRuntime().availableProcessors()
        // For example, 500 ms of CPU over 1000 ms of wall time on 4 cores gives 500 × 100 / 4000 =
        // 12. If no wall time has passed, the result is 0, which avoids dividing by zero.
        val cpuUsage = if (wallTime > lastWallTime) ((cpuTime - lastCpuTime) * 100 / ((wallTime - lastWallTime) * cores)).toInt() else 0
        lastCpuTime = cpuTime
        lastWallTime = wallTime
        val runtime = Runtime.getRuntime()
        // Used heap in whole MB, rounded down. For example, 52,428,800 bytes gives 50.
        val memoryUsage = ((runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)).toInt()
        // setValue must run on the main thread. Each call replaces the list instead of adding to
        // it.
        dataStream.value = listOf(PerformanceLoggingModel("Performance", "${Build.MANUFACTURER} ${Build.MODEL}", cpuUsage, memoryUsage))
    }
}
