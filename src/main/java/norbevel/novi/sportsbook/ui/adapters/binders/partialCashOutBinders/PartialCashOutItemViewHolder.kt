/*
 * Shows one partial cash-out row: `bind` copies texts, colours, drawables, enabled flags and
 * visibilities from a `PartialViewModel` into the row's views. User input flows back out through
 * the constructor callbacks: the switch, the seek bar and the manual price field call
 * `switchCallBack`, `progressCallBack` and `keyBoardCallback`. Key presses from the short
 * keyboard, which has this holder as its listener, go to `partialCashOutCallback`. Listeners are
 * cleared before the switch state and the seek bar progress are set, so restoring the model's
 * values on a rebind does not fire the callbacks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.View
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.PartialViewModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard

class PartialCashOutItemViewHolder(
    view: View,
    val switchCallBack: (isCheck: Boolean) -> Unit,
    val progressCallBack: (progress: Float) -> Unit,
    private val partialCashOutCallback: (String) -> Unit,
    private val keyBoardCallback: (isShow: Boolean) -> Unit
) : BaseItemViewHolder<PartialViewModel>(view), VelbetecKeyboard.OnActionEvents {

    init {
        // The holder registers itself as the keyboard's listener once, at creation, and starts by
        // reporting the keyboard as hidden.
        itemView.findViewById<VelbetecShortKeyboard>(R.id.partialSortKeyBoard).actionEventListener = this
        keyBoardCallback(false)
    }

    override fun bind(data: PartialViewModel) {
        val view = itemView
        // A null `titleRes` leaves the title text null, so the title shows empty.
        view.findViewById<TextView>(R.id.partialCashouTitle).text = data.titleRes?.let { view.context.getString(it) }
        view.findViewById<TextView>(R.id.partialCashoutText).text = view.context.getString(data.partialCashoutText())
        view.findViewById<TextView>(R.id.remainingBet).text = view.context.getString(data.remainingBetValue)
        view.findViewById<TextView>(R.id.refundBet).text = view.context.getString(data.refundBetValue)
        view.findViewById<TextView>(R.id.getPartialMaxProfit).text = data.partialRemainingAmount
        view.findViewById<TextView>(R.id.getPartialCurrentProfit).text = data.partialReturnsWithRemainingAmount
        view.findViewById<TextView>(R.id.seekBarStartValue).text = data.minValue
        view.findViewById<TextView>(R.id.seekBarEndValue).text = data.maxValue
        view.findViewById<TextView>(R.id.seekBarStartValue).visibility = data.visibilityOfMaxMinSeekbar()
        view.findViewById<TextView>(R.id.seekBarEndValue).visibility = data.visibilityOfMaxMinSeekbar()
        view.findViewById<TextView>(R.id.editManualPrice).isEnabled = data.componentUsability
        view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).isEnabled = data.componentUsability
        // SRC_ATOP tints the whole progress drawable with the model's colour while keeping the
        // drawable's shape.
        view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).progressDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(view.context, data.spinnerBgColor),
                BlendModeCompat.SRC_ATOP
            )
        view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).thumb =
            ContextCompat.getDrawable(view.context, data.thumbDrawable)
        view.findViewById<View>(R.id.disableViewPartialCashout).visibility = data.viewForClickWhenIsDisable()
        // Tapping the overlay sets the error layout from `errorVisibility(true)`. Each bind sets
        // it from the default call just below, so the state set by a tap lasts only until the next
        // bind.
        view.findViewById<View>(R.id.disableViewPartialCashout).setOnClickListener {
            view.findViewById<ConstraintLayout>(R.id.partialCashoutError).visibility = data.errorVisibility(true)
        }
        view.findViewById<ConstraintLayout>(R.id.partialCashoutError).visibility = data.errorVisibility()
        view.findViewById<TextView>(R.id.alert_text).text = view.context.getString(data.getErrorText())
        // The old listener is removed first; otherwise setting `isChecked` for a recycled row
        // could call `switchCallBack` for a change the user never made.
        view.findViewById<Switch>(R.id.partialCashOutSwitch).setOnCheckedChangeListener(null)
        view.findViewById<Switch>(R.id.partialCashOutSwitch).isChecked = data.switchCheckPosition
        view.findViewById<Switch>(R.id.partialCashOutSwitch).isEnabled = data.switchUsability
        view.findViewById<Switch>(R.id.partialCashOutSwitch).visibility = data.switchVisibility()
        view.findViewById<ConstraintLayout>(R.id.no_available_layout).visibility = data.tabAvailability()
        view.findViewById<Switch>(R.id.partialCashOutSwitch).setOnCheckedChangeListener { _, isCheck ->
            switchCallBack(isCheck)
            // On switch-off, the seek bar stops reporting progress and the keyboard is hidden. The
            // seek bar listener comes back only on the next `bind`.
            if (!isCheck) {
                view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).setOnSeekBarChangeListener(null)
                view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).invalidate()
                keyBoardCallback(false)
            }

        }
        // The listener is detached before `progress` is assigned, so the restored value is not
        // sent to `progressCallBack`.
        view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).setOnSeekBarChangeListener(null)
        view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).progress = data.progress
        view.findViewById<SeekBar>(R.id.partialCashoutSeekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The raw 0–100 progress is scaled to a fraction, e.g. 45 becomes 0.45. `fromUser`
                // is not checked, so any later change to the progress is reported too.
                progressCallBack(progress.toFloat() / 100)
                // `data` is the model captured at this bind. While its `isEnabled` is false, each
                // progress change also asks for the switch to be turned on.
                if (!data.isEnabled) {
                    switchCallBack(true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        view.findViewById<ConstraintLayout>(R.id.partialCashoutAdditionalInfo).visibility = data.additionalInfoVisibility()
        view.findViewById<VelbetecShortKeyboard>(R.id.partialSortKeyBoard).visibility = data.keyboardVisibility()
        view.findViewById<ConstraintLayout>(R.id.view_layout).setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                data.layoutColor()
            )
        )
        view.findViewById<TextView>(R.id.editManualPrice).setBackgroundResource(data.manualPriceBackground())
        view.findViewById<TextView>(R.id.editManualPrice).text = data.manualPriceText()
        // Tapping the price field first asks for the switch to be turned on if the model is
        // disabled, then shows the keyboard through both the callback and `handleKeyboard`.
        view.findViewById<TextView>(R.id.editManualPrice).setOnClickListener {
            if (!data.isEnabled) {
                switchCallBack(true)
            }
            keyBoardCallback(true)
            view.findViewById<VelbetecShortKeyboard>(R.id.partialSortKeyBoard).handleKeyboard(true)
        }

    }

    override fun onKeyClick(value: String) {
        // Each key value is passed on as it is; building the amount is left to the callback.
        partialCashOutCallback(value)
    }

    override fun onDeleteAll(showHint: Boolean) {
        // nothing to do here
    }
}
