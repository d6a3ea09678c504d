/*
 * Backs the settings panel. The three switches write straight into NoviLogger.shared, which other
 * code such as PrintLogger reads. The time spinner turns a position into an age limit and deletes
 * older records in the background.
 */
package com.velbetec.novilogger.ui.viewModel

import androidx.lifecycle.ViewModel
import com.velbetec.novilogger.NoviLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The settings panel of the logger: its switches and the time range of the kept records.
 */
class MainViewModel : ViewModel() {

    /** Hours of records kept for each position of the time spinner. */
    private val cacheLimitsInHours = listOf(24L, 12L, 6L, 1L)

    /** Drops the records older than the chosen range; unknown positions change nothing. */
    fun cacheLimitSelected(position: Int) {
        val hours = cacheLimitsInHours.getOrNull(position) ?: return
        // For position 2, the limit is now minus 6 × 3,600,000 = 21,600,000 ms.
        val limit = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)
        // The delete runs on the IO dispatcher, so the caller is not blocked by the database.
        CoroutineScope(Dispatchers.IO).launch { NoviLogger.shared.networkManager.deleteOlderThan(limit) }
    }

    fun toggleLogcat(isChecked: Boolean) {
        NoviLogger.shared.logcatEnabled = isChecked
    }

    fun toggleDatabase(isChecked: Boolean) {
        NoviLogger.shared.databaseEnabled = isChecked
    }

    fun toggleAutoSend(isChecked: Boolean) {
        NoviLogger.shared.autoSendEnabled = isChecked
    }
}
