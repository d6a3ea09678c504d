/*
 * Gives string pairs and triples named getters: a pair reads as home and away, a triple as yellow
 * cards, red cards and corners, and a pair of triples as each side's set.
 */
package norbevel.novi.sportsbook.models

val Pair<String, String>.home: String get() = first ?: ""

val Pair<String, String>.away: String get() = second ?: ""

val Triple<String, String, String>.yellowCards: String get() = first

val Triple<String, String, String>.redCards: String get() = second

val Triple<String, String, String>.corners: String get() = third

// Renamed on the JVM to avoid clashing with the Pair<String, String> getters above
val Pair<Triple<String, String, String>, Triple<String, String, String>>.home: Triple<String, String, String>
    @JvmName("getHome_2")
    get() = first

/**
 * Chains with the triple getters, as in stats.away.corners.
 */
val Pair<Triple<String, String, String>, Triple<String, String, String>>.away: Triple<String, String, String>
    @JvmName("getAway_2")
    get() = second
