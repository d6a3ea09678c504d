/*
 * Enumerates nine states with no fields or behavior of their own.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class PartialButtonState{
    CONFIRM, PENDING_ACCEPT_CHANGES, ACCEPTED_CHANGES, APPLY, NON_APPLICABLE, SUBMITTED, PENDING_REMOVE_RULE, REMOVE_RULE, CLOSE
}
