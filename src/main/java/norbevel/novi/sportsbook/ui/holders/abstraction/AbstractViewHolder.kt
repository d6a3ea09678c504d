/*
 * Base class for the app's RecyclerView holders: subclasses render a LocalModel in bind, and
 * context reads the item view's context on every access.
 */
package norbevel.novi.sportsbook.ui.holders.abstraction

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.models.LocalModel

abstract class AbstractViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context get() = itemView.context

    abstract fun bind(data: LocalModel)

    fun onAttach() = Unit

    open fun onDetach() = Unit
}
