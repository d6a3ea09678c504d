package norbevel.novi.compose_arch_module

/**
 * Marks a class that holds a screen's pipelines: the events its views post and its view model
 * observes.
 */
interface PipelinesConformer
