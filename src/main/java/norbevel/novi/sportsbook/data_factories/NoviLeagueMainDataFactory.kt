package norbevel.novi.sportsbook.data_factories

/**
 * Data factory of the novi league main screen; its view model takes it from Koin. The screen's
 * parts build their rows in their own factories (NoviLeagueChampDataFactory,
 * NoviLeagueMainQuestionsDataFactory, NoviLeagueTotalsDataFactory).
 */
class NoviLeagueMainDataFactory
