/*
 * The three colours every event header theme must supply.
 */
package norbevel.novi.sportsbook.models

/**
 * Colours of an event header, which differ for special match headers.
 */
interface IEventHeaderModelTheme {
    val textColor: Int
    val timeBackgroundColor: Int
    val backgroundColor: Int
}
