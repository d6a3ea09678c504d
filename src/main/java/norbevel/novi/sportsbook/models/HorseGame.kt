/*
 * Builds the display model for one horse race from either a bet item or an event view model. The
 * bet-item constructor fills only the basic race fields, leaves the prize lists empty and joins
 * the raw prize amount and currency. The event constructor formats each prize through getPrize,
 * keeps up to three for display and formats the total prize as currency. getPrize looks up the
 * currency from currencyCode on first use and keeps it in a mutable field for later calls.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import norbevel.novi.shared_module.SharedSportBookRepository
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventPrizeModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel

class HorseGame : LocalModel {
    var caption = ""
    var time = ""
    val timeStr: String
    val numOfRunners: Int
    val distance: String
    val conditions: String
    /**
     * First up to three entries of prices; null when the event has no prize list.
     */
    val prizesToShow: List<String>?
    private val prizeList: List<HorseRacingEventPrizeModel>?
    val prices: List<String>?
    val prize: String
    val weather: String
    val raceType: String
    val marketViewGroupId: Int
    var isCurrentSelected = false

    /**
     * Uses the default locale; both constructors set its fraction digits to zero, so 1234.6 prints
     * as "1,235" in an English locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance()
    /**
     * Stays null while currencyCode is not a valid ISO 4217 code.
     */
    private var currency: Currency? = null
    private val currencyCode: String
    private val currencySymbol: String

    constructor(data: HorseRacingBetItem, _numOfRunners: Int, marketViewGroup: Int) : super(
            data.betContextId, Type.HORSE_GAME
    ) {
        numberFormat.maximumFractionDigits = 0
        numberFormat.minimumFractionDigits = 0

        timeStr = data.timeStr ?: ""
        numOfRunners = _numOfRunners
        distance = data.distance ?: ""
        conditions = data.eligibility ?: ""
        currencyCode = ""
        currencySymbol = ""
        prizeList = listOf()
        prices = listOf()
        prizesToShow = listOf()
        // Raw values joined with no separator or number formatting.
        prize = data.prizeAmount?.let { "${data.prizeAmount}${data.prizeCurrency}" } ?: ""
        weather = ""
        raceType = ""
        marketViewGroupId = marketViewGroup
    }

    constructor(
            data: HorseRacingEventViewModel,
            marketViewGroup: Int,
            caption: String,
            time: String,
            currency: String = "",
            currencySymbol: String = ""
    ) : super(data.betContextId, Type.HORSE_GAME) {
        numberFormat.maximumFractionDigits = 0
        numberFormat.minimumFractionDigits = 0

        timeStr = "${data.startDate} ${data.startTime}"
        numOfRunners = data.runners ?: 0
        distance = data.distance ?: ""
        conditions = data.eligibility ?: ""
        weather = data.weather ?: ""
        marketViewGroupId = marketViewGroup
        raceType = data.raceType ?: ""
        // Must be assigned before prices is mapped below, because getPrize reads currencyCode and
        // currencySymbol.
        currencyCode = currency
        this.currencySymbol = currencySymbol
        prizeList = data.prizes
        this.caption = caption
        this.time = time
        // A null amount is formatted as 0.0.
        prices = this.prizeList?.map {
            getPrize(it.amount ?: 0.0)
        }
        // at most the first three prizes are shown
        prizesToShow = this.prices?.let { it.subList(0, 3.coerceAtMost(it.size)) }
        // A valid prizeCurrency gives whole-number currency text; a null or unknown code throws
        // and falls back to the locale's default currency with its default fraction digits.
        prize = try {
            val cur = Currency.getInstance(data.prizeCurrency)
            val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
            currencyFormat.maximumFractionDigits = 0
            currencyFormat.currency = cur
            currencyFormat.format(data.prizeAmount ?: 0.0)
        } catch (e: Exception) {
            NumberFormat.getCurrencyInstance(Locale.getDefault()).format(data.prizeAmount
                                                                                 ?: 0.0)
        }
    }

    /**
     * Valid currency gives currency text with no decimals; otherwise a symbol is appended to the
     * plain number, e.g. 2500.0 with "kr" gives "2,500kr"; with neither, only the plain number is
     * returned.
     */
    private fun getPrize(price: Double): String {
        // The lookup is retried on every call while it keeps failing.
        if (currency == null) {
            try {
                currency = Currency.getInstance(currencyCode)
            } catch (e: Exception) {
            }
        }
        if (currency == null && currencySymbol.isNullOrEmpty()) {
            return numberFormat.format(price)
        }
        return currency?.let {
            // currencyFormat is a shared field, reconfigured on each call.
            with(currencyFormat) {
                setCurrency(it)
                this.isParseIntegerOnly = true
                maximumFractionDigits = 0
                minimumFractionDigits = 0
                format(price)
            }
        } ?: numberFormat.format(price) + (currencySymbol)
    }

    /**
     * Caption, time, weather, race type, prize lists and marketViewGroupId are ignored;
     * TextUtils.equals treats two nulls as equal.
     */
    override fun compareContent(other: Any?): Boolean {
        return other is HorseGame && TextUtils.equals(
                timeStr, other.timeStr
        ) && isCurrentSelected == other.isCurrentSelected && numOfRunners == other.numOfRunners && TextUtils.equals(
                distance, other.distance
        ) && TextUtils.equals(conditions, other.conditions) && TextUtils.equals(
                prize,
                other.prize
        )
    }

    fun getWeatherIcon(): Int {
        // Weather is lowercased before the lookup, while the race type is passed unchanged.
        return SharedSportBookRepository.getHorseWeatherIcon(weather.lowercase())
    }

    fun getRaceIcon(): Int {
        return SharedSportBookRepository.getHorseRaceIcon(raceType)
    }

}
