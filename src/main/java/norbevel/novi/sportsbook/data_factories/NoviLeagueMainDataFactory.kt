package norbevel.novi.sportsbook.data_factories

/**
 * Data factory of the novi league main screen; its view model takes it from Koin. No member of it
 * is used: the screen's parts build their rows in their own factories.
 */
class NoviLeagueMainDataFactory
