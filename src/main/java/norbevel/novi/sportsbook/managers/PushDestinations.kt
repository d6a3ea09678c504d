/*
 * Turns a push's destination name into a routing destination and sorts it into one of four kinds:
 * event, bet radio, web, or marketing for everything else. The four checks never overlap and
 * together cover every destination.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations.betradio
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations.event
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations.web

/**
 * The routing destination a push names; a name that is not a destination counts as an event.
 */
fun DestinationParser(destination: String): NotificationRoutingDestinations =
    NotificationRoutingDestinations.values().firstOrNull { it.name == destination } ?: event

fun EventDestinationCheck(destination: NotificationRoutingDestinations): Boolean = destination == event

fun BetRadioDestinationCheck(destination: NotificationRoutingDestinations): Boolean = destination == betradio

fun WebDestinationCheck(destination: NotificationRoutingDestinations): Boolean = destination == web

/**
 * Every destination that opens a page of the app rather than an event, the bet radio or a web page.
 */
fun MarketingDestinationCheck(destination: NotificationRoutingDestinations): Boolean =
    destination != event && destination != betradio && destination != web
