/*
 * Fetches the prelive navigation menu for the configured sports content group and publishes the
 * outcome through response. A successful result is also saved in the shared storage. Subscribers
 * must attach to response before fetchData runs, because a PublishSubject does not replay earlier
 * values.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.Configuration
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.request.PreliveMenuRequest

class PreliveNavigationMenuController: BaseController() {

    private val config: Configuration? = SportBookStorage.shared.configuration

    var response: PublishSubject<NavigationMenuModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        if (config?.content?.contentGroups?.sportsContentGroupId == 0) return

        // The ?: 0 fallback only takes effect when some link in the chain is null, since a stored
        // id of 0 has already returned above.
        val sportsContentGroup: Int = config?.content?.contentGroups?.sportsContentGroupId ?: 0

        val request = PreliveMenuRequest(sportsContentGroupId = sportsContentGroup)

        this.disposable.add(
            doRequest<NavigationMenuModel>(request)
                .subscribe({ model, throwable ->

                    if (throwable != null) {
                        // Emits a default-constructed model before handling the error, so
                        // subscribers still receive a value when the request fails.
                        this.response.onNext(NavigationMenuModel())
                        this.handleException(throwable)
                    } else {
                        // Storage is updated before emitting, so a subscriber that reads
                        // SportBookStorage when notified sees the new menu.
                        SportBookStorage.shared.preliveMenu = model
                        this.response.onNext(model)
                    }
                }))

    }

}
