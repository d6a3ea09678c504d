/*
 * Holds a sysname and three bonus amounts as doubles, each defaulting to zero.
 */
package novi.norbevel.library.account.models

data class ServerBonusDataModel(
  @JvmField val sysname: String = "",
  @JvmField val bonusMoney: Double = 0.0,
  @JvmField val bonusCredits: Double = 0.0,
  @JvmField val bonusTarget: Double = 0.0
)
