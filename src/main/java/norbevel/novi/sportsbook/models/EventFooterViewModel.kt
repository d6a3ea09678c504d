/*
 * Carries one flag, isClear, which defaults to false and may also be null.
 */
package norbevel.novi.sportsbook.models

data class EventFooterViewModel(
    val isClear: Boolean? = false
)
