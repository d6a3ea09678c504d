package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel

/*
    Function for getting an empty list when there is no message data to fetch
 */
private object FetchMessageDataEmptyListFunction : (Unit) -> List<ClosedBetsBottomSheetBinderModel> {
    /**
     * The Unit input is ignored; each call returns a fresh mutable list.
     */
    override fun invoke(unit: Unit): List<ClosedBetsBottomSheetBinderModel> {
        return arrayListOf()
    }
}
