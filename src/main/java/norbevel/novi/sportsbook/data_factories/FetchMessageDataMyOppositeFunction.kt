package norbevel.novi.sportsbook.data_factories

/*
    Function returning the negation of the captured boolean, whatever the input
 */
private class FetchMessageDataMyOppositeFunction(private val thisMyOpposite: Boolean) : (Any?) -> Boolean {
    /**
     * Ignores its input and yields the opposite of the captured flag.
     */
    override fun invoke(it: Any?): Boolean {
        return !thisMyOpposite
    }
}
