/*
 * Returns Gson map data with capitalized top-level keys in a new map and leaves the source map
 * unchanged.
 */
package novi.norbevel.library.extensions

import com.google.gson.internal.LinkedTreeMap

/**
 * Returns a copy whose top-level keys start with a capital letter, e.g. "userId" becomes "UserId".
 * Nested maps keep their keys. When two keys differ only in their first letter, the later one wins.
 */
fun LinkedTreeMap<String, Any>.capitalizeFirstKeyLetter(): LinkedTreeMap<String, Any> {
    val result = LinkedTreeMap<String, Any>()
    // An empty key stays empty, and the order follows the source map.
    forEach { (key, value) ->
        result[key.replaceFirstChar { it.uppercaseChar() }] = value
    }
    return result
}
