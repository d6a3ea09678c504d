/*
 * Factory object for sportsbook controllers.
 */
package norbevel.novi.sportsbook.utils

import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.TopBetsController

/**
 * Creates the sportsbook controllers for callers outside a view model (the top events widget);
 * each call gives a new controller.
 */
object SportBookManager {
    fun createSportsBookConfigController() = SportBookConfigController()

    /**
     * The three top-events methods each build a separate TopBetsController, so the three lists
     * never share controller state.
     */
    fun createTop6FirstEventsController() = TopBetsController()

    fun createTop6SecondEventsController() = TopBetsController()

    fun createTop6ThirdEventsController() = TopBetsController()
}
