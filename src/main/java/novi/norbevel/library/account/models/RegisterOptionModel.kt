/*
 * Holds one selectable option; its strings default to empty, with no country and unselected.
 */
package novi.norbevel.library.account.models

data class RegisterOptionModel(
  @JvmField var sysname: String = "",
  @JvmField var caption: String = "",
  @JvmField var value: String = "",
  @JvmField var countrySysname: String? = null,
  @JvmField val isSelected: Boolean = false
)
