package com.velbetec.novilogger.io.models

/**
 * One sample of the app's use of the device: CPU in percent and memory in MB.
 */
data class PerformanceLoggingModel(
    val tag: String?,
    val device: String?,
    val cpuUsage: Int,
    val memoryUsage: Int
)
