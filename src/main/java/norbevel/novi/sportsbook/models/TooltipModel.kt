/*
 * id and infos are read-only aliases of the key and the text array passed in.
 */
package norbevel.novi.sportsbook.models

/**
 * The bet context info lines of one event, shown as its tooltip; the key is the event's bet
 * context id.
 */
class TooltipModel(
    val tooltipKey: Int,
    val tooltipValue: Array<String>
) {
    val id: Int get() = tooltipKey
    val infos: Array<String> get() = tooltipValue
}
