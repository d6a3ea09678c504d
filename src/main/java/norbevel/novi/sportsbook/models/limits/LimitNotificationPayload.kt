/*
 * Provides lookup helpers shared by the limit notification models when they read their raw maps.
 */
package norbevel.novi.sportsbook.models.limits

/**
 * Reads a value of a notification payload. The socket manager capitalises only the first-level
 * keys, so nested keys are looked up in both forms.
 */
internal fun Map<String, Any?>.payloadValue(key: String): Any? =
    this[key] ?: this[key.replaceFirstChar { it.lowercaseChar() }]

/**
 * The cast checks only that the value is a Map, not the types of its keys and values.
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.payloadMap(key: String): Map<String, Any?>? =
    payloadValue(key) as? Map<String, Any?>

/**
 * Numbers arrive from the JSON parser as doubles.
 */
internal fun Map<String, Any?>.payloadDouble(key: String): Double? =
    (payloadValue(key) as? Number)?.toDouble()
