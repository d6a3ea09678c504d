/*
 * Gives View extension properties for the limit input view, typed to Material's text field
 * classes. Each read searches the receiver and its descendants by id and throws
 * IllegalArgumentException when the id is absent.
 */
package kotlinx.android.synthetic.main.register_limit_view.view

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import norbevel.novi.sportsbook.R

/**
 * The views of register_limit_view that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.editext: TextInputEditText get() =
    ViewCompat.requireViewById<TextInputEditText>(this, R.id.editext)
/**
 * The id must name a TextView or a subclass of it.
 */
val View.errorTextView: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.errorTextView)
/**
 * The id must name a TextInputLayout.
 */
val View.inputLayout: TextInputLayout get() =
    ViewCompat.requireViewById<TextInputLayout>(this, R.id.inputLayout)
