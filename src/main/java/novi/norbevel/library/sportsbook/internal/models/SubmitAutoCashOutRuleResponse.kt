/*
 * Reports only whether submitting an auto cash-out rule succeeded.
 */
package novi.norbevel.library.sportsbook.internal.models

data class SubmitAutoCashOutRuleResponse(
	val isSuccessful: Boolean
)
