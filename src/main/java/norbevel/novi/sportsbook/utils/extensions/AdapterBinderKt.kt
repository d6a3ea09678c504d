/*
 * Builds an AdapterBinder from item view binders, keyed by each binder's model class; the
 * LifecycleOwner form also registers every binder with the owner's lifecycle.
 */
package norbevel.novi.sportsbook.utils.extensions

import androidx.lifecycle.LifecycleOwner
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.ItemBinder

fun LifecycleOwner.getAdapterBinder(vararg binders: BaseItemViewBinder<out Any, *>): AdapterBinder {
    return AdapterBinder(mutableMapOf<Class<*>, ItemBinder>().apply {
        binders.forEach {
            it.registerLifecycle(lifecycle)
            // A later binder with the same model class replaces the earlier one in the map.
            put(it.modelClass, it as ItemBinder)
        }
    })
}

fun getAdapterBinder(vararg binders: BaseItemViewBinder<out Any, *>): AdapterBinder {
    return AdapterBinder(mutableMapOf<Class<*>, ItemBinder>().apply {
        binders.forEach {
            put(it.modelClass, it as ItemBinder)
        }
    })
}
