package norbevel.novi.sportsbook.data_factories

// runs every action whose condition holds; the result of the last one wins
class ConvertBetSlipPairChainLambda2<T, R>(
    private val conditions: List<Pair<(T) -> Boolean, (T) -> R>>
) : (T) -> R? {
    /**
     * Returns null when no condition holds or when the list is empty.
     */
    override fun invoke(input: T): R? {
        var result: R? = null
        for((condition, action) in conditions.asSequence()) {
            if (condition(input))
                result = action(input)
        }
        return result
    }
}
