/*
 * Gives Fragment extension properties for the totals screen. Each read searches the fragment's
 * view by id. It throws IllegalStateException without a view and IllegalArgumentException when the
 * id is absent. contentLayout has the same name as the one in the questions package, and the
 * import picks which one applies.
 */
package kotlinx.android.synthetic.main.fragment_novi_league_totals

import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R

/**
 * The views of fragment_novi_league_totals that its users reach by id, in place of the removed
 * synthetic accessors.
 * They read the fragment's view, so they work between onCreateView and onDestroyView.
 */
val Fragment.contentLayout: ConstraintLayout get() =
    ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.contentLayout)
/**
 * The id must name a TextView or a subclass of it.
 */
val Fragment.dayTotalsTxt: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.dayTotalsTxt)
val Fragment.goToQuestions: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.goToQuestions)
val Fragment.montTotalsTxt: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.montTotalsTxt)
/**
 * The id must name a RecyclerView or a subclass of it.
 */
val Fragment.recyclerTotals: RecyclerView get() =
    ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.recyclerTotals)
/**
 * This is declared as a WebView, so the layout's view with this id must be a WebView.
 */
val Fragment.subTotalsTxt: WebView get() =
    ViewCompat.requireViewById<WebView>(requireView(), R.id.subTotalsTxt)
/**
 * This is also declared as a WebView, so any other class fails the cast.
 */
val Fragment.titleTotalsTxt: WebView get() =
    ViewCompat.requireViewById<WebView>(requireView(), R.id.titleTotalsTxt)
