package norbevel.novi.sportsbook.utils.webclients

/**
 * A load error a web view reported: its error code (when there is one) and its description.
 */
class WebException(val code: Int?, override val message: String) : Exception(message)
