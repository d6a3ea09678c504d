/*
 * Wraps a list of Option entries offered for betting timeouts.
 */
package novi.norbevel.library.account.models

data class BettingTimeout(
    val options: List<Option>
)
