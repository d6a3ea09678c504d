/*
 * Shows a fixed tax-gift icon that, when tapped, opens an AppCompat alert dialog built from the
 * taxation layout, with a single OK button that dismisses it.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import norbevel.novi.sportsbook.R

class TaxGiftInfoIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var message: TextView? = null

    init {
        setImageResource(R.drawable.ic_tax_gift)
        // Each tap builds and shows a new dialog from the view's context, and nothing is kept
        // between taps.
        setOnClickListener {
            AlertDialog.Builder(context)
                .setView(R.layout.layout_sb_taxation_dialog)
                .setPositiveButton(context.getString(R.string.general_ok)) { dialog: DialogInterface, _: Int ->

                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

}
