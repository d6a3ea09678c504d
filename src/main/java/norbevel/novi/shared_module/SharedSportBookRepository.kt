/*
 * Maps sport, filter, weather and race-type tags to Android drawable resource IDs, and answers
 * yes/no questions about tags. Every function is a pure lookup on a nullable string, so callers
 * can pass a raw tag straight in. Matching is exact and case-sensitive, and null always falls
 * through to the default branch. The object keeps no state apart from one shared constant, so its
 * functions can be called in any order.
 */
package norbevel.novi.shared_module

object SharedSportBookRepository {

    /**
     * Tag checked by getFilterIcon to pick a special league logo. It is not listed in any earlier
     * branch there, so it reaches that logo instead of the generic fallback.
     */
    const val EXTRA_LEAGUE_SYSNAME = "WORLD_CUP_2022_SPECIAL"

    /**
     * Returns a drawable ID for a sport or filter tag. Base and event-level names such as "SOCCER"
     * and "VIRTUAL_SOCCER_MATCH" share one icon.
     */
    fun getFilterIcon(label: String?): Int {
        // A null or unknown tag gets ic_generic_icon, the same icon "TEAM_SPECIALS" maps to, so
        // callers can't tell the two apart from the result.
        return when (label) {
            "ALL" -> R.drawable.ic_sportbook_all_sports
            "LIVEFAVOURITES", "POPULAR" -> R.drawable.ic_favorite_markets
            "ESPORTS" -> R.drawable.ic_sportbook_esports
            "FOOTBALL_CUP" -> R.drawable.ic_football_cup
            "INDIVIDUAL_SPECIALS" -> R.drawable.ic_special_individuals
            "TEAM_SPECIALS" -> R.drawable.ic_generic_icon
            "OLYMPIC_GAMES" -> R.drawable.ic_sportbook_olympic_games
            "EUROVISION" -> R.drawable.ic_sportbook_eurovision
            "POLITICS" -> R.drawable.ic_sportbook_politics
            "ENTERTAINMENT" -> R.drawable.ic_sportbook_entertainment
            "FUTSAL", "FUTSAL_MATCH" -> R.drawable.ic_sportbook_futsal
            "SOCCER", "SOCCER_MATCH", "VIRTUAL_SOCCER", "VIRTUAL_SOCCER_MATCH" -> R.drawable.ic_sportbook_soccer
            "BADMINTON", "BADMINTON_MATCH" -> R.drawable.ic_sportbook_badminton
            "FIELD_HOCKEY" -> R.drawable.ic_sportbook_field_hockey
            "VOLLEYBALL", "VOLLEYBALL_GAME" -> R.drawable.ic_sportbook_volleyball
            "BEACH_VOLLEY", "BEACH_VOLLEY_GAME" -> R.drawable.ic_sportbook_beachvolley
            "RUGBY_LEAGUE" -> R.drawable.ic_sportbook_rugby_league
            "RUGBY", "RUGBY_GAME" -> R.drawable.ic_sportbook_rugby_union
            "HANDBALL", "HANDBALL_GAME" -> R.drawable.ic_sportbook_handball
            "WATERPOLO_GAME", "WATER_POLO" -> R.drawable.ic_sportbook_waterpolo
            "ICE_HOCKEY", "ICE_HOCKEY_GAME" -> R.drawable.ic_sportbook_icehockey
            "BASKETBALL", "BASKETBALL_GAME",
            "VIRTUAL_BASKETBALL", "VIRTUAL_BASKETBALL_GAME" -> R.drawable.ic_sportbook_basketball
            "AMERICAN_FOOTBALL", "AMERICAN_FOOTBALL_GAME" -> R.drawable.ic_sportbook_football
            "MIXED_MARTIAL_ARTS", "MIXED_MARTIAL_ARTS_MATCH" -> R.drawable.ic_mma
            "WRESTLING" -> R.drawable.ic_sportbook_wrestling
            "CHESS" -> R.drawable.ic_sportbook_chess
            "CRICKET", "CRICKET_MATCH" -> R.drawable.ic_sportbook_cricket
            "DARTS", "DARTS_GAME" -> R.drawable.ic_sportbook_darts
            "GOLF", "GOLF_ROUND" -> R.drawable.ic_sportbook_golf
            "TENNIS", "TENNIS_SINGLES", "TENNIS_SINGLES_MATCH",
            "VIRTUAL_TENNIS_SINGLES", "VIRTUAL_TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_tennis
            "TABLE_TENNIS", "TABLE_TENNIS_GAME",
            "TABLE_TENNIS_SINGLES", "TABLE_TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_table_tennis
            "ATHLETICS" -> R.drawable.ic_sportbook_athletics
            "BASEBALL", "BASEBALL_GAME" -> R.drawable.ic_sportbook_baseball
            "BOXING", "BOXING_GAME" -> R.drawable.ic_sportbook_boxing
            "CYCLING", "CYCLING_RACE" -> R.drawable.ic_sportbook_cycling
            "MOTO_GP", "MOTOR_RACING", "MOTOR_RACING_MOTO_GP_RACE" -> R.drawable.ic_sportbook_moto_gp
            "SUPERBIKES" -> R.drawable.ic_sportbook_super_bikes
            "SWIMMING" -> R.drawable.ic_sportbook_swimming
            "WEIGHTLIFTING" -> R.drawable.ic_sportbook_weightlifting
            "FORMULA_ONE", "MOTOR_RACING_FORMULA_ONE_RACE",
            "MOTOR_RACING_FORMULA_ONE_QUALIFYING" -> R.drawable.ic_sportbook_formula_1
            "DOTA", "DOTA_GAME", "DOTA_MATCH" -> R.drawable.ic_dota
            "LEAGUE_OF_LEGENDS", "LEAGUE_OF_LEGENDS_GAME", "LEAGUE_OF_LEGENDS_MATCH" -> R.drawable.ic_lol
            "WRC", "MOTOR_RACING_WRC_RACE" -> R.drawable.ic_sportbook_wrc
            "VIRTUAL" -> R.drawable.ic_virtuals
            "HORSE_RACING", "HORSE_RACING_RACE",
            "VIRTUAL_HORSE_RACING", "VIRTUAL_HORSE_RACING_RACE" -> R.drawable.ic_horse_racing
            "COUNTER_STRIKE_GO", "COUNTER_STRIKE_GO_GAME", "COUNTER_STRIKE_GO_MATCH" -> R.drawable.ic_counter_strike
            "FIFA" -> R.drawable.ic_fifa
            "GAELIC_FOOTBALL", "GAELIC_FOOTBALL_MATCH", "GAELIC_FOOTBALL_MATCH_RESULT" -> R.drawable.ic_gaelic_football
            "GAELIC_HURLING", "GAELIC_HURLING_MATCH", "GAELIC_HURLING_MATCH_RESULT" -> R.drawable.ic_gaelic_hurling
            "CYCLING_ROAD" -> R.drawable.ic_sportbook_cycling_road
            "CYCLING_MOUNTAIN_BIKE" -> R.drawable.ic_sportbook_cycling_mountain_bike
            "CYCLING_TRACK" -> R.drawable.ic_sportbook_cycling_track
            "CYCLING_BMX" -> R.drawable.ic_sportbook_cycling_bmx
            "SNOOKER", "SNOOKER_GAME" -> R.drawable.ic_sportbook_snooker
            "GYMNASTICS" -> R.drawable.ic_sportbook_gymnastics
            // A constant works as a when branch because it is compared with equals, just like the
            // string literals above.
            EXTRA_LEAGUE_SYSNAME -> R.drawable.world_cup_logo
            else -> R.drawable.ic_generic_icon
        }
    }

    /**
     * Gives an icon only for a smaller set of sports than getFilterIcon covers. For example,
     * "SOCCER" returns 0 here but the soccer icon there.
     */
    fun getBallIcon(sportId: String?): Int {
        // Any other tag, including null, returns 0. Callers must treat 0 as "no icon" and not use
        // it as a resource ID.
        return when (sportId) {
            "TENNIS",
            "TENNIS_SINGLES",
            "VIRTUAL_TENNIS_SINGLES",
            "VIRTUAL_TENNIS_SINGLES_MATCH",
            "TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_tennis
            "TABLE_TENNIS",
            "TABLE_TENNIS_GAME",
            "TABLE_TENNIS_SINGLES",
            "TABLE_TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_table_tennis

            "SNOOKER_GAME",
            "SNOOKER" -> R.drawable.ic_sportbook_snooker

            "BASKETBALL_GAME",
            "VIRTUAL_BASKETBALL_GAME",
            "VIRTUAL_BASKETBALL",
            "BASKETBALL" -> R.drawable.ic_sportbook_basketball

            "VOLLEYBALL",
            "VOLLEYBALL_GAME" -> R.drawable.ic_sportbook_volleyball

            "HANDBALL_GAME",
            "HANDBALL" -> R.drawable.ic_sportbook_handball

            "DARTS_GAME",
            "DARTS" -> R.drawable.ic_sportbook_darts

            "CRICKET",
            "CRICKET_MATCH" -> R.drawable.ic_sportbook_cricket

            else -> 0
        }
    }

    /**
     * Tells whether a tag is one of four exact horse-racing tags. For example, "HORSE_RACING_RACE"
     * gives true and "horse_racing" gives false.
     */
    fun isHorseRacing(tag: String?): Boolean {
        // The in check on a list of non-null strings gives false for null. A new list is built on
        // every call.
        return tag in listOf(
            "HORSE_RACING",
            "VIRTUAL_HORSE_RACING_RACE",
            "HORSE_RACING_RACE",
            "VIRTUAL_HORSE_RACING"
        )
    }

    /**
     * Decides by prefix alone, so any tag starting with "VIRTUAL_" counts as virtual.
     */
    fun isVirtualSport(tag: String?): Boolean {
        // The safe call gives null for a null tag, and comparing with true turns that into false.
        // The plain filter tag "VIRTUAL" gives false because it has no underscore.
        return tag?.startsWith("VIRTUAL_") == true
    }

    /**
     * Matches lowercase weather labels. An empty label gets the sun-and-clouds icon, while null
     * and any unlisted label fall back to the rain icon, the same as "rainy".
     */
    fun getHorseWeatherIcon(label: String?): Int {
        return when (label) {
            "cloudy" -> R.drawable.ic_cloudy
            "" -> R.drawable.ic_sunclouds
            "rainy" -> R.drawable.ic_rain
            "snowy" -> R.drawable.ic_snow
            "sunny" -> R.drawable.ic_sun
            else -> R.drawable.ic_rain
        }
    }

    /**
     * Both flat-race types, as well as null or unknown types, show the flat-course icon. Only
     * "CHASE" and "HURDLE" get icons of their own.
     */
    fun getHorseRaceIcon(raceType: String?): Int {
        return when (raceType) {
            "NATIONALHUNTFLAT" -> R.drawable.ic_horse_court_flat
            "FLAT" -> R.drawable.ic_horse_court_flat
            "CHASE" -> R.drawable.ic_horse_court_chase
            "HURDLE" -> R.drawable.ic_horse_court_hurdle
            else -> R.drawable.ic_horse_court_flat
        }
    }
}
