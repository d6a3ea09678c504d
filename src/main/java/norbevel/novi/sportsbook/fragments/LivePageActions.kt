package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick

/**
 * A tap that carries no value, e.g. on the virtual-live banner.
 */
typealias onSingleClickUnit = (Unit) -> Unit

/**
 * A tap on a banner that opens a screen of type [T].
 */
typealias onCustomBannerItemClick<T> = (T) -> Unit

/**
 * A tap on a sport of the hot-right-now filter, with the sport's tag.
 */
typealias onFilterTapped = (String) -> Unit

/**
 * A tap on a live game row: the event id, the kind of tap and the sport tag of the game.
 */
typealias liveEventTrioActions = (Triple<Int?, LiveGameActionClick, String?>) -> Unit
