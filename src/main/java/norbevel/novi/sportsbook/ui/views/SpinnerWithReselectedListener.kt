/*
 * Spinner that notifies its item-selected listener even when the chosen position equals the
 * current one, a case the base spinner skips.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class SpinnerWithReselectedListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    override fun setSelection(position: Int, animate: Boolean) {
        // Compared before the super call, since afterwards it would compare the new position with
        // itself; for example, with current 2, setSelection(2) makes isEqual true and the listener
        // gets position 2.
        val isEqual = position == selectedItemPosition
        super.setSelection(position, animate)

        if (isEqual) {
            // force to call because current spinner selection didn't change
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }

    override fun setSelection(position: Int) {
        val isEqual = position == selectedItemPosition
        super.setSelection(position)

        if (isEqual) {
            // force to call because current spinner selection didn't change
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
