/*
 * Draws a row of up to four filter chips for a bets list and reports chip taps to a listener that
 * it holds weakly. A caller first calls bind, which chooses which of the second to fourth chips
 * show and what they read, and sets the bet category that decides which BetsFilter a tap maps to.
 * Taps on the second to fourth chips flip a private toggle flag and send the filter with the new
 * flag, while the first chip always sends ALL with false. The setActive and reset methods restyle
 * a chip and set its flag, so the next tap flips from the shown state.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.OpenBetChipViewBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

/**
 * OpenBets custom filter view
 */
class OpenBetsFilterView : ConstraintLayout, View.OnClickListener {

    val binding: OpenBetChipViewBinding
    /**
     * Null until bind runs; while it is null, taps on the second and third chips map to the
     * closed-bets filters CASHED_OUT and WON_BETS.
     */
    private var betCategory: BetCategory? = null
    /**
     * Held weakly, so once the listener object is collected, taps are silently dropped.
     */
    var confirmationListener: WeakReference<FilterClickListener>? = null

    /**
     * Per-chip toggle states, flipped on each tap in onClick and forced by the setActive and reset
     * methods; the first chip has none because it never toggles.
     */
    private var fourthToggleBtn: Boolean = false
    private var thirdToggleBtn: Boolean = false
    private var secondToggleBtn: Boolean = false

    /**
     * Semibold face for active chips and regular face for inactive ones, loaded in each
     * constructor and applied by setFilterButtonState.
     */
    private var typefaceActive: Typeface? = null
    private var typefaceInactive: Typeface? = null

    /**
     * All three constructors repeat the same setup: inflate the chip layout attached to this view,
     * route the four chips' clicks to onClick, and load both typefaces.
     */
    constructor(context: Context) : super(context) {
        binding =
            OpenBetChipViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        binding.firstSelectionBtn.setSafeOnClickListener(this, 0)
        binding.secondSelectionBtn.setSafeOnClickListener(this, 0)
        binding.thirdSelectionBtn.setSafeOnClickListener(this, 0)
        binding.fourthSelectionBtn.setSafeOnClickListener(this, 0)
        typefaceActive = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
        typefaceInactive = ResourcesCompat.getFont(context, R.font.open_sans_regular)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            OpenBetChipViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        binding.firstSelectionBtn.setSafeOnClickListener(this, 0)
        binding.secondSelectionBtn.setSafeOnClickListener(this, 0)
        binding.thirdSelectionBtn.setSafeOnClickListener(this, 0)
        binding.fourthSelectionBtn.setSafeOnClickListener(this, 0)
        typefaceActive = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
        typefaceInactive = ResourcesCompat.getFont(context, R.font.open_sans_regular)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding =
                OpenBetChipViewBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                )
        binding.firstSelectionBtn.setSafeOnClickListener(this, 0)
        binding.secondSelectionBtn.setSafeOnClickListener(this, 0)
        binding.thirdSelectionBtn.setSafeOnClickListener(this, 0)
        binding.fourthSelectionBtn.setSafeOnClickListener(this, 0)
        typefaceActive = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
        typefaceInactive = ResourcesCompat.getFont(context, R.font.open_sans_regular)
    }

    /**
     * Must be called before taps are meaningful, since it stores the category that onClick uses. A
     * null filter hides that chip; for example bind(LIVE_NOW, CASH_OUT, null, OPEN_BETS) shows the
     * first three chips labelled all, live now and cash out, and hides the fourth.
     */
    fun bind(secondBtn: BetsFilter? = null, thirdBtn: BetsFilter? = null,
             fourthBtn: BetsFilter? = null, place: BetCategory) {
        //Toggling buttons(sections) visibility and naming
        setBtnVisibility(secondBtn, thirdBtn, fourthBtn)
        setBtnNames(secondBtn, thirdBtn, fourthBtn)
        betCategory = place
    }

    private fun setBtnVisibility(secondButtonToggle: BetsFilter?, thirdButtonToggle: BetsFilter?, fourthButtonToggle: BetsFilter?) {
            // The first chip is shown on every bind, whatever the arguments.
            binding.firstSelectionBtn.visibility = View.VISIBLE
            binding.secondSelectionBtn.toggleVisibility(secondButtonToggle)
            binding.thirdSelectionBtn.toggleVisibility(thirdButtonToggle)
            binding.fourthSelectionBtn.toggleVisibility(fourthButtonToggle)
    }

    private fun setBtnNames(secondButtonNaming: BetsFilter?, thirdButtonNaming: BetsFilter?, fourthButtonNaming: BetsFilter?) {
        binding.firstSelectionLabel.text = resources.getString(R.string.filter_all)
        // Labels depend on the exact filter value, not on the category: any second filter other
        // than LIVE_NOW, null included, gets the cashed-out label, and any third filter other than
        // CASH_OUT gets the won label.
        if (secondButtonNaming == BetsFilter.LIVE_NOW)
            binding.secondSelectionLabel.text = resources.getString(R.string.live_now_bets)
        else
            binding.secondSelectionLabel.text = resources.getString(R.string.cashed_out_bets)
        if (thirdButtonNaming == BetsFilter.CASH_OUT)
            binding.thirdSelectionLabel.text = resources.getString(R.string.cash_out_bets)
        else
            binding.thirdSelectionLabel.text = resources.getString(R.string.won_bets)
        // If the fourth filter is not LOST_BETS, the fourth label keeps its previous text.
        if (fourthButtonNaming == BetsFilter.LOST_BETS)
            binding.fourthSelectionLabel.text = resources.getString(R.string.lost_bets)
    }

    /**
     * Interface for filter action click listener
     * Used for interacting with caller outside the filter view
     */
    interface FilterClickListener {
        /**
         * Triggered when filtering button action click invoked
         * @param pair: pressed filter and its toggle state
         */
        fun onFilterActionClick(pair: Pair<BetsFilter, Boolean>)
    }

    /**
     * Triggered when filtering button action click invoked
     */
    override fun onClick(view: View?) {
        // Stays null for ids other than the four chips, so such clicks notify nobody.
        var betTypeToConfirm: Pair<BetsFilter, Boolean>? = null
        when (view?.id) {
            //first filter button(all item)
            R.id.firstSelectionBtn -> {
                // The first chip touches no toggle flag and always reports false.
                betTypeToConfirm = Pair(BetsFilter.ALL, false)
            }
            //second filter button(live now or cashed out bets)
            R.id.secondSelectionBtn -> {
                // The flag flips before the pair is built, so the listener receives the new state:
                // starting from false, the first tap sends true and the second sends false.
                secondToggleBtn = !secondToggleBtn
                betTypeToConfirm =
                    if (betCategory == BetCategory.OPEN_BETS)
                        Pair(BetsFilter.LIVE_NOW, secondToggleBtn)
                    else
                        Pair(BetsFilter.CASHED_OUT, secondToggleBtn)
            }
            //third filter button(cash out or won bets)
            R.id.thirdSelectionBtn -> {
                thirdToggleBtn = !thirdToggleBtn
                betTypeToConfirm =
                    if (betCategory == BetCategory.OPEN_BETS)
                        Pair(BetsFilter.CASH_OUT, thirdToggleBtn)
                    else
                        Pair(BetsFilter.WON_BETS, thirdToggleBtn)
            }
            //fourth filter button(lost bets)
            R.id.fourthSelectionBtn -> {
                // The fourth chip maps to LOST_BETS in both categories.
                fourthToggleBtn = !fourthToggleBtn
                betTypeToConfirm = Pair(BetsFilter.LOST_BETS, fourthToggleBtn)
            }
        }

        //Notify the listener of the selected filter
        betTypeToConfirm?.let { betType ->
            confirmationListener?.get()?.onFilterActionClick(betType)
        }
    }

    /**
     * These methods restyle a chip and, for every chip except the first, set its toggle flag; none
     * of them calls the listener.
     */
    fun setActiveFirstFilter() {
        setFilterButtonState(binding.firstSelectionBtn, binding.firstSelectionLabel, true)
    }

    fun resetFirstFilter() {
        setFilterButtonState(binding.firstSelectionBtn, binding.firstSelectionLabel, false)
    }

    fun setActiveSecondFilter() {
        setFilterButtonState(binding.secondSelectionBtn, binding.secondSelectionLabel, true)
        // Setting the flag keeps onClick in step: the next tap on this chip flips it to false and
        // reports the chip as turned off.
        secondToggleBtn = true
    }

    fun resetSecondFilter() {
        setFilterButtonState(binding.secondSelectionBtn, binding.secondSelectionLabel, false)
        secondToggleBtn = false
    }

    fun setActiveThirdFilter() {
        setFilterButtonState(binding.thirdSelectionBtn, binding.thirdSelectionLabel, true)
        thirdToggleBtn = true
    }

    fun resetThirdFilter() {
        setFilterButtonState(binding.thirdSelectionBtn, binding.thirdSelectionLabel, false)
        thirdToggleBtn = false
    }

    fun setActiveFourthFilter() {
        setFilterButtonState(binding.fourthSelectionBtn, binding.fourthSelectionLabel, true)
        fourthToggleBtn = true
    }

    fun resetFourthFilter() {
        setFilterButtonState(binding.fourthSelectionBtn, binding.fourthSelectionLabel, false)
        fourthToggleBtn = false
    }

    /**
     * Mirrors this view's own visibility onto the four chips; when the view is INVISIBLE the chips
     * keep their current visibility. Chips hidden by bind are shown again when the view is
     * VISIBLE.
     */
    fun handleElementsVisibility(betsCountVisibility: Int) {
        when(visibility){
            View.VISIBLE -> {
                binding.firstSelectionBtn.visibility = View.VISIBLE
                binding.secondSelectionBtn.visibility = View.VISIBLE
                binding.thirdSelectionBtn.visibility = View.VISIBLE
                binding.fourthSelectionBtn.visibility = View.VISIBLE
            }
            View.GONE -> {
                binding.firstSelectionBtn.visibility = View.GONE
                binding.secondSelectionBtn.visibility = View.GONE
                binding.thirdSelectionBtn.visibility = View.GONE
                binding.fourthSelectionBtn.visibility = View.GONE
            }
        }
    }
    /**
     * Applies filter chip button state
     * @param button: card view of the button
     * @param label: Chip button text view
     * @param isActive: determines active / unselected button states
     * Inactive chips have normal, not bold font
     */
    private fun setFilterButtonState(button: CardView, label: TextView, isActive: Boolean) {
        // Active chips get the selected card colour, petrol text and the semibold face; inactive
        // chips get the unselected card colour, grey text and the regular face.
        val cardId = if (isActive) R.color.color_hour_filter_selected else R.color.color_hour_filter_unselected
        val textId = if (isActive) R.color.colorPetrolDark else R.color.colorPrimaryGreyDark
        val fontId = if (isActive) typefaceActive else typefaceInactive
        button.setCardBackgroundColor(ContextCompat.getColor(context, cardId ))
        label.setTextColor(ContextCompat.getColor(context, textId))
        label.typeface = fontId
    }

    /**
     * Only nullness matters here: any non-null filter, whatever its value, shows the chip.
     */
    private fun View.toggleVisibility(buttonType: BetsFilter?) {
        visibility = when (buttonType) {
            null -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Filter types type to determine which button is pressed
     * @property ALL - means button all
     * @property LIVE_NOW - means button live bets for open bets
     * @property CASH_OUT - means button cash out for open bets
     * @property CASHED_OUT - means button cashed out section for closed bets
     * @property WON_BETS - means button won bets for closed bets
     * @property LOST_BETS - means button lost bets
     */
    enum class BetsFilter {
        /**
         * ALL comes only from the first chip; onClick pairs LIVE_NOW and CASH_OUT with OPEN_BETS,
         * pairs CASHED_OUT and WON_BETS with any other category, and uses LOST_BETS for both.
         */
        ALL,
        LIVE_NOW,
        CASH_OUT,
        CASHED_OUT,
        WON_BETS,
        LOST_BETS
    }

    /**
     * Type of the bets to determine which bet type user is in to manipulate different filtering
     * @property OPEN_BETS - typeOf open bets
     * @property CLOSED_BETS - typeOf closed bets
     */
    enum class BetCategory {
        OPEN_BETS,
        CLOSED_BETS,
    }
}
