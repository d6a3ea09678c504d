/*
 * Reports a success flag that is never null, together with an optional message.
 */
package novi.norbevel.library.sportsbook.response

data class TransitionResponse(
        val success: Boolean,
        val message: String?
    )
