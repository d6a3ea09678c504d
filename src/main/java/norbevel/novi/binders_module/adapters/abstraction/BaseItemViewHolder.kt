/*
 * Base view holder for a list item of type T, which subclasses fill in through bind.
 */
package norbevel.novi.binders_module.adapters.abstraction

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView),
    LifecycleObserver {

    open fun onAttach() {}
    open fun onDetach() {}

    abstract fun bind(data: T)

    /**
     * Payloads are ignored unless this is overridden, so a partial update falls back to a full
     * rebind.
     */
    open fun bind(data: T, payloads: List<Any>) {
        bind(data)
    }

    val context: Context get() = itemView.context

}
