/*
 * Base for Compose view factories: subclasses draw from a ViewState and post user events into the
 * pipelines given at construction.
 */
package norbevel.novi.compose_arch_module

import androidx.compose.runtime.Composable

/**
 * Draws a screen from its view model's state. The views post user events to the pipelines the
 * view model observes.
 */
abstract class BaseViewFactory<K : PipelinesConformer, M : ViewFactoryModel>(val pipelines: K) {

    @Composable
    abstract fun handleState(viewstate: ViewState<M>)
}
