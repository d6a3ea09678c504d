package norbevel.novi.sportsbook.utils

/** a condition based on a static boolean */
class OppositeCondition(private val flag: Boolean) : (Any) -> Boolean {
    /**
     * Always returns the negation of the flag fixed at construction; the input is ignored.
     */
    override fun invoke(input: Any): Boolean = !flag
}
