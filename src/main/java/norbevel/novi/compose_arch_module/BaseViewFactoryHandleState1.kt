package norbevel.novi.compose_arch_module

// Empty default callback used by BaseViewFactory.handleState.
internal object BaseViewFactoryHandleState1 : Function0<Unit> {
    /**
     * Does nothing, so callers that pass no callback need no null check.
     */
    override fun invoke(): Unit = Unit
}
