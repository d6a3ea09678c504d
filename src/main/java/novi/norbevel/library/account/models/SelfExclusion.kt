/*
 * Wraps a list of Option values; equality compares that list.
 */
package novi.norbevel.library.account.models

data class SelfExclusion(val options: List<Option>)
