/*
 * Describes one limit: current and allowed options, default, bounds, applicable value and date.
 */
package novi.norbevel.library.account.models.limits

data class SingleLimit(
    @JvmField val currentLimit: Options?,
    @JvmField val date: String?,
    @JvmField val defaultValue: Int?,
    @JvmField val options: List<Options>?,
    @JvmField val min: Int?,
    @JvmField val max: Int?,
    @JvmField val applicableValue: Int?,
    @JvmField val acceptNullable: Boolean? = false
)
