/*
 * A bottom sheet lets the user pick which odds changes the bet slip accepts, using two switches,
 * and reports each pick straight to the caller's callback. onCreate sets the theme. onCreateView
 * inflates the binding and, once the dialog is shown, opens the sheet fully and attaches the drag
 * callback. onViewCreated seeds the switches from selectedOddChange and then wires their
 * listeners. Checking "accept all" also checks and locks "accept high", so Any always shows both
 * switches on. Any dismissal calls requestChangeUponDismissal, but only for an authenticated user.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BottomBetslipConfigLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.account.models.BetSlipOddChange

/**
 * Bottom sheet for choosing which odds changes the bet slip accepts; the choice is reported
 * through updateChangedOdds as None, High or Any. The arguments are not kept in saved state, so a
 * sheet recreated by the system after a configuration change has no-op callbacks and shows the
 * not-logged-in layout with None.
 */
class BetSlipConfigFragment(
    private val updateChangedOdds: (BetSlipOddChange)-> Unit,
    private val requestChangeUponDismissal: ()-> Unit,
    private val selectedOddChange: BetSlipOddChange,
    private val authenticateUser: Boolean
): BottomSheetDialogFragment() {

    /**
     * The framework calls this no-argument form when it recreates the fragment.
     */
    constructor() : this({}, {}, BetSlipOddChange.None, false)

    companion object {
        const val TAG = "BetSlipConfigFragment.TAG"
    }

    private var binding: BottomBetslipConfigLayoutBinding? = null
    /**
     * Stays null until the show listener finds the sheet view, which is why every use goes through
     * a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    // Dragging snaps the sheet back to expanded; collapsing or hiding closes it.
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    safeDismiss()
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    safeDismiss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs for every way the sheet closes, including the safeDismiss calls made on collapse or
        // hide.
        if (authenticateUser) {
            requestChangeUponDismissal()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomBetslipConfigLayoutBinding.inflate(layoutInflater, container, false)
        // The sheet container view exists only once the dialog is shown, so the behavior is looked
        // up here rather than during inflation.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!authenticateUser) {
            binding?.switchAcceptAll?.isEnabled = false
            binding?.switchAcceptHigh?.isEnabled = false
        }

        // Seeding happens before the listeners are attached, so setting the initial state reports
        // nothing. Any turns both switches on, High turns on only switchAcceptHigh, and None
        // leaves both off.
        binding?.switchAcceptAll?.isChecked = selectedOddChange == BetSlipOddChange.Any
        binding?.switchAcceptHigh?.isChecked = (selectedOddChange == BetSlipOddChange.Any || selectedOddChange == BetSlipOddChange.High)

        // Checking switchAcceptHigh in code fires its own listener only if that switch was off.
        // That listener then reports Any a second time, because switchAcceptAll is already
        // checked.
        binding?.switchAcceptAll?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateChangedOdds(BetSlipOddChange.Any)
                binding?.switchAcceptHigh?.isChecked = true
                binding?.switchAcceptHigh?.isEnabled = false
            } else {
                // Turning off "accept all" unlocks the high switch and falls back to that switch's
                // state. If it is still checked, the result is High; otherwise None.
                if (binding?.switchAcceptHigh?.isChecked == true) {
                    updateChangedOdds(BetSlipOddChange.High)
                    binding?.switchAcceptHigh?.isEnabled = true
                } else {
                    updateChangedOdds(BetSlipOddChange.None)
                    binding?.switchAcceptHigh?.isEnabled = true
                }
            }
        }

        binding?.switchAcceptHigh?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (binding?.switchAcceptAll?.isChecked == true) {
                    updateChangedOdds(BetSlipOddChange.Any)
                } else {
                    updateChangedOdds(BetSlipOddChange.High)
                }
            } else {
                // This branch can only be reached through code, since the switch is disabled while
                // "accept all" is on. It restores the checked and locked state.
                if (binding?.switchAcceptAll?.isChecked == true) {
                    updateChangedOdds(BetSlipOddChange.Any)
                    binding?.switchAcceptHigh?.isChecked = true
                    binding?.switchAcceptHigh?.isEnabled = false
                } else {
                    updateChangedOdds(BetSlipOddChange.None)
                }
            }
        }

        // For an unauthenticated user, both switches were disabled earlier, and this panel
        // explains why.
        binding?.layoutNotLoggedIn?.visibility = if (authenticateUser) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so it is set here rather than in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

}
