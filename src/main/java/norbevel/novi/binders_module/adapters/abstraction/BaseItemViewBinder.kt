/*
 * Base for one kind of row in AdapterBinder: subclasses create holders, bind models and compare
 * items for diffing. The lifecycle is optional; when it is registered before holders are created,
 * holders that are LifecycleObserver get added to it.
 */
package norbevel.novi.binders_module.adapters.abstraction

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one model class in an AdapterBinder. The model class is the key
 * under which the adapter finds this binder; getItemType is the view type of its rows.
 */
abstract class BaseItemViewBinder<M, in VH : RecyclerView.ViewHolder>(val modelClass: Class<out M>) {

    /**
     * Lifecycle the created holders observe, set by the owner that registers this binder.
     */
    var lifecycle: Lifecycle? = null
        private set

    /**
     * Call this before the adapter creates holders, because holders that already exist are not
     * added afterward.
     */
    fun registerLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(model: M, viewHolder: VH)

    /**
     * Payloads are ignored by default, so a partial update is a full rebind.
     */
    open fun bindViewHolder(model: M, viewHolder: VH, payloads: List<Any>) {
        bindViewHolder(model, viewHolder)
    }

    /**
     * The value must be unique among the binders of one adapter, since onCreateViewHolder picks
     * the first binder with the type.
     */
    abstract fun getItemType(): Int

    /**
     * The view type, which binders also use as the layout they inflate.
     */
    @get:JvmName("itemTypeValue")
    val itemType: Int get() = getItemType()

    abstract fun areItemsTheSame(oldItem: M, newItem: M): Boolean

    abstract fun areContentsTheSame(oldItem: M, newItem: M): Boolean
}
