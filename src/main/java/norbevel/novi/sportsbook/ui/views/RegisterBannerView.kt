/*
 * Displays a post-registration banner image and, for banners whose action is "info", opens a web
 * view page when tapped. configureWith must be called after construction for anything to load, and
 * a null banner leaves the inflated layout untouched.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.registration.BannerPostRegistration

class RegisterBannerView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.register_banner_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.register_banner_view, this, true)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.register_banner_view, this, true)
    }

    fun configureWith(
        bannerPostRegistration: BannerPostRegistration? = null,
        action: ((String) -> Unit)? = null
    ) {
        bannerPostRegistration?.let { post ->
            findViewById<ImageView>(R.id.backgroundImageView).load(ConnectionManagerStorage.shared.baseUrl + post.source)
            findViewById<ImageView>(R.id.backgroundImageView).setSafeOnClickListener {
                if (post.actionButtons.actionName == "info")
                    // The page address joins the configured info page prefix with the banner's
                    // action link, and the view's context must be a FragmentActivity for the cast.
                    // Other action names do nothing on tap.
                    ActivityRouter.gotoWebViewScreen(
                        this.context as FragmentActivity,
                        "${NoviAccountStorage.shared.configuration?.infoPages?.info}${post.actionButtons.actionLink}"
                    )
            }
        }
    }
}
