/*
 * Stand-in for the `org.koin.android.viewmodel.ext.android` calls of Koin 2.1's view-model module,
 * which the registry serves only for the old support library. Each call hands on to the served
 * AndroidX module, koin-androidx-viewmodel 2.2.3: `from` is the owner whose ViewModelStore keeps the
 * view model.
 */
package org.koin.android.viewmodel.ext.android

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel as androidxGetViewModel

/** The view model of [clazz] kept by this activity. */
fun <T : ViewModel> ComponentActivity.getViewModel(clazz: KClass<T>, qualifier: Qualifier? = null,
                                                   parameters: ParametersDefinition? = null): T =
    androidxGetViewModel(qualifier, null, { ViewModelOwner.from(this, this) }, clazz, parameters)

inline fun <reified T : ViewModel> ComponentActivity.getViewModel(qualifier: Qualifier? = null,
                                                                  noinline parameters: ParametersDefinition? = null): T =
    getViewModel(T::class, qualifier, parameters)

inline fun <reified T : ViewModel> ComponentActivity.viewModel(qualifier: Qualifier? = null,
                                                               noinline parameters: ParametersDefinition? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, qualifier, parameters) }

/** The view model of [clazz] kept by this fragment. */
fun <T : ViewModel> Fragment.getViewModel(clazz: KClass<T>, qualifier: Qualifier? = null,
                                          parameters: ParametersDefinition? = null): T =
    getSharedViewModel(clazz, qualifier, { this }, parameters)

inline fun <reified T : ViewModel> Fragment.getViewModel(qualifier: Qualifier? = null,
                                                         noinline parameters: ParametersDefinition? = null): T =
    getViewModel(T::class, qualifier, parameters)

inline fun <reified T : ViewModel> Fragment.viewModel(qualifier: Qualifier? = null,
                                                      noinline parameters: ParametersDefinition? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, qualifier, parameters) }

/** The view model of [clazz] kept by the owner that [from] gives, by default the fragment's activity. */
fun <T : ViewModel> Fragment.getSharedViewModel(clazz: KClass<T>, qualifier: Qualifier? = null,
                                                from: () -> ViewModelStoreOwner = { requireActivity() },
                                                parameters: ParametersDefinition? = null): T =
    androidxGetViewModel(qualifier, null, { ViewModelOwner.from(from()) }, clazz, parameters)

inline fun <reified T : ViewModel> Fragment.getSharedViewModel(qualifier: Qualifier? = null,
                                                               noinline from: () -> ViewModelStoreOwner = { requireActivity() },
                                                               noinline parameters: ParametersDefinition? = null): T =
    getSharedViewModel(T::class, qualifier, from, parameters)

inline fun <reified T : ViewModel> Fragment.sharedViewModel(qualifier: Qualifier? = null,
                                                            noinline from: () -> ViewModelStoreOwner = { requireActivity() },
                                                            noinline parameters: ParametersDefinition? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel(T::class, qualifier, from, parameters) }
