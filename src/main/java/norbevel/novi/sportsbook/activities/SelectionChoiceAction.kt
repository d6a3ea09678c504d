package norbevel.novi.sportsbook.activities

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Keeps the row picked in a single-choice dialog, for the dialog's positive action to read.
 */
class SelectionChoiceAction(private val index: Ref.IntRef) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        index.element = which
    }
}
