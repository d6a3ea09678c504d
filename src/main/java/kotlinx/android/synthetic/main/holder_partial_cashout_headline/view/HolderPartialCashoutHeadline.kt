/*
 * Gives View extension properties for the partial cashout headline row. Each read searches the
 * receiver and its descendants by id. It throws IllegalArgumentException when an id is absent, and
 * ClassCastException when the view is of another class.
 */
package kotlinx.android.synthetic.main.holder_partial_cashout_headline.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R

/**
 * The views of holder_partial_cashout_headline that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.indicatorDown: ImageView get() =
    ViewCompat.requireViewById<ImageView>(this, R.id.indicatorDown)
/**
 * Looked up by R.id.indicatorUp on every access.
 */
val View.indicatorUp: ImageView get() =
    ViewCompat.requireViewById<ImageView>(this, R.id.indicatorUp)
/**
 * The id must name a TextView or a subclass of it.
 */
val View.partialBetAmount: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.partialBetAmount)
val View.partialBetType: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.partialBetType)
/**
 * Looked up again on every read; nothing is cached.
 */
val View.partialCurrentCashoutValue: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.partialCurrentCashoutValue)
val View.partialProfitValue: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.partialProfitValue)
/**
 * Throws IllegalArgumentException if the receiver's tree lacks this id.
 */
val View.partialReturnsValue: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.partialReturnsValue)
val View.partialTitleBet: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.partialTitleBet)
