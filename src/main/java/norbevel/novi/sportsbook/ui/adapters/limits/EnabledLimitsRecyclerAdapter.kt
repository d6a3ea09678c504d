/*
 * RecyclerView adapter that lists EnabledLimits entries, one row each, showing the limit type and
 * value in the two text views of holder_enabled_limit. It reads the mutable list it was given
 * directly. If that list is changed, the matching notify call is needed for the rows to follow.
 */
package norbevel.novi.sportsbook.ui.adapters.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.limits.EnabledLimits

class EnabledLimitsRecyclerAdapter(private val limits: MutableList<EnabledLimits>) : RecyclerView.Adapter<EnabledLimitsRecyclerAdapter.EnabledLimitsHolder>() {

    class EnabledLimitsHolder(view: View): RecyclerView.ViewHolder(view) {

        /**
         * A null entry sets both texts to null, leaving the row blank; both views are looked up
         * again on every bind.
         */
        fun bindItems(limits: EnabledLimits?) {
            val type = itemView.findViewById<TextView>(R.id.enabledLimitType)
            val value = itemView.findViewById<TextView>(R.id.enabledLimitValue)
            type.text = limits?.limitType
            value.text = limits?.limitValue
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnabledLimitsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_enabled_limit, parent, false)
        return EnabledLimitsHolder(view)
    }

    override fun onBindViewHolder(holder: EnabledLimitsHolder, position: Int) {
        // The local name shadows the list property; only the single entry at position is passed
        // on.
        val limits = limits[position]
        holder.bindItems(limits)
    }

    override fun getItemCount(): Int {
        return limits.size
    }
}
