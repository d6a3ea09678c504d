/*
 * Maps a live data type string to the header layout used to draw that sport. It compares against
 * LiveDataTypes values and returns the first match, or LIVE when nothing matches. The JVM class
 * name is set so Java callers see EventHeaderTypeKt.
 */
@file:JvmName("EventHeaderTypeKt")

package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes

fun String.getEventHeaderType(): EventHeaderType {
    return when {
        // Tennis compares against toString(), while every other branch compares against .type.
        this == LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> EventHeaderType.TENNIS
        this == LiveDataTypes.SOCCER_MATCH.type -> EventHeaderType.FOOTBALL
        // A halftime string reaches BASKET_HALFTIME here before the plain basketball branch is
        // tested.
        this == LiveDataTypes.BASKETBALL_HALFTIME_GAME.type -> EventHeaderType.BASKET_HALFTIME
        this == LiveDataTypes.BASKETBALL_GAME.type -> EventHeaderType.BASKET
        // Several live types share one layout. A string equal to LIVE_VOLLEYBALL_GAME.type gives
        // VOLLEY, just as VOLLEYBALL_GAME.type does.
        this == LiveDataTypes.VOLLEYBALL_GAME.type || this == LiveDataTypes.LIVE_VOLLEYBALL_GAME.type -> EventHeaderType.VOLLEY
        this == LiveDataTypes.COUNTER_STRIKE_MATCH.type -> EventHeaderType.COUNTER_STRIKE
        this == LiveDataTypes.LEAGUE_OF_LEGENDS_MATCH.type || this == LiveDataTypes.DOTA_MATCH.type -> EventHeaderType.E_GAMES
        this == LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.type -> EventHeaderType.TABLE_TENNIS
        this == LiveDataTypes.BADMINTON_MATCH.type -> EventHeaderType.BADMINTON
        this == LiveDataTypes.RUGBY_GAME.type -> EventHeaderType.RUGBY
        this == LiveDataTypes.CRICKET_MATCH.type -> EventHeaderType.CRICKET
        this == LiveDataTypes.SNOOKER_GAME.type -> EventHeaderType.SNOOKER
        this == LiveDataTypes.BASEBALL_GAME.type -> EventHeaderType.BASEBALL_GAME
        this == LiveDataTypes.ICE_HOCKEY_GAME.type -> EventHeaderType.ICE_HOCKEY
        this == LiveDataTypes.HANDBALL_GAME.type -> EventHeaderType.HANDBALL
        this == LiveDataTypes.AMERICAN_FOOTBALL_GAME.type -> EventHeaderType.AMERICAN_FOOTBALL
        this == LiveDataTypes.LIVE_DARTS_GAME.type || this == LiveDataTypes.DARTS_GAME.type -> EventHeaderType.DARTS
        else -> EventHeaderType.LIVE
    }
}
