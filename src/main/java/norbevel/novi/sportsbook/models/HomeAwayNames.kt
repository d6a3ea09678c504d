package norbevel.novi.sportsbook.models

/**
 * Home side of a (home, away) pair of captions or scores; a missing value gives "".
 */
fun Pair<String?, String?>.getHome(): String = first ?: ""

/**
 * Away side of a (home, away) pair of captions or scores; a missing value gives "".
 */
fun Pair<String?, String?>.getAway(): String = second ?: ""
