/*
 * Holds one banner's display settings and its action buttons; only backgroundOpacity and
 * actionButtons are non-null.
 */
package novi.norbevel.library.sportsbook.response.models

class BannersData (val title: String?,
                   val backgroundColor: String?,
                   val backgroundOpacity: String,
                   val backgroundIcon: String?,
                   val backgroundImage: String?,
                   val actionButtons : BannerActionsNative
                   )
