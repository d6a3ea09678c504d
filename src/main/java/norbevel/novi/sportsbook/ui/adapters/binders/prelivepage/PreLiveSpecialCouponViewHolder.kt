/*
 * Binds a special coupon card showing a sport icon, competition name and country label, all taken
 * from CouponTitleModelSpecial. The model supplies ready-made visibility values for the normal,
 * to-be-deleted and disabled state views, plus an alpha shared by the icon and competition text.
 * Two click targets report the item's marketViewGroupId, which may be null: the tick calls
 * removeCompetition and the item area calls itemClicked.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.PreLiveCouponSpecialHolderBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelSpecial
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveSpecialCouponViewHolder(
    private val binding: PreLiveCouponSpecialHolderBinding,
    val removeCompetition: (Int?) -> Unit,
    val itemClicked: (Int?) -> Unit,
) :
    BaseItemViewHolder<CouponTitleModelSpecial>(binding.root) {
    /**
     * The listeners are reassigned on each bind so that they capture the marketViewGroupId of the
     * current item.
     */
    override fun bind(data: CouponTitleModelSpecial) {
        binding.sportIcon.load(data.iconUrl)
        binding.sportIcon.alpha = data.alpha
        binding.eventId.text = data.competition
        binding.eventId.alpha = data.alpha
        binding.countryId.text = data.country
        binding.countryId.visibility = data.countryLabelVisibility


        // These fields already hold View visibility constants, so they are assigned to the views
        // without conversion.
        binding.icnClose.visibility = data.shouldShowXIcon
        binding.stateNormal.visibility = data.stateNormalVisibility
        binding.stateToBeDeleted.visibility = data.stateDeleteVisibility
        binding.disabledState.visibility = data.stateDisabledVisibility
        binding.icnClose.visibility = data.shouldShowCloseIcon

        // The same value is written to the card's elevation and to the view elevation, so both
        // stay in step.
        binding.cardView.cardElevation = data.cardElevation
        binding.cardView.elevation = data.cardElevation

        binding.icnClose.visibility = View.INVISIBLE

        //on tick for removal click
        binding.imgTick.setSafeOnClickListener { removeCompetition.invoke(data.marketViewGroupId) }

        //on item click
        binding.itemId.setSafeOnClickListener { itemClicked.invoke(data.marketViewGroupId) }
    }
}
