/*
 * Holds two Long time values and a message for the rejection clock. Equality and hash use all
 * three fields, so a model differing only in timeInMillis counts as different.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipRejectionClockModel(
    val expectedTime: Long,
    val timeInMillis: Long,
    val message:String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetSlipRejectionClockModel) return false

        if (expectedTime != other.expectedTime) return false
        if (timeInMillis != other.timeInMillis) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields in declaration order with the multiplier 31.
        var result = expectedTime.hashCode()
        result = 31 * result + timeInMillis.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "BetSlipRejectionClockModel(expectedTime=$expectedTime, timeInMillis=$timeInMillis, message=$message)"
    }
}
