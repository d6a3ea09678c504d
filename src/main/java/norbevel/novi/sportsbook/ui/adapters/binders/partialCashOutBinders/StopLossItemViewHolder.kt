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
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.StopLossViewModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Row holder for the stop-loss rule, in the same form as the auto cash-out row: a switch, a seek
 * bar with min and max labels, a manual price field fed by a short keyboard, and a remove-rule
 * action, each reporting back through its own callback.
 */
class StopLossItemViewHolder(
    view: View,
    private val switchCallback: (Boolean) -> Unit,
    private val stopLossAmountCallback: (String) -> Unit,
    private val removeRuleActionListener: (PartialType) -> Unit,
    private val keyBoardCallback: (Boolean) -> Unit,
    private val progressCallBack: (Float) -> Unit
) : BaseItemViewHolder<StopLossViewModel>(view), VelbetecKeyboard.OnActionEvents {

    init {
        itemView.findViewById<VelbetecShortKeyboard>(R.id.stopLossShortKeyBoard).setActionEventListener(this)
        keyBoardCallback(false)
    }

    override fun bind(data: StopLossViewModel) =
        with(itemView) {
            findViewById<TextView>(R.id.stopLossTitle).text = data.titleRes?.run { context.getString(this) }
            findViewById<TextView>(R.id.editStopLossManualPrice).isEnabled = data.getComponentUsability()
            findViewById<Switch>(R.id.stopLossSwitch).isEnabled = data.getSwitchUsability()
            findViewById<SeekBar>(R.id.partialStopLossSeekbar).isEnabled = data.getComponentUsability()

            findViewById<Switch>(R.id.stopLossSwitch).setOnCheckedChangeListener(null)
            findViewById<Switch>(R.id.stopLossSwitch).isChecked = data.getSwitchCheckPosition()
            findViewById<TextView>(R.id.stopLossText).text = context.getString(data.stopLossCashoutText())
            findViewById<Switch>(R.id.stopLossSwitch).setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    findViewById<SeekBar>(R.id.partialStopLossSeekbar).setOnSeekBarChangeListener(null)
                    keyBoardCallback(false)
                }
                if (data.isEnabledRule) {
                    removeRuleActionListener(PartialType.STOPLOSSCASHOUT)
                }
                switchCallback(isChecked)
            }

            findViewById<ConstraintLayout>(R.id.stop_loss_no_available_layout).visibility = data.tabAvailability()
            findViewById<Switch>(R.id.stopLossSwitch).visibility = data.switchVisibility()
            findViewById<View>(R.id.disableViewStopLoss).visibility = data.viewForClickWhenIsDisable()
            findViewById<View>(R.id.disableViewStopLoss).setOnClickListener {
                findViewById<ConstraintLayout>(R.id.partialStopLossError).visibility = data.errorVisibility(true)
            }
            findViewById<ConstraintLayout>(R.id.partialStopLossError).visibility = data.errorVisibility()
            findViewById<TextView>(R.id.alert_stop_loss_text).text = context.getString(data.getErrorText())
            findViewById<ConstraintLayout>(R.id.stop_loss_view_layout).setBackgroundColor(ContextCompat.getColor(context, data.layoutColor()))

            findViewById<VelbetecShortKeyboard>(R.id.stopLossShortKeyBoard).visibility = data.keyboardVisibility()
            findViewById<TextView>(R.id.editStopLossManualPrice).setOnClickListener {
                if (!data.isEnabled) {
                    switchCallback(true)
                }
                keyBoardCallback(true)
                findViewById<VelbetecShortKeyboard>(R.id.stopLossShortKeyBoard).handleKeyboard(true)
            }
            findViewById<TextView>(R.id.editStopLossManualPrice).text = data.manualPriceText()
            findViewById<TextView>(R.id.editStopLossManualPrice).setBackgroundResource(data.manualPriceBackground())

            findViewById<SeekBar>(R.id.partialStopLossSeekbar).setOnSeekBarChangeListener(null)
            findViewById<SeekBar>(R.id.partialStopLossSeekbar).progress = data.progress
            findViewById<SeekBar>(R.id.partialStopLossSeekbar).progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, data.getSpinnerBgColor()),
                    BlendModeCompat.SRC_ATOP
                )
            findViewById<SeekBar>(R.id.partialStopLossSeekbar).thumb = ContextCompat.getDrawable(context, data.getThumbDrawable())
            findViewById<SeekBar>(R.id.partialStopLossSeekbar).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    progressCallBack(progress / 100F)
                    if (!data.isEnabled) {
                        switchCallback(true)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            })
            findViewById<TextView>(R.id.seekBarStopLossEndValue).text = data.getMaxValue()
            findViewById<TextView>(R.id.seekBarStopLossStartValue).text = data.getMinValue()
            findViewById<TextView>(R.id.seekBarStopLossStartValue).visibility = data.visibilityOfMaxMinSeekbar()
            findViewById<TextView>(R.id.seekBarStopLossEndValue).visibility = data.visibilityOfMaxMinSeekbar()
            findViewById<TextView>(R.id.removeStopLossRule).visibility = data.stopLossCashoutRuleVisibility()
            findViewById<TextView>(R.id.removeStopLossRule).setSafeOnClickListener {
                removeRuleActionListener(PartialType.STOPLOSSCASHOUT)
            }
        }

    override fun onKeyClick(value: String) {
        stopLossAmountCallback(value)
    }

    override fun onDeleteAll(showHint: Boolean) = Unit
}
