/*
 * Holds one nullable caption, value and sysname; equality compares all three.
 */
package novi.norbevel.library.account.models

data class Option(
    val caption: String?,
    val value: String?,
    val sysname: String?
)
