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
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.AutoCashOutViewModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Row holder for the auto cash-out rule: a switch, a seek bar with min and max labels, a manual
 * price field fed by a short keyboard, and a remove-rule action, each reporting back through its
 * own callback.
 */
class AutoCashoutItemVIewHolder(
    view: View,
    private val switchCallBack: (Boolean) -> Unit,
    private val partialCashOutCallback: (String) -> Unit,
    private val removeRuleActionListener: (PartialType) -> Unit,
    private val keyBoardCallback: (Boolean) -> Unit,
    private val progressCallBack: (Float) -> Unit
) :
    BaseItemViewHolder<AutoCashOutViewModel>(view), VelbetecKeyboard.OnActionEvents {

    init {
        // The holder itself receives key presses from the short keyboard, and each pressed key is
        // forwarded as a string to partialCashOutCallback.
        itemView.findViewById<VelbetecShortKeyboard>(R.id.autoSortKeyBoard).setActionEventListener(this)
        // Every new holder reports the keyboard as closed, before any bind, so a freshly created
        // row starts with the keyboard hidden.
        keyBoardCallback(false)
    }

    override fun bind(data: AutoCashOutViewModel) =
        with(itemView) {
            findViewById<TextView>(R.id.autoCashoutTitle).text = data.titleRes?.run { context.getString(this) }
            findViewById<TextView>(R.id.editAutoManualPrice).isEnabled = data.componentUsability
            findViewById<Switch>(R.id.autoCashoutSwitch).isEnabled = data.switchUsability
            findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).isEnabled = data.componentUsability

            // The listener is cleared before isChecked is set so that restoring state on a
            // recycled row does not call switchCallBack or removeRuleActionListener.
            findViewById<Switch>(R.id.autoCashoutSwitch).setOnCheckedChangeListener(null)
            findViewById<Switch>(R.id.autoCashoutSwitch).isChecked = data.getSwitchCheckPosition()
            findViewById<TextView>(R.id.autoCashoutText).text = context.getString(data.autoCashoutText())
            findViewById<Switch>(R.id.autoCashoutSwitch).setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    itemView.findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).setOnSeekBarChangeListener(null)
                    findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).invalidate()
                    keyBoardCallback(false)
                }
                // Turning the switch either way while a rule is active asks for that rule to be
                // removed, before switchCallBack reports the new state.
                if (data.isEnabledRule) {
                    removeRuleActionListener(PartialType.AUTOCASHOUT)
                }
                switchCallBack(isChecked)
            }

            findViewById<ConstraintLayout>(R.id.no_available_layout).visibility = data.tabAvailability()
            findViewById<Switch>(R.id.autoCashoutSwitch).visibility = data.switchVisibility()
            findViewById<View>(R.id.disableViewAutoCashout).visibility = data.viewForClickWhenIsDisable()
            // Tapping the overlay shown over a disabled row only reveals the error panel; it never
            // changes the rule.
            findViewById<View>(R.id.disableViewAutoCashout).setOnClickListener {
                findViewById<ConstraintLayout>(R.id.partialAutoCashOutError).visibility = data.errorVisibility(true)
            }
            findViewById<ConstraintLayout>(R.id.partialAutoCashOutError).visibility = data.errorVisibility()
            findViewById<TextView>(R.id.alert_auto_text).text = context.getString(data.getErrorText())
            findViewById<ConstraintLayout>(R.id.auto_view_layout).setBackgroundColor(ContextCompat.getColor(context, data.layoutColor()))

            findViewById<VelbetecShortKeyboard>(R.id.autoSortKeyBoard).visibility = data.keyboardVisibility()
            findViewById<TextView>(R.id.editAutoManualPrice).setOnClickListener {
                if (!data.isEnabled) {
                    switchCallBack(true)
                }
                keyBoardCallback(true)
                itemView.findViewById<VelbetecShortKeyboard>(R.id.autoSortKeyBoard).handleKeyboard(true)
            }

            findViewById<TextView>(R.id.editAutoManualPrice).text = data.manualPriceText()
            findViewById<TextView>(R.id.editAutoManualPrice).setBackgroundResource(data.manualPriceBackground())

            // Cleared before setting progress, so the bound value is not reported back through
            // progressCallBack.
            findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).setOnSeekBarChangeListener(null)
            findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).progress = data.getProgress()
            findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, data.spinnerBgColor),
                    BlendModeCompat.SRC_ATOP
                )
            findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).thumb = ContextCompat.getDrawable(context, data.thumbDrawable)
            findViewById<SeekBar>(R.id.partialAutoCashoutSeekbar).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress is sent as a fraction of 100, e.g. 45 becomes 0.45. This also runs
                    // on non-user changes, because fromUser is not checked.
                    progressCallBack(progress / 100F)
                    // Dragging the bar while the rule is off turns it on, in the same way as
                    // tapping the manual price field.
                    if (!data.isEnabled) {
                        switchCallBack(true)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            findViewById<TextView>(R.id.seekBarAutoEndValue).text = data.getMaxValue()
            findViewById<TextView>(R.id.seekBarAutoStartValue).text = data.getMinValue()
            findViewById<TextView>(R.id.seekBarAutoStartValue).visibility = data.visibilityOfMaxMinSeekbar()
            findViewById<TextView>(R.id.seekBarAutoEndValue).visibility = data.visibilityOfMaxMinSeekbar()
            findViewById<TextView>(R.id.removeAutoCashOutRule).visibility = data.autoCashoutRuleVisibility()
            findViewById<TextView>(R.id.removeAutoCashOutRule).setSafeOnClickListener {
                removeRuleActionListener(PartialType.AUTOCASHOUT)
            }
        }

    override fun onKeyClick(value: String) {
        partialCashOutCallback(value)
    }

    override fun onDeleteAll(showHint: Boolean) {
    }
}
