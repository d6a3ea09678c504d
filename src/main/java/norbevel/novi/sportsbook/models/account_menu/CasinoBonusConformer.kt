/*
 * Builds the two casino bonus display models, the 500 tier and the VIP tier, from a triple of
 * previous-month, current-month and total points. Step lists and point limits are read from the
 * shared account storage's remote config once, when the object is constructed, so a later config
 * change needs a new instance. bonusTransformation returns a function. Calling that function with
 * Unit fills both models and returns them as a pair, and VIP points count only above the 500 tier
 * limit.
 */
package norbevel.novi.sportsbook.models.account_menu

import novi.norbevel.library.account.NoviAccountStorage
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.extensions.round

class CasinoBonusConformer {
    /**
     * If the config is missing, the fallback is a single zero step and a limit of 1, so the
     * progress division below still has a non-zero divisor.
     */
    val amountSteps500 =
        NoviAccountStorage.shared.casinoBonusRemoteConfig?.bonus500?.amountSteps ?: listOf(0)
    val pointSteps500 =
        NoviAccountStorage.shared.casinoBonusRemoteConfig?.bonus500?.pointSteps ?: listOf(0)
    val maxPoints500 =
        NoviAccountStorage.shared.casinoBonusRemoteConfig?.bonus500?.maxPoints ?: 1

    val amountStepsVip =
        NoviAccountStorage.shared.casinoBonusRemoteConfig?.bonusVIP?.amountSteps ?: listOf(0)
    val pointStepsVip =
        NoviAccountStorage.shared.casinoBonusRemoteConfig?.bonusVIP?.pointSteps ?: listOf(0)
    val maxPointsVip =
        NoviAccountStorage.shared.casinoBonusRemoteConfig?.bonusVIP?.maxPoints ?: 1

    /**
     * Null entries of the triple count as 0.0. Nothing is computed when this method is called,
     * only when the returned lambda is invoked.
     */
    fun bonusTransformation(bonusNumbers: Triple<Double?, Double?, Double?>) =
        { _: Unit ->
            val previousMonthBonus = bonusNumbers.first ?: 0.0
            val currentMonthBonus = bonusNumbers.second ?: 0.0
            val bonus = bonusNumbers.third ?: 0.0

            val bonusModel500 = CasinoBonusModel().apply {

                //bonusModel500
                val progress = bonus / maxPoints500 * 100
                // The tier is locked only when progress is exactly zero, meaning the total bonus
                // is 0. For example, bonus 250 with maxPoints500 of 500 gives progress 50.0, so
                // the tier is unlocked, and toInt turns it into 50.
                val isLocked = progress == 0.0
                val stepsSize = amountSteps500.size
                bonusTitle.title = R.string.BONUS
                bonusTitle.value = R.string.s500
                bonusTitle.isLocked = isLocked
                bonusTitle.titleIcon =
                    if (isLocked) R.drawable.ic_casino_bonus_star_grey else R.drawable.ic_casino_bonus_star_yellow
                bonusInfo.titlesOfPoints = Triple(
                    R.string.casino_history_previous_month_points,
                    R.string.casino_history_month_points,
                    R.string.casino_history_total_points
                )
                isVip.value = false
                bonusInfo.progress = progress.toInt()
                bonusInfo.previousMonthPoints = previousMonthBonus.toString().removeTrailingZeros()
                bonusInfo.monthPoints = currentMonthBonus.toString().removeTrailingZeros()
                // The shown total is capped at the tier limit: bonus 650 with a limit of 500
                // displays 500, and the excess goes to the VIP model.
                bonusInfo.totalPoints = when {
                    bonus >= maxPoints500 -> maxPoints500.toString().removeTrailingZeros()
                    else -> bonus.toString().removeTrailingZeros()
                }
                bonusInfo.limit = maxPoints500
                bonusInfo.infoTabIcon =
                    if (isLocked) R.drawable.ic_casino_bonus_star_grey else R.drawable.ic_casino_bonus_star_blue
                steps.amountSteps = amountSteps500.map { it.currencyFormatted() }
                steps.pointSteps = pointSteps500.map { it.toString() }
                // Counts the steps reached: point steps 100, 200 and 300 with bonus 250 give 2
                // balls.
                steps.numberOfBalls = pointSteps500.count { it <= bonus }
                steps.listSize = stepsSize
            }

            val bonusModelVip = CasinoBonusModel().apply {
                //bonusModelVip
                val currentVipPoints = if (bonus < maxPoints500) 0.0 else bonus - maxPoints500
                val progress = currentVipPoints / maxPointsVip * 100
                val isLocked = progress == 0.0
                val stepsSize = amountStepsVip.size
                bonusTitle.title = R.string.BONUS
                bonusTitle.value = R.string.VIP
                bonusTitle.isLocked = isLocked
                bonusTitle.titleIcon =
                    if (isLocked) R.drawable.ic_casino_bonus_vip_gray else R.drawable.ic_casino_bonus_vip_yellow
                bonusInfo.titlesOfPoints = Triple(
                    R.string.casino_history_previous_month_points,
                    R.string.casino_history_month_points,
                    R.string.casino_history_total_points
                )
                isVip.value = true
                // When VIP is locked, every point field shows "0" instead of the raw month
                // numbers. The current month is cut to a whole number with toInt.
                bonusInfo.previousMonthPoints =
                    if (isLocked) "0" else (bonusNumbers.first ?: 0.0).toString().removeTrailingZeros()
                bonusInfo.monthPoints =
                    if (isLocked) "0" else (bonusNumbers.second?.toInt() ?: 0).toString()
                        .removeTrailingZeros()
                bonusInfo.totalPoints = if (isLocked) "0" else currentVipPoints.round(2).toString().removeTrailingZeros()
                bonusInfo.progress = progress.toInt()
                bonusInfo.limit = maxPointsVip
                bonusInfo.infoTabIcon =
                    if (isLocked) R.drawable.ic_casino_bonus_vip_gray else R.drawable.ic_casino_bonus_vip_blue
                steps.amountSteps = amountStepsVip.map { it.currencyFormatted() }
                steps.pointSteps = pointStepsVip.map { it.toString() }
                steps.numberOfBalls =
                    if (pointSteps500.count { it <= bonus } == stepsSize) 0 else pointStepsVip.count { it <= currentVipPoints }
                steps.listSize = stepsSize
            }

            Pair(bonusModel500, bonusModelVip)
        }
}
