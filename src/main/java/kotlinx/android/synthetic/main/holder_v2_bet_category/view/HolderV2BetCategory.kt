/*
 * Gives View extension properties for the bet category row. Each read searches the receiver and
 * its descendants by id and throws when the id is absent.
 */
package kotlinx.android.synthetic.main.holder_v2_bet_category.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R

/**
 * The views of holder_v2_bet_category that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.bet_category_arrow: ImageView get() =
    ViewCompat.requireViewById<ImageView>(this, R.id.betCategoryArrow)
/**
 * The id must name an ImageView or a subclass of it.
 */
val View.betCategoryFavorite: ImageView get() =
    ViewCompat.requireViewById<ImageView>(this, R.id.betCategoryFavorite)
/**
 * The id must name a TextView or a subclass of it.
 */
val View.betCategoryTitle: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.betCategoryTitle)
