package norbevel.novi.sportsbook.utils

/** a chain of conditions and actions; returns the result of the last action whose condition held */
class ConditionalChain(private val conditions: List<Pair<(Any) -> Boolean, (Any) -> Any?>>) :
    (Any) -> Any? {
    /**
     * Every pair is checked in order and each matching action runs, not just the first; an empty
     * list or no match yields null.
     */
    override fun invoke(input: Any): Any? = conditions.fold(null as Any?) { result, (condition, action) ->
        if (condition(input)) {
            // A later matching action overwrites this result, so list order decides what is
            // returned.
            action(input)
        } else result
    }
}
