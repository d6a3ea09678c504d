/*
 * Shows a headline promotion banner and routes a tap on it to a destination chosen from the
 * promotion's url. bind stores the item in localData and fills the image, title and subtitle; the
 * click listener, set once, reads localData at tap time. Known path fragments are checked first in
 * a fixed order and each match ends the tap; any other url falls through to checkUrlType, which
 * picks a web view, an in-app filter, a casino screen or the external browser.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.HeadLinePromotion
import norbevel.novi.sportsbook.utils.UrlType
import norbevel.novi.sportsbook.utils.checkUrlType
import norbevel.novi.sportsbook.utils.extensions.load
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage

class HeadLinePromotionViewHolder(
    val view: View,
    private val popularAction: (FilterItemModelPopular?) -> Unit) : BaseItemViewHolder<HeadLinePromotion>(view) {
    /**
     * Set from outside; only SportsBookApp urls use it, and while it is null such taps do nothing.
     */
    var internalPromoAction: ((Filter?) -> Unit)? = null

    /**
     * Last item passed to bind; it stays null until the first bind, and taps are ignored until
     * then.
     */
    private var localData: HeadLinePromotion? = null

    init {
        itemView.setOnClickListener { handleItemViewClick(it) }
    }

    override fun bind(data: HeadLinePromotion) {
        itemView.apply {
            localData = data
            setupBackgroundImg(
                    this.findViewById(R.id.headlinePromoBgImg),
                    data.image
            )
            findViewById<TextView>(R.id.promoTitle).text = data.title
            findViewById<TextView>(R.id.headlinePromoText).text = data.subTitle
        }
    }

    /**
     * A null url still calls load, with no source, so the image view is loaded in both cases.
     */
    private fun setupBackgroundImg(img: ImageView, url: String?) {
        url?.let { img.load(it) } ?: img.load()
    }

    private fun handleItemViewClick(it: View) {

        // Every route below needs a FragmentActivity, so taps from any other context are dropped.
        if(it.context !is FragmentActivity) {
            return
        }

        val localData = localData ?: return

        // Known in-app paths are opened directly; any other link is routed by its URL type.
        localData?.let { data ->

            data.url?.let { url ->
                when{

                    // The last path segment must be numeric: "/popular/42" gives id 42, while a
                    // trailing slash or non-numeric segment leaves the tap ignored.
                    url.contains("/dimofili") || url.contains("/popular") ->{

                        url.split("/").lastOrNull()?.let { lastSegment ->
                            val popularMachtId = lastSegment.toIntOrNull() ?: return
                            val filterIcon = SharedSportBookRepository.getFilterIcon(null)
                            // Only the numeric id and the shared default filter icon carry meaning
                            // here; the other fields are blank, null or 0.
                            val popular = FilterItemModelPopular(
                                popularMachtId,
                                "",
                                null,
                                "",
                                filterIcon ,
                                0
                            )

                            popularAction.invoke(popular)
                        }
                        // Ends the tap here, so popular and dimofili links never reach the
                        // url-type routing below.
                        return
                    }
                    url.contains("/novi-league") -> {
                        ActivityRouter.gotToNovileague(it.context as FragmentActivity)
                        return
                    }
                    url.contains("/noviboard") -> {
                        ActivityRouter.gotoWebViewActionScreen(it.context as FragmentActivity, WebViewActionName.NOVIBOARD.action)
                        return
                    }
                    url.contains("/novi-giftwheel") -> {
                        ActivityRouter.gotoWebViewActionScreen(it.context as FragmentActivity, WebViewActionName.GIFTWHEEL.action)
                        return
                    }
                    url.contains("/gala") -> {
                        // A missing user counts as not authenticated and gets the login alert
                        // instead of the charity screen.
                        var actionAllowed = NoviAccountStorage.shared.user?.isAuthenticated == true
                        if (actionAllowed) {
                            ActivityRouter.goToGiftCharity(it.context as FragmentActivity)
                        } else {
                            ActivityRouter.showNoLoginAlert(it.context as FragmentActivity, HeadLinePromotionNoLoginAction(it)).show()
                        }
                        return
                    }
                }
            }
        }

        // Reached only when the url is null or matches none of the paths above.
        when (checkUrlType(localData?.url)) {
            UrlType.SportsBookUrl -> {
                    handleSportsBookUrl(localData, it.context as FragmentActivity)
            }
            UrlType.SportsBookApp -> {
                // Needs a real context id, since -1 and null both mean no target; a missing title
                // or subtitle also ends the tap without a call.
                if (localData?.contextId == null || localData?.contextId == -1) return
                internalPromoAction?.invoke(
                    Filter(localData?.contextId ?: return , localData?.title ?: return , localData?.subTitle ?: return , null)
                )
            }
            UrlType.CasinoUrl -> {
                // A casino url containing "/game" opens the game screen; any other casino url
                // opens the general casino page.
                if (localData?.url?.contains("/game") == true){
                    ActivityRouter.goToCasinoGame(it.context as FragmentActivity, localData?.url ?: return )
                } else {
                    ActivityRouter.goToCasinoUrl(it.context as FragmentActivity, localData?.url ?: return)
                }

            }
            UrlType.CasinoApp -> ActivityRouter.gotToBrowserCasino(view.context, localData?.url ?: return )
            // Urls of no known type are treated as site-relative paths and opened outside the app.
            UrlType.None -> loadUrlToBrowser(it.context as FragmentActivity, localData?.url ?: return )
        }
    }

    private fun handleOldSportsBookUrl(data: HeadLinePromotion, context: FragmentActivity) {
        val url = SportBookStorage.shared.configuration?.let { config ->
            config.pages?.let { pages ->
                pages.shortTermPromotions?.let { promotionUrl ->
                    data.url?.let { url ->
                        promotionUrl.replace("/{path}", url)
                    } ?: return
                }
            }
        }
        ActivityRouter.gotoWebViewScreen(context, url)
    }

    /**
     * Fills the configured short-term promotion template by replacing "/{path}" with the promo
     * url: a template ending ".../promo/{path}" and the url "/summer" give ".../promo/summer". A
     * null promo url ends the call without navigating; a missing configuration, pages entry or
     * template leaves the url null, and that null is what gotoWebViewScreen receives.
     */
    private fun handleSportsBookUrl(
            data: HeadLinePromotion,
            context: FragmentActivity
    ) {
        val url = SportBookStorage.shared.configuration?.let { config ->
            config.pages?.let { pages ->
                pages.shortTermPromotions?.let { promotionUrl ->
                    data.url?.let { url ->
                        promotionUrl.replace("/{path}", url)
                    } ?: return
                }
            }
        }
        ActivityRouter.gotoWebViewScreen(context, url)
    }




    private fun loadUrlToBrowser(context: FragmentActivity, url: String) {
        // The url is appended as-is to the fixed site base and opened with an ACTION_VIEW intent,
        // which the system hands to whatever app handles web links.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse( "https://www.sportsbook-site.example/" + url)))
    }
}
