/*
 * Stores enum constants in a Bundle by name and reads them back with enumValueOf.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.os.Bundle

fun Bundle.putEnum(key: String, enum: Enum<*>) {
    putString(key, enum.name)
}

inline fun <reified T : Enum<T>> Bundle.getEnum(key: String): T =
    enumValueOf<T>(getString(key) ?: "")
