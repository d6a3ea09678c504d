/*
 * Compiled patterns, built once when the object is first used.
 */
package norbevel.novi.sportsbook.utils

/**
 * Shared patterns; numeric matches every character that is not a digit.
 */
object RegularExpressions {
    /**
     * Removing its matches keeps only the digits.
     */
    val numeric = Regex("[^0-9]")
}
