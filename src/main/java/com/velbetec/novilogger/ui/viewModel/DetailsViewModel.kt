/*
 * Serves the details screen. The id passed in the intent is looked up through NoviLogger's network
 * manager. The record is then split into three lists of title/value pairs, for request, response
 * and info. The selected tab lives in LiveData so it survives a configuration change, and
 * observers get it again. Every null field becomes an empty string, so each row always has a value
 * to show.
 */
package com.velbetec.novilogger.ui.viewModel

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The details screen of one recorded request: the selected tab, and the request, response and
 * info rows shown as title/value pairs.
 */
class DetailsViewModel : ViewModel() {
    private val tabPositionStream = MutableLiveData<Int?>()

    var tabPosition: Int?
        get() = tabPositionStream.value
        set(value) {
            // LiveData.setValue has to be called on the main thread.
            tabPositionStream.value = value
        }

    fun observeTabPosition(owner: LifecycleOwner, observer: Observer<Int?>) {
        tabPositionStream.observe(owner, observer)
    }

    /** The record whose id the network list put in the intent under "DETAILS". */
    fun getNetworkModel(intent: Intent): NetworkLoggingModel {
        // A missing extra throws IllegalStateException with this message.
        val id = checkNotNull(intent.getStringExtra("DETAILS")) { "No log id given" }
        // The database read runs on the calling thread. A record removed by clearDB or an age
        // limit throws IllegalStateException here.
        return checkNotNull(NoviLogger.shared.networkManager.getItem(id)) { "No log with id $id" }
    }

    /**
     * Titles and order here fix the order of the rows on the request tab.
     */
    fun getRequestData(model: NetworkLoggingModel): List<Pair<String, String>> = listOf(
        "Url" to model.url.orEmpty(),
        "Method" to model.method.orEmpty(),
        "Headers" to model.requestHeaders.orEmpty(),
        "Body" to model.responseBody.orEmpty()
    )

    fun getResponseData(model: NetworkLoggingModel): List<Pair<String, String>> = listOf(
        "Code" to (model.responseCode?.toString() ?: ""),
        "Status" to model.statusMessage.orEmpty(),
        "Headers" to model.responseHeaders.orEmpty(),
        "Body" to model.message.orEmpty(),
        "Error" to model.errorMessage.orEmpty()
    )

    fun getInfoData(model: NetworkLoggingModel): List<Pair<String, String>> = listOf(
        "Tag" to model.tag.orEmpty(),
        "Time" to (model.timeOccured?.toLongOrNull()?.let { SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date(it)) } ?: ""),
        "Duration" to (model.duration?.let { "$it ms" } ?: ""),
        "Type" to (LogType.values().firstOrNull { it.id == model.type }?.name ?: ""),
        "Reason" to (LogReason.values().firstOrNull { it.id == model.reason }?.name ?: ""),
        "User" to model.extra1.orEmpty(),
        "Version" to model.version.orEmpty(),
        "Server" to model.encryptedIp.orEmpty()
    )
}
