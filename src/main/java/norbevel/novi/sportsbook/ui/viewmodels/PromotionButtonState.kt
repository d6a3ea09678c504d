/*
 * Enumerates three states with no fields or behavior of their own.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class PromotionButtonState{
    STATE_ACTIVE, STATE_CLOSED, STATE_COMPLETED
}
