/*
 * Names the ways a rejected bet may be handled; BetSlipItemRejection decodes its numeric codes
 * into these.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetRejectionHandlingOption {
    Normal, AcceptLimited, AcceptSuggested, ReferAcceptLimited, ReferAllOrNothing
}
