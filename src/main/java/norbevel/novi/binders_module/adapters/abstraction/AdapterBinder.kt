/*
 * Adapts a mixed list by dispatching on each item's runtime class. The binders map is re-keyed by
 * model class, once for the adapter and once for the diff callback, and every call looks up the
 * binder for item.javaClass. View types come from getItemType, so onCreateViewHolder finds a
 * binder by matching that number. Attach and detach are forwarded to holders that are
 * BaseItemViewHolder.
 */
package norbevel.novi.binders_module.adapters.abstraction

import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that hands each item to the binder registered for the item's class. The view
 * type of a row is its binder's getItemType.
 */
class AdapterBinder(binders: Map<out Any, BaseItemViewBinder<*, *>>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(GeneralDiffCallback(binders.byModelClass())) {

    /**
     * Lookup is by exact class, so an item of a subclass of a registered key finds no binder and
     * throws.
     */
    private val viewBinders = binders.byModelClass()

    private fun binderOf(item: Any): ItemBinder = viewBinders[item.javaClass]
        ?: throw IllegalStateException("No binder registered for ${item.javaClass.name}")

    override fun getItemViewType(position: Int): Int = binderOf(getItem(position)).getItemType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first binder with that type is taken, so types must be distinct across binders; when
        // none matches, first throws NoSuchElementException.
        val binder = viewBinders.values.first { it.getItemType() == viewType }
        val holder = binder.createViewHolder(parent)
        // Holders that observe the lifecycle follow the one their binder was registered with.
        if (holder is LifecycleObserver) binder.lifecycle?.addObserver(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        binderOf(item).bindViewHolder(item, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        binderOf(item).bindViewHolder(item, holder, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseItemViewHolder<*>)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BaseItemViewHolder<*>)?.onDetach()
    }

    private companion object {
        /**
         * Every key is cast to Class<*>, so a map key that is not a Class fails when the adapter
         * is constructed.
         */
        @Suppress("unchecked_cast")
        fun Map<out Any, BaseItemViewBinder<*, *>>.byModelClass(): Map<Class<*>, ItemBinder> =
            entries.associate { (it.key as Class<*>) to (it.value as ItemBinder) }
    }
}
