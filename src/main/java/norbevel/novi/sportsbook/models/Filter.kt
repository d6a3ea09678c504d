/*
 * Models one sport filter chip. Its label comes from plain text or a string resource, and its
 * count is shown after the label. The icon is looked up by tag from the shared repository when the
 * filter is built. compareContent decides whether a list item needs redrawing, and it always
 * reports the ALL filter and the predefined ones as changed.
 */
package norbevel.novi.sportsbook.models

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R

class Filter : LocalModel {
    val tag: String
    private val label: Int? //R.string
    private val labelPlain: String?
    val icon: Int
    /**
     * The game count. It is mutable so it can be updated after construction.
     */
    var indicator: Int
    var isNew: Boolean = false
    var isSelected: Boolean = false

    constructor(code: Int, tag: String, labelPlain: String?, @StringRes labelResource: Int?, numOfGames: Int = 0) : super(code, Type.FILTER) {
        this.tag = tag
        this.label = labelResource
        this.labelPlain = labelPlain
        this.icon = SharedSportBookRepository.getFilterIcon(tag)
        this.indicator = numOfGames
    }

    /**
     * The code is derived from tag.hashCode(), so filters with the same tag get the same code.
     */
    constructor(tag: String, labelPlain: String?, @StringRes labelResource: Int?, numOfGames: Int = 0) : super(tag.hashCode(), Type.FILTER) {
        this.tag = tag
        this.label = labelResource
        this.labelPlain = labelPlain
        this.icon = SharedSportBookRepository.getFilterIcon(tag)
        this.indicator = numOfGames
    }


    override fun compareContent(other: Any?): Boolean {
        if (other !is Filter) {
            return false
        }
        // Returning false makes ALL, and the predefined filters below, always count as changed
        // content.
        return if (other.tag == allFilterTag) {
            false
        } else if (other == SOCCER || other == BASKET || other == TENNIS
                || other == POPULAR || other == FAVOURITES || other == HORSES) {
            // tag, icon, labelPlain, isNew and isSelected must all match; the label resource and
            // the indicator are not compared.
            false
        } else TextUtils.equals(this.tag, other.tag) && (this.icon == other.icon && TextUtils.equals(this.labelPlain, other.labelPlain)) && this.isNew == other.isNew && other.isSelected == this.isSelected
    }

    fun getLabelWithIndicator(context: Context): String {
        // labelPlain takes priority over the resource, and both null gives "". For example,
        // "Tennis" with indicator 3 gives "Tennis (3)", and with indicator 0 gives "Tennis".
        val labelString = if (label != null) context.getString(label) else null
        val retVal = labelPlain ?: labelString ?: ""
        return if (indicator > 0) "$retVal ($indicator)" else retVal
    }

    companion object {
        val allFilterTag = "ALL"

        // Predefined filters
        val SOCCER = Filter("SOCCER", "Football", null)
        val BASKET = Filter("BASKETBALL", "Basketball", null)
        val TENNIS = Filter("TENNIS", "Tennis", null)
        val POPULAR = Filter("POPULAR", "Popular", null)
        /**
         * FAVOURITES and LIVE_FAVOURITES share a label resource but differ by tag, and so by code
         * and icon.
         */
        val FAVOURITES = Filter("FAVOURITES", null, R.string.favourites)
        val LIVE_FAVOURITES = Filter("LIVEFAVOURITES", null, R.string.favourites)
        val HORSES = Filter("HORSE_RACING", "Horses", null)
    }

}
