package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Called once per tick; values are in seconds.
 */
fun GameType.getUpdatedElapsedTime(elapsedDate: Long): Long{
    return when(this){
        GameType.HOCKEY, GameType.AMERICANFOOTBALL, GameType.BASKETBALL   -> {
            // Timers of these sports count down and stop at zero
            if(elapsedDate > 0)elapsedDate - 1L else elapsedDate
        }
        else ->{
            // Other sports count up without a limit.
            elapsedDate + 1L
        }
    }
}
