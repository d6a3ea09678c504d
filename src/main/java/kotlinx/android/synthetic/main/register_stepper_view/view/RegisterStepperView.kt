/*
 * Gives View extension properties for the stepper view. Each read searches the receiver and its
 * descendants by id and throws IllegalArgumentException when the id is absent.
 */
package kotlinx.android.synthetic.main.register_stepper_view.view

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R

/**
 * The views of register_stepper_view that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.stepperFirstView: View get() =
    ViewCompat.requireViewById<View>(this, R.id.stepperFirstView)
/**
 * The id must name a TextView or a subclass of it.
 */
val View.stepperSecondTextView: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.stepperSecondTextView)
/**
 * This is typed as a plain View, so any view class with this id passes.
 */
val View.stepperSecondView: View get() =
    ViewCompat.requireViewById<View>(this, R.id.stepperSecondView)
