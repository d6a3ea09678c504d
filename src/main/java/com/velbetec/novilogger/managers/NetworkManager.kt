/*
 * Stores each NetworkLoggingModel as a Gson JSON row keyed by its id, with its time in a separate
 * column. Reads decode the JSON back into models, newest first. clearDB and deleteOlderThan remove
 * rows. Only getData moves its work to the IO dispatcher; the other methods run on the calling
 * thread.
 */
package com.velbetec.novilogger.managers

import android.content.ContentValues
import android.content.Context
import com.google.gson.Gson
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.io.storage.LoggerDatabase
import com.velbetec.novilogger.io.storage.LoggerDatabase.Companion.COLUMN_DATA
import com.velbetec.novilogger.io.storage.LoggerDatabase.Companion.COLUMN_ID
import com.velbetec.novilogger.io.storage.LoggerDatabase.Companion.COLUMN_TIME
import com.velbetec.novilogger.io.storage.LoggerDatabase.Companion.TABLE_NETWORK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Keeps the recorded requests in the logger's database, newest first when read.
 */
class NetworkManager internal constructor(context: Context) {
    /**
     * SQLiteOpenHelper opens the file lazily, on the first call to readableDatabase or
     * writableDatabase.
     */
    private val database = LoggerDatabase(context)
    private val gson = Gson()

    fun insert(model: NetworkLoggingModel) {
        val values = ContentValues().apply {
            put(COLUMN_ID, model.id)
            // A null or non-numeric time is stored as 0. Such rows sort last and are removed by
            // any deleteOlderThan with a positive time.
            put(COLUMN_TIME, model.timeOccured?.toLongOrNull() ?: 0L)
            put(COLUMN_DATA, gson.toJson(model))
        }
        // CONFLICT_REPLACE makes a record saved again under the same id overwrite the old row
        // instead of failing.
        database.writableDatabase.insertWithOnConflict(TABLE_NETWORK, null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** All records, read on the IO dispatcher. */
    fun getData(): Deferred<List<NetworkLoggingModel?>?> = CoroutineScope(Dispatchers.IO).async {
        // No selection, so every row is returned.
        query(null, null)
    }

    /** The record with this id, or null once it has been cleared. */
    fun getItem(id: String): NetworkLoggingModel? = query("$COLUMN_ID = ?", arrayOf(id)).firstOrNull()

    fun clearDB() {
        database.writableDatabase.delete(TABLE_NETWORK, null, null)
    }

    /** Drops the records older than [time] (ms since the epoch). */
    fun deleteOlderThan(time: Long) {
        // The comparison is strict, so a row stamped exactly at time is kept. Because the column
        // has INTEGER affinity, the string argument is compared as a number.
        database.writableDatabase.delete(TABLE_NETWORK, "$COLUMN_TIME < ?", arrayOf(time.toString()))
    }

    /**
     * Only the JSON column is read. toList runs inside use because the sequence is lazy and must
     * be drained before the cursor is closed.
     */
    private fun query(selection: String?, args: Array<String>?): List<NetworkLoggingModel> =
        database.readableDatabase.query(TABLE_NETWORK, arrayOf(COLUMN_DATA), selection, args, null, null, "$COLUMN_TIME DESC")
            .use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }
                    .map { gson.fromJson(it, NetworkLoggingModel::class.java) }
                    .toList()
            }
}
