package norbevel.novi.sportsbook.models.userbets

/**
 * Shown when no open bet passes the active filters; the title model tells which filters are on.
 */
data class EmptyModel(val titleModel: OpenBetsTitleBinderModel)
