/*
 * Builds the socket subscription lists for the coupon-creation page, either from the view models
 * an EditCouponPage already holds or from a raw JSON array response, and holds the page and event
 * name strings used to tag subscribers. Every subscriber built here is tagged PAGE_CREATE_COUPON,
 * with contentId 0 and the pre-live delay.
 */
package novi.norbevel.library.sportsbook

import com.google.gson.JsonArray
import com.google.gson.JsonElement

import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.pages.EditCouponPage
import novi.norbevel.library.sportsbook.utils.CommonUtils

object SocketPages {
    const val PAGE_LIVE = "Live-Page"
    const val PAGE_PRE_LIVE = "Pre-Live-Page"
    const val PAGE_EVENT = "Event-Page"
    const val PAGE_BETSLIP = "Bet-Slip"
    const val PAGE_USER_BETS = "User-Open-Bets"
    const val PAGE_USER_EVENT_BETS = "User-Open-Bets"
    const val USER_ACCOUNT = "User-ACCOUNT"
    const val PAGE_CREATE_COUPON = "Create_Coupon-Page"
    const val PAGE_HORSE_EVENT = "Event-Horse-Page"

    const val FREE_BET_UPDATE_EVENT = "Free-Bet-Update"

    /**
     * Keeps only CouponMarketViewModel items whose key and type are both non-empty; a null
     * listOfData yields an empty list.
     */
    fun getSubscribers(page: EditCouponPage): List<SocketSubscriber> {
        val list = arrayListOf<SocketSubscriber>()
        page.listOfData?.forEach {
            if (it is CouponMarketViewModel) {
                val key = it.marketViewKey
                val type = it.marketViewType

                if (!CommonUtils.isEmptyOrNull(key) && !CommonUtils.isEmptyOrNull(type)) {
                    list.add(
                        SocketSubscriber(
                            PAGE_CREATE_COUPON,
                            key!!,
                            type!!, 0, SocketTimer.PRELIVE_DELAY
                        )
                    )
                }
            }
        }
        return list
    }

    fun getSubscribersCoupon(response: JsonElement): List<SocketSubscriber> {
        val list = arrayListOf<SocketSubscriber>()
        // Throws ClassCastException if the response is not a JSON array, and an item that is not
        // an object fails at asJsonObject.
        val array = response as JsonArray
        array.forEach { item ->
            val jsonObject = item?.asJsonObject

            // Only COMPETITION_EVENTS entries are kept, so once this check passes the type is
            // always that string.
            if (jsonObject?.get("marketViewType")?.asString == "COMPETITION_EVENTS") {
                val key = jsonObject?.get("marketViewKey")?.asString
                val type = jsonObject?.get("marketViewType")?.asString

                if (!CommonUtils.isEmptyOrNull(key) && !CommonUtils.isEmptyOrNull(type)) {
                    list.add(SocketSubscriber(PAGE_CREATE_COUPON, key!!, type!!, 0, SocketTimer.PRELIVE_DELAY))
                }

            }
        }
        return list
    }
}
