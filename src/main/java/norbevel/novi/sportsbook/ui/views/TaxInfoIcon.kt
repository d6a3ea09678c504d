/*
 * Shows a tax icon that, when tapped, opens an alert dialog with the tax info message and one OK
 * button that dismisses it. Both constructors do the same setup, so a change to the icon or the
 * dialog must be made in both. There is no context-only constructor, so code that creates this
 * view must pass an AttributeSet, which may be null.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import norbevel.novi.sportsbook.R

class TaxInfoIcon : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(R.drawable.tax_icon)
        setOnClickListener {
            // Reads the view's context at click time and uses it for both the dialog builder and
            // the string lookups.
            this.context?.let { ctx ->
                AlertDialog.Builder(ctx)
                    .setMessage(ctx.getString(R.string.tax_info_msg_cover))
                    .setPositiveButton(ctx.getString(R.string.general_ok)) { dialog: DialogInterface, _: Int ->

                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setImageResource(R.drawable.tax_icon)
        setOnClickListener {
            this.context?.let { ctx ->
                AlertDialog.Builder(ctx)
                    .setMessage(ctx.getString(R.string.tax_info_msg_cover))
                    .setPositiveButton(ctx.getString(R.string.general_ok)) { dialog: DialogInterface, _: Int ->

                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

}
