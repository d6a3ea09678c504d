/*
 * Opens the single-table database that NetworkManager reads and writes. The id key makes a second
 * insert with the same id replace the row. The integer time column is used to order and prune the
 * rows.
 */
package com.velbetec.novilogger.io.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The logger's database: one row per recorded request, the record kept as JSON beside its id and
 * time.
 */
internal class LoggerDatabase(context: Context) :
    SQLiteOpenHelper(context, "novi_logger.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The time is stored apart from the JSON so that sorting and age-based deletes work
        // without parsing data.
        db.execSQL("CREATE TABLE $TABLE_NETWORK ($COLUMN_ID TEXT PRIMARY KEY, $COLUMN_TIME INTEGER, $COLUMN_DATA TEXT)")
    }

    /** Records are a cache: a new schema starts empty. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NETWORK")
        onCreate(db)
    }

    companion object {
        const val TABLE_NETWORK = "network_logs"
        const val COLUMN_ID = "id"
        /**
         * Holds milliseconds since the epoch, taken from the record's timeOccured.
         */
        const val COLUMN_TIME = "time_occured"
        const val COLUMN_DATA = "data"
    }
}
