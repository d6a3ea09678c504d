/*
 * Holds fund, withdrawable and withheld-tax amounts, defaulting to zero, plus optional bonus data.
 */
package novi.norbevel.library.account.models

data class ServerWalletDetails(
  @JvmField val funds: Double = 0.0,
  @JvmField val withdrawableFunds: Double = 0.0,
  @JvmField val withheldTax: Double = 0.0,
  @JvmField val bonusData: ServerBonusDataModel? = null
)
