package norbevel.novi.sportsbook.models

/**
 * Implementation for "keep selections" type item
 */
class BetSlipKeepSelections(selected: Boolean):
        LocalModel(-2030587412, Type.BETSLIP_KEEP_SELECTIONS) {

    /**
     * A fixed id and type-only equality mean a change to isSelected alone never counts as a
     * content change.
     */
    override fun compareContent(other: Any?) = other is BetSlipKeepSelections

    var isSelected = selected
}
