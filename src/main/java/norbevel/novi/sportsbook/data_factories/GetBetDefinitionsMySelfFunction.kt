package norbevel.novi.sportsbook.data_factories

/*
    Function returning the captured boolean, whatever the input
 */
private class GetBetDefinitionsMySelfFunction(private val thisMySelf: Boolean) : (Any?) -> Boolean {
    /**
     * Ignores its input and yields the captured flag.
     */
    override fun invoke(it: Any?): Boolean {
        return thisMySelf
    }
}
