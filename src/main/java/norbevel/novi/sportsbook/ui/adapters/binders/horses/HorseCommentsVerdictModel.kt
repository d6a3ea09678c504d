package norbevel.novi.sportsbook.ui.adapters.binders.horses

/**
 * The row above the runners with the comments switch and the verdict button.
 */
data class HorseCommentsVerdictModel(
    var isToggleCommentsEnable: Boolean? = false,
    val isVerdictEnable: Boolean? = false
)
