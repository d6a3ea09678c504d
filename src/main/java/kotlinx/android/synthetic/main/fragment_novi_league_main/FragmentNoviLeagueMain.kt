/*
 * Gives Fragment extension properties for the main screen's buttons and text. Each read searches
 * the fragment's view again; nothing is cached. Reading one when the fragment has no view throws
 * IllegalStateException. An id missing from the layout throws IllegalArgumentException. A view of
 * another class fails the cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_novi_league_main

import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.R

/**
 * The views of fragment_novi_league_main that its users reach by id, in place of the removed
 * synthetic accessors.
 * They read the fragment's view, so they work between onCreateView and onDestroyView.
 */
val Fragment.historyBtn: Button get() =
    ViewCompat.requireViewById<Button>(requireView(), R.id.historyBtn)
/**
 * Looked up by R.id.howItWorksBtn on every access.
 */
val Fragment.howItWorksBtn: Button get() =
    ViewCompat.requireViewById<Button>(requireView(), R.id.howItWorksBtn)
/**
 * The id must name a TextView or a subclass of it.
 */
val Fragment.questionChampStartSoon: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.questionChampStartSoon)
val Fragment.rankBtn: Button get() =
    ViewCompat.requireViewById<Button>(requireView(), R.id.rankBtn)
val Fragment.termsBtn: Button get() =
    ViewCompat.requireViewById<Button>(requireView(), R.id.termsBtn)
