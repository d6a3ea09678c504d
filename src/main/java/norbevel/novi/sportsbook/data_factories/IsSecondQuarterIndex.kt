/*
 * Index predicate true only for index 2, false for all others.
 */
package norbevel.novi.sportsbook.data_factories

private object IsSecondQuarterIndex : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean = index == 2
}
