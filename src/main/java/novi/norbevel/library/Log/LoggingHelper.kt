package novi.norbevel.library.Log

import android.util.Log
import kotlin.math.pow

/**
 * Helper function for measurement of heavies calculation running time.
 * It runs the callback, logs the string it returns to Studio logcat, then logs
 * the elapsed time in milliseconds.
 *
 * @param callBack: function with a reference returned Log message.
 *
 * ~Usage:
 *
 * logPrintRunTime{
 *      functionCall( args)
 *      ...
 *      "logcat Message \n new line message"
 *  }
 *
 */

fun logPrintRunTime(callBack: () -> String?) {
    // nanoTime is monotonic; dividing the difference by 10^6 gives milliseconds, e.g. 2,500,000 ns
    // logs as 2.5 mS.
    val startingTime = System.nanoTime() // Time Measurement starts

    Log.e("", " =========================================================")

    // Timing includes the callback's work plus the separator log above, so the reported span
    // covers whatever the block computes before returning its message.
    val message = callBack.invoke()// Logging Function()

    // A null return skips the message line, but the elapsed time is still logged.
    message?.let { Log.e("Running time", it) } // print Logging message in Logcat

    // Measurement tool
    Log.e(
        "Measure",
        "TASK took : " + (System.nanoTime() - startingTime) / 10.0.pow(6.0) + "mS\n"
    ) // ends when print in Log is completed

    Log.e("", " =========================================================")
}


/**
 * Helper function for time measurement of a task
 * @param callBack: Execute Task  call execution here
 * & prints task run time in milli second in Logcat in Studio
 *
 * ~Usage:
 *
 * logRunTime{
 *      functionCall( args)
 *      ...
 *      logic in between
 *      ...
 *      moreFunctionalLogic()
 * }
 *
 */

fun logRunTime(callBack: () -> Unit) {
    val startingTime = System.nanoTime() // Time Measurement starts
    // Only the callback runs between the start mark and the measurement, so separators here are
    // not counted in the elapsed time.
    callBack.invoke() // Logging Function()

    Log.e("", " =========================================================")

    // Measurement tool
    Log.e(
        "Measure",
        "TASK took : " + (System.nanoTime() - startingTime) / 10.0.pow(6.0) + "mS\n"
    ) // ends when callback is completed

    Log.e("", " =========================================================")
}
