/*
 * Holds a competition title and fixes its colour when it is built.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R

/**
 * The title row of a single competition page; a special competition gets the special colour.
 */
data class CompetitionSingleTitleModel(val title: String?, val isSpecial: Boolean?) {
    /**
     * A null isSpecial gets the regular grey.
     */
    val textColor: Int = if (isSpecial == true) R.color.colorPetrolBright else R.color.colorPrimaryGreyDark
}
