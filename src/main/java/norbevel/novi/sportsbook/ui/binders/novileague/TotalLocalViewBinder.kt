/*
 * Supplies the list with the league total row: it inflates the total layout and builds a
 * NovileagueTotalViewHolder that receives the sysname callback.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueTotalLocal

/**
 * The callback reaches the league view inside each total row, which hands it the row's sysname or
 * an empty string.
 */
class TotalLocalViewBinder(private val provideSysName:(sysName:String) -> Unit):BaseItemViewBinder<NovileagueTotalLocal, NovileagueTotalViewHolder>(
    NovileagueTotalLocal::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NovileagueTotalViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false),provideSysName)
    }

    override fun bindViewHolder(model: NovileagueTotalLocal, viewHolder: NovileagueTotalViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Every total counts as the same item, so a list update rebinds the existing total row
     * when its data changed.
     */
    override fun areItemsTheSame(oldItem: NovileagueTotalLocal, newItem: NovileagueTotalLocal): Boolean {
        return true
    }

    /**
     * Since every total matches as the same item, this equality alone decides whether the row is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: NovileagueTotalLocal, newItem: NovileagueTotalLocal): Boolean {
        return oldItem == newItem
    }

    /**
     * Also serves as the view type.
     */
    override fun getItemType(): Int {
        return R.layout.holder_novileague_total
    }

}
