package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.Theme

/**
 * Placeholder game row shown while a page loads; the theme picks the placeholder colours.
 */
data class LoadingGameModel(val id: Int = 0, val theme: Theme)
