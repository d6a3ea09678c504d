/*
 * Index predicate that answers false for every index it receives.
 */
package norbevel.novi.sportsbook.data_factories

private object AlwaysFalseIndex : (Int) -> Boolean {
    override fun invoke(index: Int) = false
}
