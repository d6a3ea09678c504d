/*
 * Categories for BetSlipError.code: NOT_HANDLE for wrapped causes, BETSLIP for message-only
 * errors.
 */
package novi.norbevel.library.sportsbook.external.models

enum class ErrorTypes { NOT_HANDLE, BETSLIP }
