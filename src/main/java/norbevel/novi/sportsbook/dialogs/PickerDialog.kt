/*
 * Dialog that shares DailyCouponPageViewModel through sharedViewModel, so what it writes lands in
 * the same instance the host's other screens use. The view model supplies the starting switch
 * state, odd type and range. The switch writes its state back at once, while the range is written
 * only when closeText is tapped.
 */
package norbevel.novi.sportsbook.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import java.util.Locale
import norbevel.novi.sportsbook.databinding.DailyCouponOddsDialogPickerBinding
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPageViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import novi.norbevel.library.account.controllers.OddTypesEnum
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Picks the odds range of the daily coupon. The switch turns the range on or off; closing the
 * dialog applies the picked range, or clears it when the switch is off.
 */
class PickerDialog : DialogFragment() {

    companion object {
        /** Decimal odds offered on both wheels: 1.10 to 10.00 in steps of 0.10. */
        private val ODDS_VALUES = (11..100).map { String.format(Locale.US, "%.2f", it / 10.0) }
    }

    private val viewModel: DailyCouponPageViewModel by sharedViewModel()
    /**
     * Set only between onCreateView and onDestroyView; clearing it there keeps no views after they
     * are destroyed.
     */
    private var binding: DailyCouponOddsDialogPickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DailyCouponOddsDialogPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // A null toggle state counts as off.
            val isEnabled = viewModel.isOddsToggleEnabled == true
            oddsRangeSwitch.isChecked = isEnabled
            // Without an odd type the wheels fall back to decimal, and both wheels get the same
            // 1.10 to 10.00 list.
            pickerView.setValues(viewModel.getOddType() ?: OddTypesEnum.Decimal, ODDS_VALUES, ODDS_VALUES, viewModel.oddRange)
            pickerView.displayOddsAsEnabled(isEnabled)
            // Flipping the switch is stored immediately. Dismissing without tapping close
            // therefore keeps the new switch state but not a new range.
            oddsRangeSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isOddsToggleEnabled = isChecked
                pickerView.displayOddsAsEnabled(isChecked)
            }
            closeText.setOnClickListener {
                if (oddsRangeSwitch.isChecked) {
                    // Destructured into the lower and upper value picked on the wheels.
                    val (from, to) = pickerView.getRange()
                    viewModel.changeRange(from, to)
                } else {
                    viewModel.resetRange()
                }
                safeDismiss()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
