/*
 * Keeps one shared, mutable token slot that callers read and write through shared.
 */
package com.velbetec.novilogger.io.service

/**
 * Holds the token the logging endpoints need; the logging controllers send nothing while it is
 * empty.
 */
class LoggerConnectionManagerStorage {

    companion object {
        val shared = LoggerConnectionManagerStorage()
    }

    var token: String? = null
}
