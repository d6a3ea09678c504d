/*
 * Kinds of single-button layout a caller can pick between.
 */
package norbevel.novi.sportsbook.fragments

enum class SingleButtonType {
    NORMAL,
    RESET_PASSWORD,
    SELF_EXCLUSION,
    SUCCESS_RESET_PASSWORD
}
