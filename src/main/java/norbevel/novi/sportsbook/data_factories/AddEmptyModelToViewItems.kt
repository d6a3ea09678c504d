/*
 * Adds an OpenEmptyBetBinderModel, built from the title model given at construction, to the end of
 * the list and returns that same list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenEmptyBetBinderModel

internal class AddEmptyModelToViewItems(
    private val titleModel: OpenBetsTitleBinderModel
) : (
    MutableList<Any>
) -> MutableList<Any> {
    override fun invoke(
        list: MutableList<Any>
    ): MutableList<Any> = list.also { items ->
        items.add(OpenEmptyBetBinderModel(titleModel))
    }
}
