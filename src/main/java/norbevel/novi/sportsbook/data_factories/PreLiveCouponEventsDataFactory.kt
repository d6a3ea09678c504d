package norbevel.novi.sportsbook.data_factories

/**
 * These keys are private to this file.
 */
private const val EVENT = "EVENT"

private const val COMPETITION_EVENTS = "COMPETITION_EVENTS"

private const val COMPETITION = "COMPETITION"

private const val MARKETVIEWTYPE = "marketViewType"
