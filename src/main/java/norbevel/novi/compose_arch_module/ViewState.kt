package norbevel.novi.compose_arch_module

/**
 * The three states a screen can be in: loading, loaded with a model, or failed.
 */
sealed class ViewState<out T : ViewFactoryModel> {
    class Loading : ViewState<Nothing>()
    data class Loaded<T : ViewFactoryModel>(val result: T): ViewState<T>()
    data class Error(val error: Throwable?): ViewState<Nothing>()
}
