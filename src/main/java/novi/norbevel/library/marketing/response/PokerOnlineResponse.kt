/*
 * Carries one nullable launch URL, which is null unless given.
 */
package novi.norbevel.library.marketing.response

data class PokerOnlineResponse(
    val launchUrl:String? = null
)
