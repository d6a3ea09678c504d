/*
 * Provides static helpers for date formatting, empty checks, a cash-out percentage and live-data
 * parsing. handleLiveDataResponse picks a Gson target class by comparing a type string with
 * LiveDataTypes values. It deserializes the JSON into that model and calls tranformToEventLiveData
 * on it before returning it as GenericEventLiveData. The other helpers stand alone and keep no
 * state between calls.
 */
package novi.norbevel.library.sportsbook.utils

import com.google.gson.Gson
import com.google.gson.JsonElement

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BadmintonMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BaseballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BasketballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CSMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CricketMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.DartsGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.EGamesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.HandballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.RugbyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SnookerGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SoccerMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.VolleyballGameLiveDataModel

class CommonUtils {
    companion object {
        /**
         * These are SimpleDateFormat patterns for getDateForm: a full weekday name followed by
         * day/month/year, a date only, and 24-hour time with seconds.
         */
        val DATE_FORMAT = "EEEE, dd/MM/yyyy"
        val DATE_FORMAT_2 = "dd/MM/yyyy"
        val TIME_FORMAT = "HH:mm:ss"

        /**
         * Returns an empty string for a null date instead of formatting it. The locale decides the
         * language of names such as the weekday in DATE_FORMAT.
         */
        fun getDateForm(format: String, locale: Locale, data: Date?): String {
            if (data == null)
                return ""
            // A new formatter is built on each call, so callers never share a formatter instance.
            val formatter = SimpleDateFormat(format, locale)
            return formatter.format(data)
        }

        /**
         * True only for null, an empty String or an empty StringBuilder. A blank string such as a
         * single space, or any other non-null value, returns false.
         */
        fun isEmptyOrNull(value: Any?): Boolean {
            return value == null || value is String && value.isEmpty() || value is StringBuilder && value.isEmpty()
        }

        /**
         * Maps the cash-out onto 0–100 in two halves: 0 up to betCost fills 0–50, and betCost up
         * to betReturns fills 50–100. For example, with cost 10 a cash-out of 5 gives (5 / 10 *
         * 100) / 2 = 25, and a cash-out equal to betReturns gives 100.
         */
        fun calculateCashoutPercentage(cashOut: Double?, betCost: Double?, betReturns: Double?): Double {
            // Any missing amount yields 0.0 rather than a partial result.
            if ((cashOut == null) || (betCost == null) || (betReturns == null)) return 0.0
            var percentage: Double
            if (cashOut!! <= betCost!!) {
                percentage = (((cashOut / betCost!!) * 100) / 2)
            } else {
                // Scales the gain above the cost by the range between cost and returns, then
                // halves it onto the upper half. With cost 10, returns 20 and cash-out 15, this
                // gives 50 + (5 / 10 * 100) / 2 = 75.
                percentage = 50 + (((cashOut - betCost!!) / (betReturns!! - betCost!!)) * 100) / 2
            }
            return percentage
        }

        /**
         * Returns null when liveData is missing or is a JSON null, or when type matches no branch
         * below; otherwise it returns the deserialized model. Gson errors on JSON that does not
         * fit the chosen class are not caught here and reach the caller.
         */
        fun handleLiveDataResponse(type: String?, liveData: JsonElement?): GenericEventLiveData? {
            var data: GenericEventLiveData? = null
            // isJsonNull is checked as well as null because a JSON null value still arrives as a
            // non-null JsonElement.
            if (liveData != null && !liveData.isJsonNull ) {
                // SoccerMatch
                if (type == LiveDataTypes.SOCCER_MATCH.type || type == LiveDataTypes.LIVE_SOCCER_MATCH.type) {
                    // Each branch accepts the listed type values, usually a base name and its live
                    // counterpart, and the first match wins. A new Gson instance is created for
                    // each parse.
                    data = Gson().fromJson(liveData, SoccerMatchLiveDataModel::class.java)
                }
                    // FootballGame
                else if (type == LiveDataTypes.AMERICAN_FOOTBALL_GAME.type || type == LiveDataTypes.AMERICAN_FOOTBALL_GAME.type) {
                    data = Gson().fromJson(liveData, AmericanFootballGameLiveDataModel::class.java)
                }
                    // VolleyBall
                else if (type == LiveDataTypes.VOLLEYBALL_GAME.type || type == LiveDataTypes.LIVE_VOLLEYBALL_GAME.type) {
                    data = Gson().fromJson(liveData, VolleyballGameLiveDataModel::class.java)
                }
                    // Tennis
                else if (type == LiveDataTypes.TENNIS_SINGLES_MATCH.type ||
                        type == LiveDataTypes.LIVE_TENNIS_SINGLES_MATCH.type) {
                    data = Gson().fromJson(liveData, TennisSinglesMatchLiveDataModel::class.java)
                }
                    // Rugby
                else if (type == LiveDataTypes.RUGBY_GAME.type ||
                        type == LiveDataTypes.LIVE_RUGBY_GAME.type) {
                    data = Gson().fromJson(liveData, RugbyGameLiveDataModel::class.java)
                }
                    // IceHockey
                else if (type == LiveDataTypes.ICE_HOCKEY_GAME.type ||
                        type == LiveDataTypes.LIVE_ICE_HOCKEY_GAME.type) {
                    data = Gson().fromJson(liveData, IceHockeyGameLiveDataModel::class.java)
                }
                    // HandballGame
                else if (type == LiveDataTypes.HANDBALL_GAME.type ||
                        type == LiveDataTypes.LIVE_HANDBALL_GAME.type) {
                    data = Gson().fromJson(liveData, HandballGameLiveDataModel::class.java)
                }
                else if (type == LiveDataTypes.DARTS_GAME.type ||
                        type == LiveDataTypes.LIVE_DARTS_GAME.type) {
                    data = Gson().fromJson(liveData, DartsGameLiveDataModel::class.java)
                }
                    // Cricket
                else if (type == LiveDataTypes.CRICKET_MATCH.type || type == LiveDataTypes.LIVE_CRICKET_MATCH.type) {
                    data = Gson().fromJson(liveData, CricketMatchLiveDataModel::class.java)
                }
                    // Basketball
                else if (type == LiveDataTypes.BASKETBALL_HALFTIME_GAME.type || type == LiveDataTypes.BASKETBALL_GAME.type ||
                        type == LiveDataTypes.LIVE_BASKETBALL_GAME.type) {
                    // Three type values, including the halftime variant, share the basketball
                    // model.
                    data = Gson().fromJson(liveData, BasketballGameLiveDataModel::class.java)
                }
                // Baseball
                else if (type == LiveDataTypes.BASEBALL_GAME.type ||
                        type == LiveDataTypes.LIVE_BASEBALL_GAME.type) {
                    data = Gson().fromJson(liveData, BaseballGameLiveDataModel::class.java)
                }
                else if (type == LiveDataTypes.BASEBALL_GAME.type ||
                        type == LiveDataTypes.LIVE_BASEBALL_GAME.type) {
                    data = Gson().fromJson(liveData, BaseballGameLiveDataModel::class.java)
                }
                    // Snooker
                else if (type == LiveDataTypes.SNOOKER_GAME.type) {
                    // Snooker and badminton each match a single type value, with no live variant.
                    data = Gson().fromJson(liveData, SnookerGameLiveDataModel::class.java)
                }
                else if (type == LiveDataTypes.BADMINTON_MATCH.type) {
                    data = Gson().fromJson(liveData, BadmintonMatchLiveDataModel::class.java)
                }
                else if (type == LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.type ||
                        type == LiveDataTypes.LIVE_TABLE_TENNIS_GAME.type) {
                    data = Gson().fromJson(liveData, TableTennisSinglesMatchLiveDataModel::class.java)
                }
                    // Esports
                else if (type == LiveDataTypes.LEAGUE_OF_LEGENDS_MATCH.type ||
                        type == LiveDataTypes.LIVE_LOL_GAME.type) {
                    // LEAGUE_OF_LEGENDS_MATCH and DOTA_MATCH, with their live variants, both
                    // deserialize into EGamesMatchLiveDataModel, while COUNTER_STRIKE_MATCH uses
                    // CSMatchLiveDataModel.
                    data = Gson().fromJson(liveData, EGamesMatchLiveDataModel::class.java)
                }
                else if (type == LiveDataTypes.COUNTER_STRIKE_MATCH.type ||
                        type == LiveDataTypes.LIVE_CS_GAME.type) {
                    data = Gson().fromJson(liveData, CSMatchLiveDataModel::class.java)
                }
                else if (type == LiveDataTypes.DOTA_MATCH.type ||
                        type == LiveDataTypes.LIVE_DOTA_GAME.type) {
                    data = Gson().fromJson(liveData, EGamesMatchLiveDataModel::class.java)
                }

                // Called on the parsed model before it is returned and skipped when no branch
                // matched; the returned reference stays the object Gson built.
                data?.tranformToEventLiveData()
            }
            return data
        }
    }

}
