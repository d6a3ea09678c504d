/*
 * Binds the live header's top row, meaning league title, notification bell and dot, and region
 * flag, and collapses the related-match bottom sheet.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderTopBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * emptyTitle is a string resource id shown when the league is null or empty.
 */
internal fun ViewEventLiveHeaderTopBinding.bind(
    model: IEventHeaderModel,
    notificationPermissionConformer: PermissionsDelegateConformer?,
    emptyTitle: Int
) {
    if (model.league.isNullOrEmpty()) {
        txtLeagueTitle.text = txtLeagueTitle.context?.getString(emptyTitle)
    } else {
        txtLeagueTitle.text = model.league
    }
    // Unlike the pre-live header, a hidden bell here becomes INVISIBLE, so it keeps its space. A
    // null flag counts as false.
    notificationsImageContainer.visibility =
        if (model.hasNotificationList == true) View.VISIBLE else View.INVISIBLE

    // The listener is replaced on every bind. With no conformer or handler, a tap does nothing.
    notificationsImageContainer.setSafeOnClickListener {
        notificationPermissionConformer?.clickHandler?.invoke()
    }

    // A null URL skips loading entirely, so the flag keeps whatever it showed before. An empty
    // string still goes to load and may show the no-flag drawable.
    model.regionImageUrl?.also {
        leagueFlag.load(
            url = it,
            placeholder = R.drawable.ic_no_flag,
            error = R.drawable.ic_no_flag
        )
    }
}

/**
 * GONE removes the dot from layout when there are no active notifications.
 */
internal fun ViewEventLiveHeaderTopBinding.setHasActiveNotifications(hasActiveNotifications: Boolean) {
    notificationIndicator.visibility = if (hasActiveNotifications) View.VISIBLE else View.GONE
}

/**
 * If no fragment is found under this tag, or it is not a RelatedMatchBottomSheet, the safe casts
 * make this a no-op.
 */
internal fun AppCompatActivity.hideRelatedMatchBottomSheet() {
    (supportFragmentManager.findFragmentByTag("RelatedMatchBottomSheet.TAG") as? RelatedMatchBottomSheet)?.bottomSheetBehavior?.state =
        BottomSheetBehavior.STATE_COLLAPSED
}
