package norbevel.novi.binders_module.adapters.abstraction

import androidx.recyclerview.widget.RecyclerView

/**
 * A binder as the adapter holds it: any model, any holder.
 */
typealias ItemBinder = BaseItemViewBinder<Any, RecyclerView.ViewHolder>
