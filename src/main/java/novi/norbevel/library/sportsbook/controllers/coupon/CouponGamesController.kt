/*
 * Fills an edit-coupon page one request at a time. Each fetchData call asks the page for its next
 * pending categories, competition or event, requests that on an IO coroutine, then feeds the
 * result back into the page and calls fetchData again. When nothing is pending, it emits the page
 * on response and joins the cacheSB socket channels built from it. The loop ends only when the
 * page's getNext methods run dry.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketPages
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.pages.EditCouponPage
import novi.norbevel.library.sportsbook.utils.CommonUtils

class CouponGamesController: BaseController() {


    private var signalRSubScribe: SocketSubscriber?=null
    var response: PublishSubject<EditCouponPage> = PublishSubject.create()

    /**
     * Returns null when the configuration, content or contentGroups link is missing.
     */
    private fun getContentGroupId():Int?{
        SportBookStorage.shared.configuration?.content?.contentGroups?.let {
            return it.sportsContentGroupId
        }
        return null
    }

    // Loads pending categories first, then competitions, then events; publishes the page once nothing is left.
    fun fetchData(editCouponPage: EditCouponPage, groupId:Int) {
        super.fetchData()
        // Joins the categories with commas, so [3, 7, 9] becomes "3,7,9".
        var categoriesSTR = StringBuilder()
        val categories = editCouponPage.getNextCateogiries()
        if (categories.isNotEmpty()){
            for (item in categories){
                // Only the first item goes in without a separator; every later one is prefixed
                // with a comma.
                if (CommonUtils.isEmptyOrNull(categoriesSTR))
                    categoriesSTR.append(item)
                else{
                    categoriesSTR.append(",") .append(item.toString())
                }
            }
            // If the builder is still empty here, control falls through to publishing the page
            // without checking competitions or events.
            if (categoriesSTR.isNotEmpty()){

                // The coroutine is never awaited, so this call returns at once and the filled page
                // arrives later through the recursive calls.
                CoroutineScope(Dispatchers.IO).async {
                    val couponViewSelectionsController = CouponViewSelectionsController()
                    couponViewSelectionsController.initRequest(groupId, categoriesSTR.toString())
                    // The subscription is made before the child controller's fetchData, so a
                    // response emitted during that call is seen. If disposable is null, no
                    // subscription is made and the chain stops without publishing.
                    this@CouponGamesController.disposable?.let {
                        couponViewSelectionsController.response.subscribe {
                            it.calcCompositeId()
                            editCouponPage.transformData(it)
                            fetchData(editCouponPage, groupId)
                        }.let { disposable->  it.add(disposable) }
                    }
                    couponViewSelectionsController.fetchData()

                }



                return
            }
        }
        else {
            val competition = editCouponPage.getNextCompetition()
            // A competition of 0 means none is left, so control moves on to events.
            if (competition != 0){


                CoroutineScope(Dispatchers.IO).async {
                    val competitionController = CompetitionMarketViewController()
                    competitionController.initRequest(competition = competition)
                    this@CouponGamesController.disposable?.let {
                        competitionController.response.subscribe {
                            editCouponPage.handleCompetitionData(it)
                            fetchData(editCouponPage, groupId)
                        }.let { disposable->  it.add(disposable) }
                    }
                    competitionController.fetchData()

                }




                return
            }
            val event = editCouponPage.getNextEvent()
            if (event != null){


                CoroutineScope(Dispatchers.IO).async {
                    val eventMarketViewController = EventMarketViewController()
                    // A missing betContextId is sent as 0.
                    eventMarketViewController.initRequest(event.betContextId?:0)
                    this@CouponGamesController.disposable?.let {
                        eventMarketViewController.response.subscribe {
                            it.calcCompositeId()
                            editCouponPage.handleEventData(it)
                            fetchData(editCouponPage, groupId)
                        }.let { disposable->  it.add(disposable) }
                    }
                    eventMarketViewController.fetchData()

                }


                return
            }
        }

        // Reached only once categories, competitions and events are all used up.
        response.onNext(editCouponPage)
        if (!editCouponPage.isEmpty()){
            WebSocketManager.shared(HubType.cacheSB).joinAtChannels(SocketPages.getSubscribers(editCouponPage))
        }
    }


    /**
     * Runs the base cleanup first, then leaves the cacheSB hub only if a subscriber is stored.
     */
    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }
}
