/*
 * Names the overall bet slip error states; through the Gson annotations, the JSON string values
 * "0" to "4" read into the matching constants in declared order.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName

enum class BetSlipErrorType {
    @SerializedName("0")
    NoError,
    @SerializedName("1")
    NotEnoughFunds,
    @SerializedName("2")
    RejectedBets,
    @SerializedName("3")
    LossLimitBreach,
    @SerializedName("4")
    Other
}
