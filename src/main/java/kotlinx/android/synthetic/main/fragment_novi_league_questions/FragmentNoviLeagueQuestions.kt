/*
 * Gives Fragment extension properties for the questions screen. Each read calls requireView and
 * then requireViewById, so it throws when the fragment has no view or the id is absent. Nothing is
 * cached, so repeated reads repeat the search. contentLayout has the same name as the one in the
 * totals package, so which one applies depends on the import.
 */
package kotlinx.android.synthetic.main.fragment_novi_league_questions

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R

/**
 * The views of fragment_novi_league_questions that its users reach by id, in place of the removed
 * synthetic accessors.
 * They read the fragment's view, so they work between onCreateView and onDestroyView.
 */
val Fragment.contentLayout: ConstraintLayout get() =
    ViewCompat.requireViewById<ConstraintLayout>(requireView(), R.id.contentLayout)
/**
 * Looked up again on every read.
 */
val Fragment.imageButtonBack: ImageButton get() =
    ViewCompat.requireViewById<ImageButton>(requireView(), R.id.imageButtonBack)
/**
 * Throws IllegalArgumentException if the current layout lacks this id.
 */
val Fragment.imageButtonNext: ImageButton get() =
    ViewCompat.requireViewById<ImageButton>(requireView(), R.id.imageButtonNext)
/**
 * The id must name a LinearLayout or a subclass of it.
 */
val Fragment.layoutQuestionImage: LinearLayout get() =
    ViewCompat.requireViewById<LinearLayout>(requireView(), R.id.layoutQuestionImage)
/**
 * The id must name a RecyclerView or a subclass of it.
 */
val Fragment.novileagueRecycler: RecyclerView get() =
    ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.novileagueRecycler)
val Fragment.questionAnswered: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.questionAnswered)
/**
 * Looked up by R.id.txtBackToTotals on every access.
 */
val Fragment.txtBackToTotals: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.txtBackToTotals)
