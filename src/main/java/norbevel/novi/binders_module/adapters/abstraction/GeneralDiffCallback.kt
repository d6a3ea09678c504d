/*
 * Compares list items for DiffUtil by handing each pair to the binder registered for the item's
 * exact runtime class.
 */
package norbevel.novi.binders_module.adapters.abstraction

import androidx.recyclerview.widget.DiffUtil

class GeneralDiffCallback(viewBinders: Map<Class<*>, BaseItemViewBinder<Any, in BaseItemViewHolder<Any>>>
) : DiffUtil.ItemCallback<Any>() {

    @Suppress("unchecked_cast")
    private val viewBinders = viewBinders as Map<Class<*>, BaseItemViewBinder<Any, BaseItemViewHolder<Any>>>

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Items of different classes never match, and a class with no registered binder,
        // subclasses included, also yields false.
        if (oldItem::class != newItem::class) return false
        return viewBinders[oldItem.javaClass]?.areItemsTheSame(oldItem, newItem) ?: false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return viewBinders[oldItem.javaClass]?.areContentsTheSame(oldItem, newItem) ?: false
    }
}
