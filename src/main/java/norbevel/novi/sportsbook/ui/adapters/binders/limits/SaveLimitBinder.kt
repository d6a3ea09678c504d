/*
 * Binds the save-limit button row: it inflates save_limit_button and passes the submit callback
 * into each holder, and the holder then sets the button's text, enabled state and click handling.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.limits.SaveLimitViewModel

class SaveLimitBinder(private val submitTappedCallBack: (Unit) -> Unit) :
    BaseItemViewBinder<SaveLimitViewModel, SaveLimitItemViewHolder>(SaveLimitViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SaveLimitItemViewHolder(
            LayoutInflater.from(parent.context).inflate(getItemType(), parent, false),
            submitTappedCallBack
        )


    override fun bindViewHolder(model: SaveLimitViewModel, viewHolder: SaveLimitItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: SaveLimitViewModel, newItem: SaveLimitViewModel): Boolean {
        return oldItem == newItem
    }

    /**
     * This is always false, so even an equal model gets rebound, which refreshes the button's
     * title, its enabled state and its click listener.
     */
    override fun areContentsTheSame(oldItem: SaveLimitViewModel, newItem: SaveLimitViewModel): Boolean {
        return false
    }

    override fun getItemType() = R.layout.save_limit_button


}
