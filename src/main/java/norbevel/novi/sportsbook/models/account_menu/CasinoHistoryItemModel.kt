/*
 * Turns a casino history response into display strings: missing fields become empty, the date is
 * reformatted in the stored locale, and money uses the given formatter.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDateString
import java.text.NumberFormat
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.CasinoHistoryItemResponse

data class CasinoHistoryItemModel(
    @JvmField val id: String,
    @JvmField val game: String,
    @JvmField val date: String,
    @JvmField val stake: String,
    @JvmField val returns: String,
    @JvmField val points: String,
    @JvmField val roundId: String
) {
    /**
     * Stake and returns show absolute values, so a cost of -5.0 displays like 5.0. Zero, null or a
     * null formatter gives an empty string. Points are not passed through the formatter.
     */
    constructor(data: CasinoHistoryItemResponse, numberFormatter: NumberFormat?) : this(
        id = data.id?.toString() ?: "",
        game = data.captionEN ?: "",
        date = data.placementDate?.toDateString(
            fromFormatType = DateFormatType.responseLong,
            toFormat = DateFormatType.longDateAndShortTimeSlashAmPm,
            locale = NoviAccountStorage.shared.currentLocale,
            isDisplayTime = true
        ) ?: "",
        stake = data.cost.formatAndHideZeroValues(numberFormatter),
        returns = data.returns.formatAndHideZeroValues(numberFormatter),
        points = data.points.hideZeroValues(),
        roundId = data.roundId?.toString() ?: ""
    )
}
