/*
 * Wraps an AlertDialog.Builder bound to one activity in a chainable API. Each method changes the
 * single shared builder and returns this same DialogBuilder through also, so calls can be chained
 * before create(). The dialog starts out cancellable. finishAtDismiss, onDismiss and
 * addDismissAction all set the same dismiss listener, so whichever of them is called last replaces
 * the others, and a repeated positive or negative call replaces that button.
 */
package norbevel.novi.sportsbook.utils

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class DialogBuilder(val activity: FragmentActivity) {

    private val alertBuilder =
        AlertDialog.Builder(activity).also {
            it.setCancelable(true)
        }

    // region Basic information of dialog
    fun addTitle(title: String) = also {
        alertBuilder.setTitle(title)
    }

    fun addMessage(message: String) = also {
        alertBuilder.setMessage(message)
    }

    fun addView(view: View) = also {
        alertBuilder.setView(view)
    }

    fun addIcon(iconId: Int) = also {
        alertBuilder.setIcon(iconId)
    }
    // endregion Basic information of dialog

    // region Dismiss controllers / Actions
    fun nonCancellable() = also {
        alertBuilder.setCancelable(false)
    }

    fun finishAtDismiss() = also {
        alertBuilder.setOnDismissListener {
            // The check skips finish() when the activity is already finishing or destroyed, for
            // example when it was closed while the dialog was open.
            if (!activity.isFinishing && !activity.isDestroyed)
                activity.finish()
        }
    }
    // endregion Dismiss controllers / Actions

    //region Single Choice controllers
    fun addSingleChoice(arrayId: Int, selectedIndex: Int, action: (DialogInterface, Int) -> Unit) = also {
        // The items come from the array resource arrayId, and selectedIndex is checked at first.
        // The action gets the dialog and the tapped index; it does not close the dialog by itself.
        alertBuilder.setSingleChoiceItems(arrayId, selectedIndex, action)
    }

    fun onDismiss(action: (dialog: DialogInterface) -> Unit) = also {
        alertBuilder.setOnDismissListener(action)
    }
    //endregion Single Choice controllers

    // region Positive button configurations
    fun addDefaultPositiveAction(btnName: String = activity.getString(norbevel.novi.sportsbook.R.string.general_ok)) = also {
        // The default button only dismisses the dialog, labelled general_ok unless a name is
        // given.
        addPositiveAction(btnName) { it.dismiss() }
    }

    fun addPositiveAction(
        btnName: String = activity.getString(norbevel.novi.sportsbook.R.string.general_ok),
        action: (DialogInterface) -> Unit
    ) = also {
        // This adapts the callback to the two-argument listener and drops the button id, since the
        // action only needs the dialog.
        alertBuilder.setPositiveButton(btnName) { d, _ ->
            action(d)
        }
    }
    // endregion Positive button configurations

    // region Negative button configurations
    fun addDefaultNegativeAction(btnName: String = activity.getString(norbevel.novi.sportsbook.R.string.general_cancel)) = also {
        addNegativeAction(btnName) { it.dismiss() }
    }

    fun addNegativeAction(
        btnName: String = activity.getString(norbevel.novi.sportsbook.R.string.general_cancel),
        action: (DialogInterface) -> Unit
    ) = also {
        alertBuilder.setNegativeButton(btnName) { d, _ -> action(d) }
    }
    // endregion Negative button configurations

    fun addDismissAction(action: (DialogInterface) -> Unit) = also {
        alertBuilder.setOnDismissListener(action)
    }

    /**
     * Each call builds a new dialog from the settings made so far, and it does not show it.
     */
    fun create(): AlertDialog = alertBuilder.create()
}
