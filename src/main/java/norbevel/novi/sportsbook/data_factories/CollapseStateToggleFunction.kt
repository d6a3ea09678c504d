package norbevel.novi.sportsbook.data_factories

/**
 * Runs the action of the first matching condition; otherwise the bet id is marked as collapsed.
 * */
class CollapseStateToggleFunction(
    private val conditions: Array<out Pair<(Any?) -> Any?, (Any?) -> Any?>>,
    /**
     * Reference to the parent data factory
     * */
    private val factory: EventOpenBetsDataFactory
) : (Any?) -> Any? {

    /**
     * The first matching condition whose action returns non-null decides the result; otherwise the
     * input is recorded as collapsed.
     */
    override operator fun invoke(o: Any?): Any? {
        conditions.forEach { pair ->
            if (pair.first.invoke(o) as Boolean) {
                val result = pair.second.invoke(o)
                if (result != null) {
                    return result
                }
                // The input here must be a numeric bet id; a null action result marks it
                // collapsed.
                factory.collapsedBetIds.add((o as Number).toInt())
                return Unit
            }
        }
        // Reached when no condition matches, so unmatched ids always end up in the collapsed set.
        factory.collapsedBetIds.add((o as Number).toInt())
        return Unit
    }
}
