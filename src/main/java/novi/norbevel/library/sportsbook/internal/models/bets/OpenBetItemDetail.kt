/*
 * Holds one selection of an open bet, with captions, market and price fields, read from JSON
 * through Gson field names. The serialized result number lands in resultCode, and the result
 * getter turns it into a BetResult each time it is read, so nothing is cached. isFirstItem and
 * isLastItem are the only vars, so code that builds a list can mark the first and last selections
 * after parsing.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an item with missing keys still reads as empty captions, -1 ids
 * and null or false flags.
 */
class OpenBetItemDetail {
    val betContextTypeSysname: String? = null
    val betInstanceId: String? = null
    val placementPrice: Double? = null
    val rejectionMessage: String? = null
    val betContextId = -1
    val marketId: Int? = -1
    /**
     * The initializer reads marketId during construction, before any parsed value is set, so it
     * copies -1; a parsed marketInstanceId then replaces it independently of marketId.
     */
    val marketInstanceId: Int? = marketId
    val placementPriceText = ""
    /**
     * Raw result code mapped by result; the default 0 maps to Lost, so a missing value reads as
     * a lost selection.
     */
    @SerializedName("result")
    private val resultCode: Int? = 0
    var isFirstItem = false
    var isLastItem = false
    val currentIsLive: Boolean? = null
    val isBanker: Boolean? = false
    val betContextCaption = ""
    val competitionContextSysname = ""
    val betTypeCaption = ""
    val predictionCaption = ""
    val isSuspended: Boolean? = false
    val isEachWay: Boolean? = null
    val eventStatus: String? = null
    /**
     * Codes fall into ranges: 0 to 4 are plain outcomes; 10 to 98 are dead heats, where the tens
     * digit plus one is the first number in the name and the units digit plus one the second, so
     * 51 gives DeadHeat6For2; 200 to 209 are each-way, even codes win and odd codes place. Any
     * other code, or null, gives null here, where UserBetHistoryItemDetail.results gives
     * Undefined.
     */
    val result: BetResult? get() {
        return when (resultCode) {
            0 -> BetResult.Lost
            1 -> BetResult.Won
            2 -> BetResult.Void
            3 -> BetResult.HalfLostHalfVoid
            4 -> BetResult.HalfWonHalfVoid
            10 -> BetResult.DeadHeat2For1
            20 -> BetResult.DeadHeat3For1
            21 -> BetResult.DeadHeat3For2
            30 -> BetResult.DeadHeat4For1
            31 -> BetResult.DeadHeat4For2
            32 -> BetResult.DeadHeat4For3
            40 -> BetResult.DeadHeat5For1
            41 -> BetResult.DeadHeat5For2
            42 -> BetResult.DeadHeat5For3
            43 -> BetResult.DeadHeat5For4
            50 -> BetResult.DeadHeat6For1
            51 -> BetResult.DeadHeat6For2
            52 -> BetResult.DeadHeat6For3
            53 -> BetResult.DeadHeat6For4
            54 -> BetResult.DeadHeat6For5
            60 -> BetResult.DeadHeat7For1
            61 -> BetResult.DeadHeat7For2
            62 -> BetResult.DeadHeat7For3
            63 -> BetResult.DeadHeat7For4
            64 -> BetResult.DeadHeat7For5
            65 -> BetResult.DeadHeat7For6
            70 -> BetResult.DeadHeat8For1
            71 -> BetResult.DeadHeat8For2
            72 -> BetResult.DeadHeat8For3
            73 -> BetResult.DeadHeat8For4
            74 -> BetResult.DeadHeat8For5
            75 -> BetResult.DeadHeat8For6
            76 -> BetResult.DeadHeat8For7
            80 -> BetResult.DeadHeat9For1
            81 -> BetResult.DeadHeat9For2
            82 -> BetResult.DeadHeat9For3
            83 -> BetResult.DeadHeat9For4
            84 -> BetResult.DeadHeat9For5
            85 -> BetResult.DeadHeat9For6
            86 -> BetResult.DeadHeat9For7
            87 -> BetResult.DeadHeat9For8
            90 -> BetResult.DeadHeat10For1
            91 -> BetResult.DeadHeat10For2
            92 -> BetResult.DeadHeat10For3
            93 -> BetResult.DeadHeat10For4
            94 -> BetResult.DeadHeat10For5
            95 -> BetResult.DeadHeat10For6
            96 -> BetResult.DeadHeat10For7
            97 -> BetResult.DeadHeat10For8
            98 -> BetResult.DeadHeat10For9
            200 -> BetResult.EachWayWinFraction2
            201 -> BetResult.EachWayPlaceFraction2
            202 -> BetResult.EachWayWinFraction3
            203 -> BetResult.EachWayPlaceFraction3
            204 -> BetResult.EachWayWinFraction4
            205 -> BetResult.EachWayPlaceFraction4
            206 -> BetResult.EachWayWinFraction5
            207 -> BetResult.EachWayPlaceFraction5
            208 -> BetResult.EachWayWinFraction6
            209 -> BetResult.EachWayPlaceFraction6
            else -> null
        }
    }
}
