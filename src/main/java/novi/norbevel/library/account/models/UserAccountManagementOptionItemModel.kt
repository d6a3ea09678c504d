/*
 * Holds an optional caption, sysname and value, each defaulting to null.
 */
package novi.norbevel.library.account.models

data class UserAccountManagementOptionItemModel constructor(
  val caption: String? = null,
  val sysname: String? = null,
  val value: String? = null
)
