/*
 * Adapts the factory's dropdown builder into a one-argument mapping function, fixing the selection
 * condition at construction so each nullable in-play event model can be mapped directly.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel

import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

private class DropdownEventsMapper(
    private val factory: LiveEventDataFactory,
    private val selectedCondition: (LiveEventsInPlayEventModel) -> Boolean
) : (LiveEventsInPlayEventModel?) -> LiveEventDropdownEventModel? {
    override fun invoke(model: LiveEventsInPlayEventModel?) =
        factory.getEventDropdownModel(selectedCondition, model)
}
