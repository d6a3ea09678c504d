package norbevel.novi.sportsbook.data_factories

/*
    Function for getting the value of the first matching condition, or the else value otherwise
 */
private class GetBetDefinitionsIfElseFunction(
    private val conditions: Array<Pair<(Any?) -> Boolean, (Any?) -> Any?>>,
    private val elseFunction: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * Only the first matching condition runs. A match whose result is null falls through to the
     * else function.
     */
    override fun invoke(value: Any?): Any? {
        var output: Any? = null

        run conditions@{
            conditions.forEach {
                if (it.first(value)) {
                    output = it.second(value)
                    return@conditions
                }
            }
        }

        return output ?: elseFunction(value)
    }
}
