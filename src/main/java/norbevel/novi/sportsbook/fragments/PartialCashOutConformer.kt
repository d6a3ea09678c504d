/*
 * Mixin for the partial cash-out sheet: an implementer supplies the two view models and inherits
 * ready-made listeners. Every listener is a property with only a getter, so each read builds a new
 * lambda, and viewModel is looked up when that lambda runs. Each rule type gets a switch listener,
 * an amount listener and a percentage listener. All three route to the same three view model
 * methods with the type filled in.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType

/**
 * The listeners of the partial cash-out sheet's rows. Each one hands the user's action to
 * [viewModel]; the apply button's action sends the resulting rule requests through
 * [listenersViewModel] to the bets screen under the sheet.
 */
interface PartialCashOutConformer {

    val viewModel: PartialCashOutViewModel
    val listenersViewModel: PartialCashoutListenersViewModel

    val partialCashoutListener: (Boolean) -> Unit
        get() = { viewModel.handlePartialTypeStatus(PartialType.PARTIALCASHOUT, it) }

    /**
     * Mind the argument order: the percentage setter takes the value first and the type second,
     * while the amount setter takes the type first.
     */
    val partialCashoutProgressListener: (Float) -> Unit
        get() = { viewModel.setUserPercentageForPartialCashOut(it, PartialType.PARTIALCASHOUT) }

    val partialCashoutAmountListener: (String) -> Unit
        get() = { viewModel.setUserAmountForPartialType(PartialType.PARTIALCASHOUT, it) }

    val autoCashOutSwitchListener: (Boolean) -> Unit
        get() = { viewModel.handlePartialTypeStatus(PartialType.AUTOCASHOUT, it) }

    val autoCashoutAmountListener: (String) -> Unit
        get() = { viewModel.setUserAmountForPartialType(PartialType.AUTOCASHOUT, it) }

    val partialAutoCashoutProgressListener: (Float) -> Unit
        get() = { viewModel.setUserPercentageForPartialCashOut(it, PartialType.AUTOCASHOUT) }

    val stopLossCashoutListener: (Boolean) -> Unit
        get() = { viewModel.handlePartialTypeStatus(PartialType.STOPLOSSCASHOUT, it) }

    val stopLossUserAmountListener: (String) -> Unit
        get() = { viewModel.setUserAmountForPartialType(PartialType.STOPLOSSCASHOUT, it) }

    val partialStopLossCashoutProgressListener: (Float) -> Unit
        get() = { viewModel.setUserPercentageForPartialCashOut(it, PartialType.STOPLOSSCASHOUT) }

    /**
     * Turning off an active rule asks for its removal: the apply button moves to its remove state.
     */
    val removeRuleActionListener: (PartialType) -> Unit
        get() = { viewModel.setButtonState(PartialButtonState.PENDING_REMOVE_RULE) }

    /**
     * Sets the state alone, without the callbacks that the action listener below passes along.
     */
    val partialApplyButtonListener: (PartialButtonState) -> Unit
        get() = { viewModel.setButtonState(it) }

    /**
     * This listener does not branch on the state. It passes the state together with all four
     * callbacks of listenersViewModel and leaves the choice of callback to viewModel.
     */
    val partialApplyButtonActionListener: (PartialButtonState) -> Unit
        get() = {
            viewModel.setButtonStateAction(
                it,
                listenersViewModel.submitRuleCallback,
                listenersViewModel.removeRuleCallback,
                listenersViewModel.submitPartialRuleCallback,
                listenersViewModel.dismissRequestPartialBottomSheetCallback
            )
        }

    /**
     * A function rather than a property, because the keyboard listener is built for whichever type
     * the caller names.
     */
    fun getPartialCashoutKeyboardListener(type: PartialType): (Boolean) -> Unit =
        { viewModel.handlePartialTypeKeyboardStatus(type, it) }

    /**
     * Both data entry points forward the model unchanged to viewModel.
     */
    fun initData(data: PartialCashoutModel) = viewModel.initData(data)

    fun updateData(model: PartialCashoutModel) = viewModel.updateData(model)
}
