/*
 * Runs a list of callbacks in sequence, where each step starts only when actionFinished is called
 * for the previous one.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.models.WebAction

object WebActionsManager {
    private var listOfActions: MutableList<WebAction>? = null
    private var currentActionIndex: Int = 0

    fun parseActions(list: List<() -> Unit>) {
        listOfActions = list.map { WebAction(it) }.toMutableList()
    }

    fun executeChainActions() {
        listOfActions?.firstOrNull()?.execute()
        listOfActions?.let {
            // A single action needs no follow-up, so the list is cleared and a later
            // actionFinished returns early.
            if (it.size == 1) it.clear()
        }
    }

    fun actionFinished() {
        if (listOfActions == null || listOfActions!!.isEmpty()) return
        currentActionIndex++
        listOfActions?.let {
            // With three actions, successive calls move the index to 1, 2 and then 3, which resets
            // it and clears the chain.
            if (currentActionIndex >= it.size) {
                currentActionIndex = 0
                listOfActions?.clear()
            } else {
                listOfActions?.let {
                    it[currentActionIndex]?.execute()
                }
            }
        }
    }
}
