/*
 * Has two states, and the limits form chooses between them.
 */
package norbevel.novi.sportsbook.models.limits

/**
 * Whether the save button of the limits form can be used.
 */
enum class SubmitButtonState {
    Enabled, Disabled
}
