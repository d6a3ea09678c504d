/*
 * Renders the live header for general sports by filling the top bar, team names, separate home and
 * away score texts and the game clock view, then making a tap open RelatedMatchBottomSheet. Each
 * constructor inflates the layout into this view and, when the context is a LifecycleOwner,
 * registers the view as a lifecycle observer. Through that registration the clock is stopped when
 * the owner pauses or is destroyed. Collapse and notification callbacks have no effect in this
 * header.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderSportsBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveEventSportsHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderSports : BaseEventHeader, View.OnClickListener,
    BaseEventHeaderBindConformer<LiveEventSportsHeaderModel>, LifecycleObserver {

    private val binding: ViewEventLiveHeaderSportsBinding

    constructor(context: Context) : super(
        context
    ) {
        binding = ViewEventLiveHeaderSportsBinding.inflate(LayoutInflater.from(context), this)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        binding = ViewEventLiveHeaderSportsBinding.inflate(LayoutInflater.from(context), this)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewEventLiveHeaderSportsBinding.inflate(LayoutInflater.from(context), this)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun bind(
        model: LiveEventSportsHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        model ?: return
        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            R.string.empty_header
        )
        // Unlike the snooker header, missing names are set as null, which a TextView shows as
        // empty.
        binding.txtTeamHome.text = model.homeAwayNames?.getHome()
        binding.txtTeamAway.text = model.homeAwayNames?.getAway()
        binding.timeGame.bind(model)

        // The pair's first and second values are used as-is; a null pair sets both score texts to
        // null.
        binding.txtHomeScoreGame.text = model.homeAwayLiveScores?.first
        binding.txtAwayScoreGame.text = model.homeAwayLiveScores?.second

        // The drop-down arrow is shown on every non-null bind.
        binding.imgEventDropDown.visibility = View.VISIBLE
        binding.root.setSafeOnClickListener {
            fragmentManager.get()?.let {
                RelatedMatchBottomSheet.show(it)
            }
        }

    }


    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    /**
     * The clock is stopped on both pause and destroy, so it is stopped by whichever of these
     * events reaches this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.timeGame.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        binding.timeGame.stop()
    }

    override fun onCollapse(ratio: Float) {
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
    }
}
