/*
 * Adds one EventFooterViewModel to the end of the given list, changing that same list and
 * returning it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFooterViewModel

internal object HorseEventConvertFooter: (MutableList<Any>) -> MutableList<Any> {

    override fun invoke(viewItems: MutableList<Any>): MutableList<Any> {

        viewItems.add(EventFooterViewModel())
        return viewItems

    }
}
