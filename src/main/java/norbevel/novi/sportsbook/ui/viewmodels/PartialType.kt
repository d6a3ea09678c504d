/*
 * Enumerates three constants with no fields or behavior of their own.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class PartialType {
    AUTOCASHOUT, PARTIALCASHOUT, STOPLOSSCASHOUT
}
