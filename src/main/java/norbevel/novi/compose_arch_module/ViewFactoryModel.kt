package norbevel.novi.compose_arch_module

/**
 * Marks the model a view factory draws once its state is Loaded.
 */
interface ViewFactoryModel
