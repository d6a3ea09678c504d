/*
 * Extensions that render optional doubles for history rows, blanking zero and null.
 */
@file:JvmName("CasinoHistoryItemModelKt")

package norbevel.novi.sportsbook.models.account_menu

import java.text.NumberFormat
import kotlin.math.abs

/**
 * A null formatter also yields empty; -12.5 formats as 12.5.
 */
internal fun Double?.formatAndHideZeroValues(numberFormatter: NumberFormat?) =
    if (this == 0.0 || this == null)
        ""
    else
        numberFormatter?.format(abs(this)) ?: ""

/**
 * Uses Double.toString, so 3.0 shows as "3.0".
 */
internal fun Double?.hideZeroValues() =
    if (this == 0.0 || this == null)
        ""
    else
        this.toString()

private fun CasinoHistoryItemModel.transformToList(): List<String> =
    listOf(this.id, this.roundId, this.date, this.game, this.returns, this.points)
