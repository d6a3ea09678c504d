package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

class OpenBetCellPairConditionedChain(
    private val thisPairConditionedCurriedChain: (Any?) -> Any?,
    private val conditions: List<Pair<(Any?) -> Boolean, (Any?) -> Any?>>
) : (Any?) -> Any? {

    // Every matching condition runs its action; the result of the last match is returned.
    override fun invoke(obj: Any?): Any? {
        // Conditions and actions all see this transformed input, not the raw obj.
        val input = thisPairConditionedCurriedChain(obj)
        // Stays null when no condition matches.
        var result: Any? = null
        conditions.forEach { (condition, action) ->
            if (condition(input)) {
                result = action(input)
            }
        }
        return result
    }
}
