/*
 * Holds an optional bet-builder context id, null when absent.
 */
package novi.norbevel.library.account.models

data class BetBuilderContextResponse(
    @JvmField var betBuilderBetContextId: Int? = null
)
