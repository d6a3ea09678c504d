/*
 * Gives Fragment extension properties for the reset-password screen, typed to the app's own
 * RegisterTextInputLayout and CircularProgressButton. Each read searches the fragment's view again
 * and throws if there is no view or no such id. A view of a different class fails with
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_reset_password

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton

/**
 * The views of fragment_reset_password that its users reach by id, in place of the removed
 * synthetic accessors.
 * They read the fragment's view, so they work between onCreateView and onDestroyView.
 */
val Fragment.changePasswordButton: CircularProgressButton get() =
    ViewCompat.requireViewById<CircularProgressButton>(requireView(), R.id.changePasswordButton)
/**
 * The id must name a RegisterTextInputLayout.
 */
val Fragment.confirmPasswordInputLayout: RegisterTextInputLayout get() =
    ViewCompat.requireViewById<RegisterTextInputLayout>(requireView(), R.id.confirmPasswordInputLayout)
/**
 * This is typed as a plain View, so any view class with this id passes.
 */
val Fragment.errorLayout: View get() =
    ViewCompat.requireViewById<View>(requireView(), R.id.errorLayout)
val Fragment.errorMessageTextView: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.errorMessageTextView)
val Fragment.fillFormTextView: TextView get() =
    ViewCompat.requireViewById<TextView>(requireView(), R.id.fillFormTextView)
/**
 * The id must name a RegisterTextInputLayout.
 */
val Fragment.newPasswordInputLayout: RegisterTextInputLayout get() =
    ViewCompat.requireViewById<RegisterTextInputLayout>(requireView(), R.id.newPasswordInputLayout)
/**
 * Looked up again on every read; nothing is cached.
 */
val Fragment.passwordInputLayout: RegisterTextInputLayout get() =
    ViewCompat.requireViewById<RegisterTextInputLayout>(requireView(), R.id.passwordInputLayout)
