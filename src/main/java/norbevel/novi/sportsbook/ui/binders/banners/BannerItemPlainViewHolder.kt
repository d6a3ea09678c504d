/*
 * Renders one promotional banner: a background color, a gradient overlay whose alpha comes from
 * the model, an optional SVG icon and end image, the title, and a click that hands the model's
 * action to the callback supplied by BannerItemPlainBinder. Each bind sets every view again, so a
 * recycled row keeps nothing from its previous banner.
 */
package norbevel.novi.sportsbook.ui.binders.banners

import android.graphics.drawable.VectorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BannerItemModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlinx.android.synthetic.main.view_banner_item.view.*
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class BannerItemPlainViewHolder(
    val view: View,
    private val showBannerAction: (action: BannerActionsValues) -> Unit
) : BaseItemViewHolder<BannerItemModel>(
    view
) {
    override fun bind(data: BannerItemModel) {
        //BANNER SETUP
        val gradient = ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.ic_banner_background, null
        ) as VectorDrawable
        // A null alpha leaves the gradient fully transparent (0 on the 0 to 255 scale); the cast
        // above requires ic_banner_background to load as a VectorDrawable.
        gradient.alpha = data.gradientAlpha ?: 0
        // With no background color, the container uses R.color.transparent resolved from the
        // item's context.
        itemView.bannerContainer.setBackgroundColor(
            data.backgroundColor ?: ContextCompat.getColor(itemView.context, R.color.transparent)
        )
        itemView.childContainer.background = gradient
        // A missing icon or end image clears that image; the title and click listener are still bound.
        val imageIcon = data.imageIcon
        if (imageIcon != null) itemView.imageIcon.loadSvg(imageIcon) else itemView.imageIcon.setImageDrawable(null)
        val imageEnd = data.imageEnd
        if (imageEnd != null) itemView.imgBanner.load(imageEnd) else itemView.imgBanner.setImageDrawable(null)
        itemView.titleTxt.text = data.title
        itemView.setSafeOnClickListener {
            // The listener is set even when action is null; the labelled return then exits only
            // the lambda, so clicking such a banner does nothing.
            showBannerAction.invoke(data.action ?: return@setSafeOnClickListener)
        }
    }

}
