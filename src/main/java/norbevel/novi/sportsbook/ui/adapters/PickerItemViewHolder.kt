/*
 * Shows one text entry in a picker list and reports a tap by the position passed to bind. Each tap
 * goes through a weak reference to the click listener, and reset returns the text to the picker's
 * default colour and size.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.ui.views.VelbetecPickerView
import java.lang.ref.WeakReference

class PickerItemViewHolder(itemView: View, listener: PickerItemClickListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Weak, so this holder does not keep the listener alive; once the listener is collected, taps
     * are silently ignored.
     */
    private val listenerRef: WeakReference<PickerItemClickListener> = WeakReference(listener)

    fun bind(position: Int, text: String) {
        (itemView as? TextView)?.text = text
        itemView.setOnClickListener {
            // The position is captured when bind runs, so if the item moves without a rebind, the
            // tap reports the old position.
            listenerRef.get()?.onPickerItemClick(position)
        }
    }

    fun reset() {
        (itemView as? TextView)?.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.tab_indicator_text))
        (itemView as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, VelbetecPickerView.DEFAULT_TEXT_SIZE_SP)
    }

    interface PickerItemClickListener {
        fun onPickerItemClick(position: Int)
    }
}
