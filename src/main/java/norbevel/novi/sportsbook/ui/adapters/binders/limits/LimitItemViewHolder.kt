/*
 * Binds one limit row of the account-limits screen. The row shows either a summary of limits the
 * user already has, or a daily/weekly/monthly picker with a spinner of preset amounts and a
 * numeric free-entry field. bind stores the row's LimitTypes and Limits, builds one
 * LimitViewModelSubmit, and wires two composed setters so that each frequency or amount change
 * updates that object and goes on to submissionCallBack. Radio clicks run setUpLimits, which
 * refills the spinner from that frequency's options. Spinner choices run valueSelectedCallback,
 * which either submits the preset value or opens the text field, whose watcher validates typed
 * amounts against the frequency's min and max.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLimitViewBinding
import norbevel.novi.sportsbook.models.limits.EnabledLimits
import norbevel.novi.sportsbook.ui.adapters.limits.AccountLimitSpinnerAdapter
import norbevel.novi.sportsbook.ui.adapters.limits.EnabledLimitsRecyclerAdapter
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.utils.extensions.containsNumbers
import norbevel.novi.sportsbook.utils.extensions.maxLength
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit

class LimitItemViewHolder(private val binding: HolderLimitViewBinding, private val submissionCallBack: (LimitViewModelSubmit) -> Unit) : BaseItemViewHolder<LimitViewModel>(binding.root){

    /**
     * Spinner rows with a null value. valueSelectedCallback treats any null-valued row as a
     * request for free entry, so picking either of these enables the text field.
     */
    private lateinit var noLimitItem: Options
    private lateinit var otherItem: Options
    var selectedFrequency: LimitFrequency? = null
    /**
     * Last integer parsed from the free-entry field by getCustomValue.
     */
    private var otherValue: Int? = null
    /**
     * Frequency handed to AccountLimitSpinnerAdapter. It is copied from submittedData.type only at
     * the end of initView, so spinners built during a bind see the value from the previous bind,
     * or null on the first.
     */
    private var limitFrequency: LimitFrequency? = null
    private  lateinit var limitTypes: LimitTypes
    private var userLimits: Limits? = null
    /**
     * Built in initView by passing setFrequency and setValue through curriedChain with
     * submissionCallBack. They stay null until the first bind and are dereferenced with !!.
     */
    private var selectedFrequencyComposition: ((LimitFrequency?) -> Unit)? = null
    private  var selectedValueComposition: ((Int?) -> Unit)? =  null
    /**
     * Single object mutated by both setters, so each callback receives the same instance carrying
     * the latest frequency and value.
     */
    private  lateinit var submittedData : LimitViewModelSubmit
    /**
     * Holds only the most recently created watcher, which valueSelectedCallback removes before
     * disabling the field.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Every bind rebuilds all state through initView, so nothing from an earlier row survives
     * except the fields it reassigns.
     */
    override fun bind(data: LimitViewModel) {
        initView(data)
    }

    /**
     * Order matters here. The compositions must exist before initCheckbox and initLimits run,
     * because both can reach setUpLimits, which invokes selectedFrequencyComposition with !!.
     */
    private fun initView(data: LimitViewModel) {
            limitTypes = data.limitType
            userLimits = data.limits
            submittedData = LimitViewModelSubmit(limitTypes, data.frequency, data.defaultValue)
          selectedValueComposition =  setValue(submittedData).curriedChain(
                  submissionCallBack
              )

           selectedFrequencyComposition =  setFrequency(submittedData).curriedChain(
                    submissionCallBack
                )

            // Both extra options carry a null value, which is what marks them as free-entry rows
            // in valueSelectedCallback.
            otherItem = Options(null, context.resources?.getString(R.string.other_item))

            noLimitItem = Options(null, context.resources?.getString(R.string.no_limit_item))

            binding.limitTextView.text = context.getString(data.viewTitle)

            // With a Monthly frequency this already fills the spinner once. initLimits may then
            // call setUpLimits again for the same frequency when the user has no current limit.
            initCheckbox(data.frequency)
            handleCheckbox()

            initLimits(data.limits, binding.root, limitTypes, data.frequency)

            // Reads back the frequency that setUpLimits pushed through setFrequency, so the next
            // spinner adapter built by this holder gets it.
            limitFrequency = submittedData.type
    }

    /**
     * Validates the typed text against the min and max of the selected frequency. It also caps the
     * field length at the digit count of that max, so a max of 5000 allows 4 characters. A null
     * frequency does nothing.
     */
    private fun handleInput(input: String?, frequency: LimitFrequency?) {
        when (frequency) {
            LimitFrequency.Monthly -> {
                handleInputValidity(input, userLimits?.monthlyLimit, frequency)
                setMaxLength(binding, userLimits?.monthlyLimit?.max)
            }
            LimitFrequency.Weekly -> {
                handleInputValidity(input, userLimits?.weeklyLimit, frequency)
                setMaxLength(binding, userLimits?.weeklyLimit?.max)
            }
            LimitFrequency.Daily -> {
                handleInputValidity(input, userLimits?.dailyLimit, frequency)
                setMaxLength(binding, userLimits?.dailyLimit?.max)
            }
            else -> {}
        }
    }

    private fun setMaxLength(view: HolderLimitViewBinding?, max: Int?){
        if (max != null) {
            view?.holderLimitView?.binding?.editext?.maxLength(max.toString().length)
        }
    }


    /**
     * Empty text shows the empty state. Null input, text that is not an integer, or a limit
     * without min or max leaves the state unchanged. Otherwise the bounds are inclusive: with min
     * 10 and max 5000, "5" and "6000" show the range error, while "10", "250" and "5000" show
     * success.
     */
    private fun handleInputValidity(input: String?, limits: SingleLimit?, frequency: LimitFrequency?){
        if(input == ""){
            binding.holderLimitView.seEmptyState()
        } else if(input != null){
            val inputValue = input.toIntOrNull() ?: return
            val min = limits?.min ?: return
            if(inputValue < min || (input.toIntOrNull() ?: return) > (limits.max ?: return)){
                handleLimitInputRegion(frequency, limits.min, limits.max)
            } else {
                binding.holderLimitView.setSuccess()
            }
        }
    }

    /**
     * Picks the range message from the row's limit type and the frequency, filling in min and max.
     * An unmatched type or frequency passes null to bindError.
     */
    private fun handleLimitInputRegion(frequency: LimitFrequency?, min: Int?, max: Int?){
        val resources = context.resources
        val type = limitTypes.type
        val minString = min.toString()
        val maxString = max.toString()

        val errorRegion = when (type) {
            LimitTypes.DepositLimits.type -> {
                when (frequency) {
                    LimitFrequency.Monthly -> resources.getString(R.string.deposit_monthly_limit_region, minString, maxString)
                    LimitFrequency.Weekly ->resources.getString(R.string.deposit_weekly_limit_region, minString, maxString)
                    LimitFrequency.Daily -> resources.getString(R.string.deposit_daily_limit_region, minString, maxString)
                    else -> null
                }
            }
            LimitTypes.TimeLimits.type -> {
                when (frequency) {
                    LimitFrequency.Monthly -> resources.getString(R.string.time_monthly_limit_region, minString, maxString)
                    LimitFrequency.Weekly -> resources.getString(R.string.time_weekly_limit_region, minString, maxString)
                    LimitFrequency.Daily -> resources.getString(R.string.time_daily_limit_region, minString, maxString)
                    else -> null
                }
            }
            LimitTypes.LossLimits.type -> {
                when (frequency) {
                    LimitFrequency.Monthly -> resources.getString(R.string.loss_monthly_limit_region, minString, maxString)
                    LimitFrequency.Weekly ->  resources.getString(R.string.loss_weekly_limit_region, minString, maxString)
                    LimitFrequency.Daily -> resources.getString(R.string.loss_daily_limit_region, minString, maxString)
                    else -> null
                }
            }
            else -> null

        }
          binding.holderLimitView.bindError(errorRegion)
    }

    /**
     * Spinner selection handler. A row with a null value (Other or No limit) sends null as the
     * amount and opens the numeric field with a fresh watcher. A row with a value first detaches
     * the watcher, so clearing the field in setUnfocusedEditText does not feed text changes back
     * through getCustomValue; it then sends that value.
     */
    private val valueSelectedCallback = { item: Options? ->
         if (item?.value == null){
             selectedValueComposition!!.invoke(item?.value)
             setFocusedEditText(binding)
         } else  {

             if(textWatcher != null ) {
                 binding.holderLimitView.binding?.editext?.removeTextChangedListener(textWatcher)
             }
             setUnfocusedEditText(binding)
            selectedValueComposition!!.invoke(item.value)
        }
    }

    /**
     * Enables and focuses the field, forces numeric input, and attaches a newly created watcher on
     * each call.
     */
    private fun setFocusedEditText(view: HolderLimitViewBinding?) {
            view?.holderLimitView?.binding?.editext?.isEnabled = true
            view?.holderLimitView?.binding?.editext?.requestFocus()
            view?.holderLimitView?.setCurrentSelected()
            view?.holderLimitView?.binding?.editext?.inputType = InputType.TYPE_CLASS_NUMBER
            view?.holderLimitView?.binding?.editext?.addTextChangedListener(createTextWatcher())
    }

    /**
     * Clears the text before disabling the field, then returns the custom view to its initial
     * state.
     */
    private fun setUnfocusedEditText(view: HolderLimitViewBinding?) {
        view?.holderLimitView?.binding?.editext?.text = null
        view?.holderLimitView?.binding?.editext?.isEnabled = false
        view?.holderLimitView?.binding?.editext?.clearFocus()
        view?.holderLimitView?.setInitState()
    }

    /**
     * Validation runs on every change, even for text that will not be submitted. Only text that
     * passes containsNumbers and parses as Int is stored and sent: "250" submits 250, while digits
     * too long for Int parse to null and are dropped.
     */
    private fun getCustomValue(stringValue: String?) {
         handleInput(stringValue, selectedFrequency)

        if(!stringValue.containsNumbers()) return
        val customValue = stringValue?.toIntOrNull()
        otherValue = customValue
        if (customValue != null) {
            selectedValueComposition?.invoke(customValue)
        }
    }

    /**
     * Returns a setter that writes the amount into the shared submission object and returns that
     * same object for the chain built in initView.
     */
    private fun setValue(submittedData: LimitViewModelSubmit): (Int?) -> LimitViewModelSubmit {
         return { value: Int? -> submittedData.apply { this.value = value } }
    }

    /**
     * Same pattern for the frequency, which is stored in the submission's type field.
     */
    private fun setFrequency(submitedData: LimitViewModelSubmit): (LimitFrequency?) -> LimitViewModelSubmit {
        return { frequency: LimitFrequency? -> submitedData.apply { type = frequency } }
    }

    /**
     * Only Monthly is preselected here. Daily or Weekly frequencies leave the radios unchecked,
     * and initLimits sets up their spinner.
     */
    private fun initCheckbox(frequency: LimitFrequency?) {
        if(frequency == LimitFrequency.Monthly) {
            binding.monthlyRadioBtn?.isChecked = true
            setRadioActions(binding.monthlyRadioBtn ?: return)
        }
    }

    /**
     * Gives each of the three radios a click listener that runs setRadioActions for that button.
     */
    private fun handleCheckbox() {
        checkLimitRadio(binding.dailyRadioBtn)
        checkLimitRadio(binding.weeklyRadioBtn)
        checkLimitRadio(binding.monthlyRadioBtn)
    }

    private fun checkLimitRadio(radioButton: RadioButton){
        radioButton.setSafeOnClickListener { setRadioActions(radioButton) }
    }

 /**
  * Maps the button's id to a frequency. An id outside the three radios does nothing.
  */
 internal fun setRadioActions(radioButton: RadioButton){
        when(radioButton.id){
            R.id.monthlyRadioBtn -> setUpLimits(LimitFrequency.Monthly)
            R.id.weeklyRadioBtn -> setUpLimits(LimitFrequency.Weekly)
            R.id.dailyRadioBtn -> setUpLimits(LimitFrequency.Daily)
        }
    }

    /**
     * A current limit at any frequency switches the row to the read-only summary. Otherwise the
     * picker is set up for the incoming frequency. In both cases the extra rows are then appended
     * to the options lists.
     */
    private fun initLimits(limits: Limits?, view: View, limitType: LimitTypes, frequency: LimitFrequency?){
        when {
            limits?.dailyLimit?.currentLimit != null -> {
                initEnabledLimitsView(limitType)
            }
            limits?.weeklyLimit?.currentLimit != null -> {
                initEnabledLimitsView(limitType)
            }
            limits?.monthlyLimit?.currentLimit != null -> {
                initEnabledLimitsView(limitType)
            }
            else -> {
                // Runs before the extra rows are appended, so the spinner is built from the lists
                // as they stand at this point.
                setUpLimits(frequency)
            }
        }

        // Options are appended in place to each list that is a MutableList; null-valued rows left
        // by an earlier bind of the same Limits are dropped first so they appear only once.
        (userLimits?.monthlyLimit?.options as? MutableList<Options?>)?.removeAll { it?.value == null }
        (userLimits?.weeklyLimit?.options as? MutableList<Options?>)?.removeAll { it?.value == null }
        (userLimits?.dailyLimit?.options as? MutableList<Options?>)?.removeAll { it?.value == null }
        // Other is appended before No limit, so when both are present No limit ends up last in
        // each list.
        addAdditionalChoices(userLimits, otherItem)

        // If any single frequency accepts null, No limit is added to all three lists.
        if(userLimits?.dailyLimit?.acceptNullable == true ||
            userLimits?.monthlyLimit?.acceptNullable == true ||
            userLimits?.weeklyLimit?.acceptNullable == true
        ){
            addAdditionalChoices(userLimits, noLimitItem)
        }

    }

    private fun addAdditionalChoices(userLimits: Limits?, option: Options){
        // Appends the option to each limit's options list when that list is mutable
        (userLimits?.monthlyLimit?.options as? MutableList<Options?>)?.add(option)
        (userLimits?.weeklyLimit?.options as? MutableList<Options?>)?.add(option)
        (userLimits?.dailyLimit?.options as? MutableList<Options?>)?.add(option)
    }

    /**
     * Each branch records the frequency, shows the info text, reloads the spinner with that
     * frequency's options and default, clears the typed text, and submits the frequency. A null
     * frequency does nothing.
     */
    private fun setUpLimits(limitFrequency: LimitFrequency?){
        when(limitFrequency){
            LimitFrequency.Monthly -> {
                selectedFrequency = LimitFrequency.Monthly
                val plainText = context.resources.getString(R.string.deposit_limit_monthly_limit_plain)
                binding.limitChoiceTxt.text = context.resources.getString(R.string.limits_info, plainText.lowercase())
                binderSpinnerData(userLimits?.monthlyLimit?.options , userLimits?.monthlyLimit?.defaultValue, context)
                binding.holderLimitView.binding?.editext?.text = null
                selectedFrequencyComposition!!.invoke(limitFrequency)
            }
            LimitFrequency.Weekly -> {
                selectedFrequency = LimitFrequency.Weekly
                val plainText = context.resources.getString(R.string.deposit_limit_weekly_limit_plain)
                binding.limitChoiceTxt.text = context.resources.getString(R.string.limits_info, plainText.lowercase())
                binderSpinnerData(userLimits?.weeklyLimit?.options , userLimits?.weeklyLimit?.defaultValue, context)
                binding.holderLimitView.binding?.editext?.text = null
                selectedFrequencyComposition!!.invoke(limitFrequency)
            }
            LimitFrequency.Daily -> {
                selectedFrequency = LimitFrequency.Daily
                val plainText = context.resources.getString(R.string.deposit_limit_daily_limit_plain)
                binding.limitChoiceTxt.text = context.resources.getString(R.string.limits_info, plainText.lowercase())
                binderSpinnerData(userLimits?.dailyLimit?.options , userLimits?.dailyLimit?.defaultValue, context)
                binding.holderLimitView.binding?.editext?.text = null
                selectedFrequencyComposition!!.invoke(limitFrequency)
            }
            else -> {}
        }
    }

    private fun binderSpinnerData(options: List<Options>?, defaultValue: Int?, context: Context?) {

        // Without options or a context, the spinner is given no adapter at all.
        val adapter = if(options != null && context != null){
            AccountLimitSpinnerAdapter(
                context,
                options as MutableList<Options>,
                limitFrequency,
            )
        } else {
            null
        }
        binding.holderLimitView.binding?.registrationLimitSpinner?.dataSpinner?.adapter = adapter
        // The listener is set before setSelection, so the preselected row is delivered to
        // valueSelectedCallback.
        binding.holderLimitView.binding?.registrationLimitSpinner?.dataSpinner?.onItemSelectedListener = SpinnerLimitAdapter(valueSelectedCallback, defaultValue)

        // Preselects the row whose value equals the default. With values 100, 500 and 1000 and a
        // default of 500, position 1 is selected. With no match nothing is selected; with null
        // options the index is null and position 0 is requested.
        options?.indexOfFirst { it.value == defaultValue }.also { index ->
             if (index != -1) binding.holderLimitView.binding?.registrationLimitSpinner?.dataSpinner?.setSelection(index ?: 0)
        }
    }

    /**
     * Title and description follow the limit type, while the row labels reuse the daily, weekly
     * and monthly plain strings for every type.
     */
    private fun initEnabledLimitsView(limitType: LimitTypes){
        when(limitType){
            LimitTypes.DepositLimits -> {
                binding.enabledLimitsView.enabledLimits.text = context.resources.getString(R.string.deposit_limit)
                binding.enabledLimitsView.enabledLimitsDesc.text = context.resources.getString(R.string.enabled_deposit_limits_info)
            }
            LimitTypes.LossLimits -> {
                binding.enabledLimitsView.enabledLimits.text = context.resources.getString(R.string.stop_loss_limit)
                binding.enabledLimitsView.enabledLimitsDesc.text = context.resources.getString(R.string.enabled_stopLoss_limits_info)
            }
            LimitTypes.TimeLimits -> {
                binding.enabledLimitsView.enabledLimits.text = context.resources.getString(R.string.time_limit)
                binding.enabledLimitsView.enabledLimitsDesc.text = context.resources.getString(R.string.enabled_time_limits_info)
            }
            else -> { }
        }

        // Sets the settings label, which is the same for every limit type.
        binding.enabledLimitsView.limitSettings.text = context.resources.getString(R.string.enable_limits_settings)

        // Rows are added in daily, weekly, monthly order, skipping blank or missing captions.
        val enabledLimits = mutableListOf<EnabledLimits>()

        val dailyLimit = userLimits?.dailyLimit?.currentLimit?.caption

        if(!dailyLimit.isNullOrBlank()){
            enabledLimits.add(EnabledLimits(context.resources.getString(R.string.deposit_limit_daily_limit_plain), dailyLimit))
        }

        val weeklyLimit = userLimits?.weeklyLimit?.currentLimit?.caption

        if(!weeklyLimit.isNullOrBlank()){
            enabledLimits.add(EnabledLimits(context.resources.getString(R.string.deposit_limit_weekly_limit_plain), weeklyLimit ))
        }

        val monthlyLimit = userLimits?.monthlyLimit?.currentLimit?.caption

        if(!monthlyLimit.isNullOrBlank()){
            enabledLimits.add(EnabledLimits(context.resources.getString(R.string.deposit_limit_monthly_limit_plain), monthlyLimit ))
        }

        // Gives the summary list a fresh adapter and a vertical LinearLayoutManager on each bind.
        binding.enabledLimitsView.enabledRecyclerLimits.adapter = EnabledLimitsRecyclerAdapter(enabledLimits)
        binding.enabledLimitsView.enabledRecyclerLimits.layoutManager = LinearLayoutManager(context)

        // Hides the picker and shows the summary, so the row stays in summary mode for this bind.
        binding.limitsLayout.visibility = View.GONE
        binding.enabledLimitsView.root.visibility = View.VISIBLE
    }

    /**
     * Stores the new watcher in the field so it can be removed later, then returns it.
     */
    private fun createTextWatcher():TextWatcher {
         textWatcher = object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            // Passes null before each change. handleInputValidity makes no change for null input.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                getCustomValue(null)
            }
            // Passes the new text, so validation and submission follow every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getCustomValue(s.toString())
            }
        }
        return textWatcher!!
    }

    /**
     * Forwards the selected row to the callback after casting it to Options. An item of any other
     * type throws ClassCastException.
     */
    private class SpinnerLimitAdapter(
        private val valueSelectedCallback: (Options) -> Unit,
        private val defaultValue: Int?,
    ): AdapterView.OnItemSelectedListener{

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            valueSelectedCallback((parent?.getItemAtPosition(position) as Options))
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}

    }

}
