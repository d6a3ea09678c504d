/*
 * Carries a bet's cash-out values and rule state, and writes them into a Parcel and back.
 * writeToParcel writes 21 values with writeValue in one fixed order. createFromParcel reads 21
 * values back in that same order and casts each one by its position. The constructor fields, the
 * written list, the read count and the casts must therefore stay in step.
 */
package norbevel.novi.sportsbook.models

import android.os.Parcel
import android.os.Parcelable
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

/**
 * What the partial and automatic cash-out sheet of an open bet works with: the current cash-out
 * value, the limits of the rules, which rules are on, and which of them failed.
 *
 * @property step        the amount the sheet's plus and minus buttons move by;
 * @property minAmount   the smallest amount a rule may be set to;
 * @property enabledRule per rule type, whether the rule is on;
 * @property errorState  per rule type, whether its last submission failed;
 * @property cancelRule  true when cancelling the active rule failed, so it still stands.
 *
 * Parcelable so the sheet can keep it in its arguments and saved state.
 */
data class PartialCashoutModel(
    val openBetItemId: Int,
    val currentBetReturns: Float?,
    val step: Float,
    val autoCashoutUpperLimit: Float,
    val autoCashoutLowerLimit: Float?,
    val cashOutReturn: Float,
    val betAmount: Float?,
    val minAmount: Float,
    val partialCashoutEnabled: Boolean?,
    val autoCashoutEnabled: Boolean?,
    val isPartialAvailable: Boolean?,
    val enabledRule: Map<PartialType, Boolean>,
    val mode: OpenBetMode?,
    val userBetTypeCaption: String?,
    val userBetTypeSysname: String?,
    val betTypeCaption: String?,
    val predictionCaption: String?,
    val price: String,
    val definitionsCount: Int,
    val errorState: Map<PartialType, Boolean>? = emptyMap(),
    val cancelRule: Boolean = false
) : Parcelable {
    /**
     * A null error map and a map with only false entries both give false. A map with any entry set
     * to true gives true.
     */
    fun hasError(): Boolean = errorState?.containsValue(true) == true

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the parcel format: when read back, values[0] is openBetItemId and
        // values[20] is cancelRule. Adding a field means appending it here, raising the read count
        // and adding a cast at the same index.
        listOf(
            openBetItemId, currentBetReturns, step, autoCashoutUpperLimit, autoCashoutLowerLimit,
            cashOutReturn, betAmount, minAmount, partialCashoutEnabled, autoCashoutEnabled,
            isPartialAvailable, enabledRule, mode, userBetTypeCaption, userBetTypeSysname,
            betTypeCaption, predictionCaption, price, definitionsCount, errorState, cancelRule
        ).forEach { parcel.writeValue(it) }
    }

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<PartialCashoutModel> {
        override fun createFromParcel(parcel: Parcel): PartialCashoutModel {
            val loader = PartialCashoutModel::class.java.classLoader
            // Values come back in the order they were written. A null read into a non-nullable
            // slot, such as step, would throw at its cast.
            val values = List(21) { parcel.readValue(loader) }
            return PartialCashoutModel(
                values[0] as Int, values[1] as Float?, values[2] as Float, values[3] as Float,
                values[4] as Float?, values[5] as Float, values[6] as Float?, values[7] as Float,
                values[8] as Boolean?, values[9] as Boolean?, values[10] as Boolean?,
                values[11] as Map<PartialType, Boolean>, values[12] as OpenBetMode?,
                values[13] as String?, values[14] as String?, values[15] as String?,
                values[16] as String?, values[17] as String, values[18] as Int,
                values[19] as Map<PartialType, Boolean>?, values[20] as Boolean
            )
        }

        override fun newArray(size: Int): Array<PartialCashoutModel?> = arrayOfNulls(size)
    }
}
