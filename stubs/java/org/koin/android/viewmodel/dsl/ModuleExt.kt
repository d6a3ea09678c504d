/*
 * Stand-in for `org.koin.android.viewmodel.dsl.viewModel` of Koin 2.1's view-model module (served
 * only for the old support library): declares the view model with the served AndroidX module.
 */
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.dsl.viewModel as androidxViewModel

inline fun <reified T : ViewModel> Module.viewModel(qualifier: Qualifier? = null, override: Boolean = false,
                                                   noinline definition: Definition<T>): BeanDefinition<T> =
    androidxViewModel(qualifier, override, definition)
