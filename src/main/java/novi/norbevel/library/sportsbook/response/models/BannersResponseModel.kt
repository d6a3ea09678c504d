/*
 * Groups banners into a live list and a prelive list.
 */
package novi.norbevel.library.sportsbook.response.models

data class BannersResponseModel (val sportsbooklive: List<BannersData>,val sportsbookprelive: List<BannersData>)
