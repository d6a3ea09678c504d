/*
 * Reports whether a string parses with Gson to an object or array. Any parse error counts as
 * false.
 */
package com.velbetec.novilogger.utils.extensions

import com.google.gson.JsonParser

/**
 * True for a JSON object or array; plain values and broken text are not JSON here.
 */
val String.isValidJson: Boolean
    get() = try {
        // For example, "{}" and "[1]" give true, while "42" gives false because it is a plain
        // number.
        JsonParser.parseString(this).let { it.isJsonObject || it.isJsonArray }
    } catch (e: Exception) {
        false
    }
