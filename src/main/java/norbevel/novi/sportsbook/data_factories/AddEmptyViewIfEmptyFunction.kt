package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.EmptyClosedBetBinderModel

/*
    Function for getting the cell view in case of having no bets
 */
private object AddEmptyViewIfEmptyFunction : (MutableList<Any>) -> MutableList<Any> {
    /**
     * Appends unconditionally and mutates the caller's list; whoever calls this decides emptiness,
     * and calling it twice adds two empty cells.
     */
    override fun invoke(list: MutableList<Any>): MutableList<Any> {
        list.add(EmptyClosedBetBinderModel())
        return list
    }
}
