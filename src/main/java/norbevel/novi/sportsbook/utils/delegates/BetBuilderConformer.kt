/*
 * Screens hand out bet builder actions as functions bound to an event id, which rows invoke later
 * with the confirmation or toggle value.
 */
package norbevel.novi.sportsbook.utils.delegates

interface BetBuilderConformer {

    /**
     * Gives the action that asks whether to switch to the bet builder of the event, losing the
     * bet slip's other bets.
     */
    fun showAlert(eventId: Int): (Unit) -> Unit

    /**
     * Gives the action run when the bet builder of the event is switched on or off.
     */
    fun onBetBuilderToggle(eventId: Int): (Boolean) -> Unit
}
