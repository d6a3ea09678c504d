/*
 * Wraps a BannerActionsValues instance in a single property named native.
 */
package novi.norbevel.library.sportsbook.response.models

class BannerActionsNative(val native: BannerActionsValues)
