/*
 * Holds an open bet's id, reference and time, and gives them again under the names the row reads.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

/**
 * The bet info row of an open bet on the event page: the bet reference and when it was placed.
 */
data class EventOpenBetsBetInfoModel(
    val betId: Int?,
    val placedOn: String,
    val stakeRef: String
) {
    val id: Int? get() = betId
    val idIssued: String get() = stakeRef
    val dateIssued: String get() = placedOn
}
