/*
 * Option lists offered for closing an account: durations and reasons.
 */
package novi.norbevel.library.account.models

data class CloseAccount(
    val durationOptions: List<Option>,
    val reasonOptions: List<Option>
)
