/*
 * Wraps one non-null BetBottomInfoConformer as the whole model.
 */
package norbevel.novi.sportsbook.models.userbets

data class BetBottomInfoBinderModel(
    @JvmField val betBottomInfoConformer: BetBottomInfoConformer
)
