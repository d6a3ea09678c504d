/*
 * Immutable snapshot of a bet slip button's clickability, text colour resource, styled label and
 * loading flag.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.text.Spannable

import androidx.annotation.ColorRes

import norbevel.novi.sportsbook.R

/**
 * Defaults describe an idle button: not clickable, not loading, white text, no label.
 */
data class BetSlipButtonState(val isClickable: Boolean = false, @ColorRes val textColor:Int = R.color.colorWhite, val text: Spannable? = null, val isLoading: Boolean = false)
