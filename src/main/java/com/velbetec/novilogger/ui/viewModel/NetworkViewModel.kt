/*
 * Holds the network log records loaded from NoviLogger's network manager and publishes filtered
 * views of them through dataStream. getData fills the cached data list and posts it.
 * networkCodeSelected and search each store one half of the filter state, the status or the
 * keyword, then rerun filterAtCodeRange with both, so the two filters combine. Loading, clearing,
 * filtering and exporting each start a new IO coroutine, and results go out with postValue, so
 * observers added through observe receive them on the main thread. exportDB writes the cached
 * list, not the filtered view, as JSON text files of up to 1000 records each.
 */
package com.velbetec.novilogger.ui.viewModel

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.ui.viewModel.NetworkStatus.code200
import com.velbetec.novilogger.ui.viewModel.NetworkStatus.code300
import com.velbetec.novilogger.ui.viewModel.NetworkStatus.code400
import com.velbetec.novilogger.ui.viewModel.NetworkStatus.code500
import com.velbetec.novilogger.ui.viewModel.NetworkStatus.codeAll
import com.velbetec.novilogger.ui.viewModel.NetworkStatus.codeNot200
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow

/**
 * View model for network requests.
 * This View model contains all the filtering and search implementation and data collection for Network Requests
 * @param app Application instance
 * @see AndroidViewModel
 * @see NetworkManager
 * */

class NetworkViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * dataStream carries the list observers display, while data is the unfiltered cache that every
     * filter run starts from.
     */
    internal val dataStream = MutableLiveData<List<NetworkLoggingModel?>?>()
    internal var data: List<NetworkLoggingModel?>? = emptyList()
    /**
     * networkStatus and keyWord persist between calls, so changing one filter reapplies the other.
     */
    private var networkStatus = codeAll
    private var keyWord = ""
    /**
     * Maximum number of records written into a single export file.
     */
    private val itemsSizeExportThreshold = 1000
    /**
     * Set to true once every file of an export has been written.
     */
    private val showExportSuccess: MutableLiveData<Boolean> = MutableLiveData()
    fun observe(owner: LifecycleOwner, observer: Observer<List<NetworkLoggingModel?>?>) {
        dataStream.observe(owner, observer)
    }

    /** Retrieve data from the network manager */
    fun getData() {
        CoroutineScope(Dispatchers.IO).async {
            this@NetworkViewModel.let {
                // await suspends until the manager's result is ready, and the assignment replaces
                // the cache that later filters read.
                it.data = NoviLogger.shared.networkManager.getData().await()
                it.dataStream.postValue(data)
            }
        }
    }

    /**
     * Updates network status and filters the data based on the currently selected [NetworkStatus]
     * @param code [NetworkStatus]
     * @see [NetworkStatus]
     * */
    fun networkCodeSelected(code: NetworkStatus) {
        networkStatus = code
        when (code) {
            codeAll -> {
                filterAtCodeRange(null, null, keyWord)
            }
            code200 -> {
                filterAtCodeRange(200, 299, keyWord)
            }
            code300 -> {
                filterAtCodeRange(300, 399, keyWord)
            }
            code400 -> {
                filterAtCodeRange(400, 499, keyWord)
            }
            code500 -> {
                filterAtCodeRange(500, 599, keyWord)
            }
            codeNot200 -> {
                // The range starts at 201, so only a code of exactly 200 is excluded: 204 and 404
                // both pass, while 200 does not.
                filterAtCodeRange(201, 599, keyWord)
            }
        }
    }

    /**
     * Filters items based on the search input.
     * Filter the data based on the currently selected [NetworkStatus] and the
     * search input field.
     * @param keyWord Search keyword
     * */
    fun search(keyWord: String) {
        this.keyWord = keyWord
        // Uses the same status-to-range mapping as networkCodeSelected, but with the stored status
        // and the new keyword.
        when (networkStatus) {
            codeAll -> {
                filterAtCodeRange(null, null, keyWord)
            }
            code200 -> {
                filterAtCodeRange(200, 299, keyWord)
            }
            code300 -> {
                filterAtCodeRange(300, 399, keyWord)
            }
            code400 -> {
                filterAtCodeRange(400, 499, keyWord)
            }
            code500 -> {
                filterAtCodeRange(500, 599, keyWord)
            }
            codeNot200 -> {
                filterAtCodeRange(201, 599, keyWord)
            }
        }
    }

    /** Removes all the records and reloads the data */
    fun cleadDataBase() {
        CoroutineScope(Dispatchers.IO).async {
            flow {

                try {
                    NoviLogger.shared.networkManager.clearDB()
                    data = NoviLogger.shared.networkManager.getData().await()
                    // Emits only when the reload returns a non-null list; any exception ends the
                    // flow without emitting, so dataStream keeps its previous value.
                    data?.let { emit(it) }
                } catch (exception: Exception) {
                }
            }.collect {
                dataStream.postValue(it)
            }
        }
    }

    /** Exports records as a text file in Download folder */
    fun exportDB() {
        CoroutineScope(Dispatchers.IO).async {
            // Takes one reference to the cache, so a reassignment of data during the export does
            // not change what gets written.
            val allData = data
            if (allData.isNullOrEmpty()) return@async
            saveDataAtFile(allData)
        }
    }

    private fun saveDataAtFile(allData: List<NetworkLoggingModel?>) {
        if (allData.size > itemsSizeExportThreshold) {
            // Worked example: 2500 records give i = 0, 1, 2 and the ranges [0,1000), [1000,2000)
            // and [2000,2500), with the last end clamped to the list size.
            for (i in 0..allData.size / itemsSizeExportThreshold) {
                val subPosition = i * itemsSizeExportThreshold
                var end = subPosition + itemsSizeExportThreshold
                if (end > allData.size) {
                    end = allData.size
                }
                makeFile(allData.toTypedArray().copyOfRange(subPosition, end).toList(), i)
            }
            showExportSuccess.postValue(true)
        } else {
            makeFile(allData, 0)
            showExportSuccess.postValue(true)
        }
    }

    /**
     * The file name holds the time to the minute. Counter 0 adds no suffix, and any other counter
     * adds "(counter)", so chunks written in the same minute get distinct names.
     */
    private fun makeFile(allData: List<NetworkLoggingModel?>, counter: Int? = null) {
        val dir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
        val date = Calendar.getInstance().time
        val dateFormatForCreateFolder = SimpleDateFormat("dd_MMM_yyyy_HH_mm", Locale.getDefault())
        val nowDate = dateFormatForCreateFolder.format(date)
        var fileName =
            "noviNetworkLoggerDB_$nowDate${if (counter != 0) "($counter)" else ""}.txt"
        val path = "$dir/$fileName"
        val logFile = File(path)
        val gson = Gson()
        // use closes the whole writer chain, flushing the single JSON line to the file.
        PrintWriter(BufferedWriter(OutputStreamWriter(FileOutputStream(logFile), Charsets.UTF_8)))
            .use {
                val backToData = gson.toJson(allData)
                it.println(backToData.toString())
            }
    }

    private fun filterAtCodeRange(start: Int?, end: Int?, key: String) {
        CoroutineScope(Dispatchers.IO).async {
            flow {
                try {
                    // Reloads only when the cache is empty. A null cache is not reloaded, and the
                    // result emitted for it is null.
                    if (data?.isEmpty() == true) {
                        data = NoviLogger.shared.networkManager.getData().await() ?: emptyList()
                    }
                    val filteredSequence = data?.asSequence()?.filter {
                        if (key.isNotEmpty()) {
                            // The keyword match is a case-sensitive substring test on the url. A
                            // null record or url makes !! throw, and the catch then ends this run
                            // without posting.
                            it?.url?.contains(key)!!
                        } else true

                    }
                    if (start == null && end == null) {
                        val result = filteredSequence?.toList()
                        this.emit(result)
                    } else {
                        // Keeps only the records whose response code lies within [start, end]
                        val result = filteredSequence?.filter {
                            // A missing response code counts as 0, so it falls outside every
                            // range. For 400..499, a 404 is kept and a record with no code is
                            // dropped.
                            val code = it?.responseCode ?: 0
                            (start == null || code >= start) && (end == null || code <= end)
                        }?.toList()
                        this.emit(result)
                    }
                } catch (exception: Exception) {
                }
            }.collect {
                dataStream.postValue(it)
            }
        }
    }
}
