/*
 * Horse race header. bind fills the meeting texts and a spinner of race start times, and installs
 * a selection listener that reports only real changes. Picks go to the callback set with setAction
 * as a (time, model) pair. stop removes that listener, and onCollapse fades the top row and the
 * two info blocks.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.databinding.ViewEventHorsesHeaderBinding
import norbevel.novi.sportsbook.models.horses.HorseEventHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer

/**
 * Header of a horse race page: the meeting, the race and its start, and the races of the meeting
 * by start time in a spinner. Picking a time hands it, with the header model, to the action set by
 * setAction.
 */
class VelbetecEventLiveHeaderHorses @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val binding = ViewEventHorsesHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, picks in the spinner are ignored.
     */
    private var action: ((Pair<String, HorseEventHeaderModel>) -> Unit)? = null

    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val infoCollapsing by lazy { CollapsingToolbarView(binding.infoLayout) }
    private val infoValuesCollapsing by lazy { CollapsingToolbarView(binding.infoLayoutValues) }

    fun setAction(action: (Pair<String, HorseEventHeaderModel>) -> Unit) {
        this.action = action
    }

    /**
     * Shows the meeting, the race's name and start, and fills the time spinner with the meeting's
     * races, the race shown selected. Only a change from the shown position counts as a pick, so
     * filling the spinner does not.
     */
    fun bind(
        model: HorseEventHeaderModel?,
        fragmentManager: FragmentManager,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        model ?: return
        binding.locationTitle.text = model.meeting
        binding.locationSubTitle.text = model.race
        binding.startsInText.text = model.startTime
        // Meetings without a time string are left out of the spinner.
        val times = model.meetings?.mapNotNull { it.timeStr }.orEmpty()
        binding.spinnerHorsesTimes.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, times).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        // The race is found by betContextId among the meetings; no match or no meetings selects
        // position 0.
        binding.spinnerHorsesTimes.setSelection(model.meetings?.indexOfFirst { it.betContextId == model.betContextId }?.coerceAtLeast(0) ?: 0)
        // Local to this bind and captured by the listener, so each bind tracks its own position.
        var shownPosition = binding.spinnerHorsesTimes.selectedItemPosition
        binding.spinnerHorsesTimes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner reports its initial selection later through this listener; equal to
                // the shown position, it is ignored.
                if (position == shownPosition) return
                shownPosition = position
                // Reports the picked time together with the model of the bind that installed this
                // listener; a position outside the list is dropped.
                times.getOrNull(position)?.let { action?.invoke(it to model) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * Drops the time spinner's listener, so a rebind does not report the old model's picks.
     */
    fun stop() {
        binding.spinnerHorsesTimes.onItemSelectedListener = null
    }

    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        infoCollapsing.bindCollapsing(ratio)
        // Only the top row and info blocks fade; the title and spinner stay visible.
        infoValuesCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
