/*
 * Builds an AdapterBinder from item binders, keyed by the model class each one declares. The
 * LifecycleOwner variant also passes every binder the owner's lifecycle before adding it, while
 * the plain variant skips that step.
 */
@file:JvmName("AdapterBinderKt")

package norbevel.novi.binders_module.adapters.extensions

import androidx.lifecycle.LifecycleOwner
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder

@Suppress("unchecked_cast")
fun LifecycleOwner.getAdapterBinder(vararg binders: BaseItemViewBinder<out Any, *>): AdapterBinder {

    val binderMap = mutableMapOf<Class<*>, BaseItemViewBinder<Any, BaseItemViewHolder<Any>>>()

    binders.forEach {
        it.registerLifecycle(lifecycle)
        val modelClass = it.modelClass
        val binder = it as BaseItemViewBinder<Any, BaseItemViewHolder<Any>>
        // If two binders share a model class, the later one in the argument list replaces the
        // earlier.
        binderMap[modelClass] = binder
    }

    return AdapterBinder(binderMap)
}

@Suppress("unchecked_cast")
fun getAdapterBinder(vararg binders: BaseItemViewBinder<out Any, *>): AdapterBinder {

    val binderMap = mutableMapOf<Class<*>, BaseItemViewBinder<Any, BaseItemViewHolder<Any>>>()

    binders.forEach {
        val modelClass = it.modelClass
        val binder = it as BaseItemViewBinder<Any, BaseItemViewHolder<Any>>
        binderMap[modelClass] = binder
    }

    return AdapterBinder(binderMap)
}
