/*
 * Drives one RecyclerView row where the user picks a deposit, time or loss limit for a frequency
 * from a spinner or types a custom number. The binder inflates the row and hands every holder the
 * same submission callback. bind() loads the frequency's options into a new spinner adapter,
 * preselects a default, and, when the model gives no frequency, appends "other" and possibly "no
 * limit" entries. Spinner picks and typed numbers both write into one LimitViewModelSubmit owned
 * by the holder and pass it to the callback. Typed text is checked against the frequency's min and
 * max, and the row view shows an empty, success or range error state.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderRegViewLimitBinding
import norbevel.novi.sportsbook.ui.adapters.limits.AccountLimitSpinnerAdapter
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.ui.viewmodels.limits.RegistrationLimitViewModel
import norbevel.novi.sportsbook.utils.extensions.containsNumbers
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.isSmallerThan
import norbevel.novi.sportsbook.utils.extensions.maxLength

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.Options
import novi.norbevel.library.account.models.limits.SingleLimit

/**
 * Every holder built in createViewHolder receives this same submissionCallBack, so all rows report
 * through one function.
 */
class RegistrationLimitsBinder(private val submissionCallBack: (LimitViewModelSubmit) -> Unit) :
    BaseItemViewBinder<RegistrationLimitViewModel, RegistrationLimitsBinder.RegistrationLimitBinderItemHolder>(
        RegistrationLimitViewModel::class.java
    ) {

    /**
     * Holds per-row state that bind() resets on reuse; the spinner listener and the text watcher
     * read that state, so bind() must run before either fires.
     */
    class RegistrationLimitBinderItemHolder(
        val binding: HolderRegViewLimitBinding,
        private val submissionCallBack: (LimitViewModelSubmit) -> Unit
    ) : BaseItemViewHolder<RegistrationLimitViewModel>(binding.root) {

        /**
         * Limits of the current row; handleInput reads each frequency's min and max from here.
         */
        private var userLimits: Limits? = null
        private lateinit var limitTypes: LimitTypes
        /**
         * Effective frequency used for the spinner adapter and for validation; it comes from the
         * model but is forced to Monthly when the model has none.
         */
        private var limitFrequency: LimitFrequency? = null
        private lateinit var noLimitItem: Options
        private lateinit var otherItem: Options
        /**
         * Built in bind(); valueSelectedCallback dereferences it with !!, so a spinner selection
         * before bind() would throw.
         */
        private var selectedValueComposition: ((Int?) -> Unit)? = null
        private var selectedFrequencyComposition: ((LimitFrequency) -> Unit)? = null
        /**
         * One instance per bind; setValue and setFrequency mutate it in place, so the callback
         * receives the same object every time.
         */
        private lateinit var submittedData: LimitViewModelSubmit
        /**
         * Last number parsed from the custom text; null when the text does not parse as an Int.
         */
        private var otherValue: Int? = null
        /**
         * Raw model frequency, which may be null; getCustomValue then falls back to
         * limitFrequency.
         */
        private var selectedFrequency: LimitFrequency? = null
        /**
         * Tracks only the most recently created watcher; valueSelectedCallback removes this one
         * before clearing the text.
         */
        private var textWatcher: TextWatcher? = null

        /**
         * Routes a spinner pick into three cases. The no-limit entry submits its null value and
         * locks the text field. Any other null-valued entry, such as "other", submits null and
         * opens the field for typing. A real value detaches the watcher, locks the field and
         * submits the value.
         */
        private val valueSelectedCallback: (Options?) -> Unit = {
            if (it != null && it == noLimitItem) {
                selectedValueComposition!!.invoke(it.value)
                setUnfocusedEditText()
            } else if (it?.value == null) {
                selectedValueComposition!!.invoke(it?.value)
                setFocusedEditText()
            } else {
                // The watcher is detached before setUnfocusedEditText clears the text, so the
                // clearing is not validated or submitted as a custom value; the no-limit branch
                // leaves it attached.
                if (textWatcher != null) {
                    binding.regLimitView.binding?.editext
                        ?.removeTextChangedListener(textWatcher)
                }
                setUnfocusedEditText()
                selectedValueComposition!!.invoke(it.value)
            }
        }

        /**
         * Resets all row state from the model; submittedData starts with the model's limit type,
         * frequency and default value.
         */
        override fun bind(data: RegistrationLimitViewModel) {
            limitTypes = data.limitType
            userLimits = data.limits
            submittedData = LimitViewModelSubmit(limitTypes, data.frequency, data.defaultValue)
            // Each selection updates the submission data and forwards it to the callback
            selectedValueComposition = setValue(submittedData).curriedChain(submissionCallBack)
            selectedFrequencyComposition = setFrequency(submittedData).curriedChain(submissionCallBack)
            // Both extra entries have a null value and differ only by caption; a new pair is made
            // on every bind.
            otherItem = Options(null, context.resources.getString(R.string.other_item))
            noLimitItem = Options(null, context.getString(R.string.no_limit_item))
            limitTypes = data.limitType
            binding.limitChoiceTxt.setText(context.getString(data.limitTitle))
            binding.regLimitView.binding?.editext?.setHint(context.getString(data.limitHint))
            // Runs after the compositions and extra entries exist, because it installs the spinner
            // listener that uses them and may append otherItem and noLimitItem to the lists.
            setFrequencyLimits(data.frequency, data.limits)
            // Stored after the spinner is bound; when data.frequency is null this stays null, and
            // typed input is validated against Monthly through limitFrequency.
            selectedFrequency = data.frequency
        }

        /**
         * Binds the spinner for the given frequency and preselects the option whose value equals
         * that frequency's defaultValue. Example: options with values 100 and 500 and a
         * defaultValue of 500 select the 500 option's caption at position 1. A null defaultValue
         * matches the first null-valued option, which may be an "other" or "no limit" entry left
         * in the list by an earlier bind.
         */
        private fun setFrequencyLimits(frequency: LimitFrequency?, data: Limits?) {
            // Assigned before initLimitFrequency so bindSpinnerData gives the adapter the right
            // frequency; initLimitFrequency overwrites it with Monthly for null.
            limitFrequency = frequency
            initLimitFrequency(frequency, data)
            // A null frequency matches no branch here, because initLimitFrequency has already
            // bound the monthly options.
            when (frequency) {
                LimitFrequency.Monthly -> {
                    val defaultValue = data?.monthlyLimit?.defaultValue
                    val defaultText =
                        data?.monthlyLimit?.options?.firstOrNull { it.value == defaultValue }?.caption
                    // Precondition: the options list must be non-null, since it is cast to a
                    // non-null MutableList.
                    bindSpinnerData(data?.monthlyLimit?.options as MutableList<Options>, defaultText)
                }
                LimitFrequency.Weekly -> {
                    val defaultValue = data?.weeklyLimit?.defaultValue
                    val defaultText =
                        data?.weeklyLimit?.options?.firstOrNull { it.value == defaultValue }?.caption
                    bindSpinnerData(data?.weeklyLimit?.options as MutableList<Options>, defaultText)
                }
                LimitFrequency.Daily -> {
                    val defaultValue = data?.dailyLimit?.defaultValue
                    val defaultText =
                        data?.dailyLimit?.options?.firstOrNull { it.value == defaultValue }?.caption
                    bindSpinnerData(data?.dailyLimit?.options as MutableList<Options>, defaultText)
                }
                else -> {}
            }
        }

        /**
         * Only acts for a null frequency: it falls back to Monthly, binds the monthly options with
         * the first caption preselected, then extends all three lists. The first caption is read
         * before this bind appends its extra entries at the end.
         */
        private fun initLimitFrequency(frequency: LimitFrequency?, data: Limits?) {
            if (frequency == null) {
                limitFrequency = LimitFrequency.Monthly
                bindSpinnerData(
                    data?.monthlyLimit?.options as MutableList<Options>,
                    data.monthlyLimit?.options?.first()?.caption
                )
                // Appends to the shared Limits lists, replacing entries added by an earlier bind.
                addOtherItem(data)
            }
        }

        /**
         * Builds a fresh AccountLimitSpinnerAdapter and listener on every call, then selects the
         * first option whose caption equals the given text. A null caption or no match leaves the
         * selection to the spinner. Selection changes reach valueSelectedCallback through
         * LimitAdapterListener.
         */
        private fun bindSpinnerData(options: List<Options>, option: String?) {
            val adapter = AccountLimitSpinnerAdapter(context, options as MutableList<Options>, limitFrequency)
            binding.regLimitView.binding?.registrationLimitSpinner?.dataSpinner?.adapter =
                adapter
            binding.regLimitView.binding?.registrationLimitSpinner?.dataSpinner?.onItemSelectedListener =
                LimitAdapterListener(valueSelectedCallback)

            if (option != null) {
                val position = options.indexOfFirst {
                    it.caption == option
                }
                if (position != -1) {
                    binding.regLimitView.binding?.registrationLimitSpinner?.dataSpinner?.setSelection(
                        position
                    )
                }
            }
        }

        /**
         * Adds "other" to all three frequency lists, and "no limit" to all three when any one
         * frequency accepts null. Example: monthly [100, 500] with only daily acceptNullable true
         * becomes [100, 500, other, no limit].
         */
        private fun addOtherItem(data: Limits?) {
            addOptions(data, otherItem)
            val monthly = data?.monthlyLimit?.acceptNullable == true
            val weekly = data?.weeklyLimit?.acceptNullable == true
            val daily = data?.dailyLimit?.acceptNullable == true
            if (monthly || weekly || daily) {
                addOptions(data, noLimitItem)
            }
        }

        /**
         * Applies the entry to the monthly, weekly and daily lists regardless of the current
         * frequency.
         */
        private fun addOptions(data: Limits?, option: Options) {
            replaceOption(data?.monthlyLimit?.options, option)
            replaceOption(data?.weeklyLimit?.options, option)
            replaceOption(data?.dailyLimit?.options, option)
        }

        /**
         * Removes null-valued entries with the same caption before adding, so repeated binds keep
         * one copy at the list end. Precondition: the list must be non-null and mutable at
         * runtime. It is cast, not copied, so the model's Limits object is modified in place.
         */
        private fun replaceOption(options: List<Options>?, option: Options) {
            val list = options as MutableList<Options>
            list.removeAll { it.value == null && it.caption == option.caption }
            list.add(option)
        }

        /**
         * Picks the SingleLimit for the frequency, validates the text against it and caps the
         * field length; a null frequency does nothing.
         */
        private fun handleInput(input: String?, frequency: LimitFrequency?) {
            when (frequency) {
                LimitFrequency.Monthly -> {
                    handleInputValidity(
                        input,
                        userLimits?.monthlyLimit,
                        frequency
                    )
                    setMaxLength(binding.regLimitView, userLimits?.monthlyLimit?.max)
                }
                LimitFrequency.Weekly -> {
                    handleInputValidity(input, userLimits?.weeklyLimit, frequency)
                    setMaxLength(binding.regLimitView, userLimits?.weeklyLimit?.max)
                }
                LimitFrequency.Daily -> {
                    handleInputValidity(
                        input,
                        userLimits?.dailyLimit,
                        frequency
                    )
                    setMaxLength(binding.regLimitView, userLimits?.dailyLimit?.max)
                }
                else -> {}
            }
        }

        /**
         * Caps the length at the digit count of max, so a max of 5000 allows 4 characters. A value
         * above max with the same digit count, such as 9999, can still be typed and is caught by
         * the range check.
         */
        private fun setMaxLength(view: View, max: Int?) {
            max?.let { integer ->
                binding.regLimitView.binding?.editext?.let {
                    it.maxLength(integer.toString().length)
                }
            }
        }


        /**
         * An empty string shows the empty state. Any other text, including the null passed from
         * beforeTextChanged, is parsed with toIntOrNull and compared with min and max, which shows
         * either the range error or success.
         */
        private fun handleInputValidity(
            input: String?,
            limits: SingleLimit?,
            frequency: LimitFrequency?
        ) {
            if (input == "") {
                binding.regLimitView.seEmptyState()
            } else {
                if (input?.toIntOrNull().isSmallerThan(limits?.min) ||
                    input?.toIntOrNull().isGreaterThan(limits?.max)
                ) {
                    handleLimitInputRegion(frequency, limits?.min, limits?.max)
                } else {
                    binding.regLimitView.setSuccess()
                }
            }
        }

        /**
         * Opens the field for numeric entry and attaches a newly created watcher on each call.
         */
        private fun setFocusedEditText() {
            binding.regLimitView.binding?.editext?.isEnabled = true
            binding.regLimitView.binding?.editext?.requestFocus()
            binding.regLimitView.setCurrentSelected()
            binding.regLimitView.binding?.editext?.inputType = InputType.TYPE_CLASS_NUMBER
            binding.regLimitView.binding?.editext?.addTextChangedListener(createTextWatcher())
        }

        /**
         * Moves focus to the title, clears and disables the field, and returns the row view to its
         * initial state.
         */
        private fun setUnfocusedEditText() {
            binding.limitChoiceTxt.requestFocus()
            binding.limitChoiceTxt.isEnabled = true
            binding.regLimitView.binding?.editext?.setText(null)
            binding.regLimitView.binding?.editext?.isEnabled = false
            binding.regLimitView.setInitState()
        }

        /**
         * Validates first, then submits only text that parses as an Int. Example: "250" submits
         * 250, while "25a" sets otherValue to null and submits nothing, so submittedData keeps its
         * previous value.
         */
        private fun getCustomValue(stringValue: String?) {
            // When the model gave no frequency, limitFrequency holds Monthly from
            // initLimitFrequency.
            handleInput(stringValue, selectedFrequency ?: limitFrequency)
            if (stringValue.containsNumbers()) {
                otherValue = stringValue?.toIntOrNull()
                selectedValueComposition?.let { composition ->
                    otherValue?.let {
                        composition(otherValue)
                    }
                }
            }
        }

        /**
         * apply returns the receiver, so each call mutates and hands back the single submittedData
         * created in bind().
         */
        private fun setValue(submittedData: LimitViewModelSubmit): (Int?) -> LimitViewModelSubmit {
            return { value -> submittedData.apply { this.value = value } }
        }


        /**
         * Follows the same pattern as setValue but writes the type field.
         */
        private fun setFrequency(submittedData: LimitViewModelSubmit): (LimitFrequency) -> LimitViewModelSubmit {
            return { frequency -> submittedData.apply { this.type = frequency } }
        }


        /**
         * Each edit validates twice: beforeTextChanged passes null, then onTextChanged passes the
         * new text. A null CharSequence becomes the string "null" through toString().
         */
        private fun createTextWatcher(): TextWatcher {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    getCustomValue(null)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getCustomValue(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            return textWatcher as TextWatcher
        }


        /**
         * Picks the range message by limit type and frequency and fills in min and max as text; a
         * null bound becomes "null" via toString(). An unknown type or a null frequency passes a
         * null message to bindError.
         */
        private fun handleLimitInputRegion(
            limitFrequency: LimitFrequency?,
            min: Int?,
            max: Int?
        ) {
            limitTypes.type.let {
                val message = when {
                    it == LimitTypes.DepositLimits.type -> {

                        when (limitFrequency) {
                            LimitFrequency.Monthly -> {
                                context.resources.getString(
                                    R.string.deposit_monthly_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            LimitFrequency.Weekly -> {
                                context.resources.getString(
                                    R.string.deposit_weekly_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            LimitFrequency.Daily -> {
                                context.resources.getString(
                                    R.string.deposit_daily_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            else -> null
                        }
                    }
                    it == LimitTypes.TimeLimits.type -> {
                        when (limitFrequency) {
                            LimitFrequency.Monthly -> {
                                context.resources.getString(
                                    R.string.time_monthly_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            LimitFrequency.Weekly -> {
                                context.resources.getString(
                                    R.string.time_weekly_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            LimitFrequency.Daily -> {
                                context.resources.getString(
                                    R.string.time_daily_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            else -> null
                        }
                    }
                    it == LimitTypes.LossLimits.type -> {
                        when (limitFrequency) {
                            LimitFrequency.Monthly -> {
                                context.resources.getString(
                                    R.string.loss_monthly_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            LimitFrequency.Weekly -> {
                                context.resources.getString(
                                    R.string.loss_weekly_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            LimitFrequency.Daily -> {
                                context.resources.getString(
                                    R.string.loss_daily_limit_region,
                                    min.toString(),
                                    max.toString()
                                )
                            }
                            else -> null
                        }
                    }
                    else -> null
                }
                binding.regLimitView.bindError(message)
            }
        }

        /**
         * Forwards the selected adapter item, cast to Options, to the callback; onNothingSelected
         * does nothing, so losing the selection submits nothing.
         */
        private class LimitAdapterListener(private val limitSelectedCallback: (Options) -> Unit) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                limitSelectedCallback(parent?.getItemAtPosition(position) as Options)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    /**
     * Inflates without attaching to the parent; RecyclerView attaches the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RegistrationLimitBinderItemHolder(
            HolderRegViewLimitBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            submissionCallBack
        )
    }

    override fun bindViewHolder(
        model: RegistrationLimitViewModel,
        viewHolder: RegistrationLimitBinderItemHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Items match only when their models are equal.
     */
    override fun areItemsTheSame(
        oldItem: RegistrationLimitViewModel,
        newItem: RegistrationLimitViewModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Always false, so a matched item is always reported as changed and rebound.
     */
    override fun areContentsTheSame(
        oldItem: RegistrationLimitViewModel,
        newItem: RegistrationLimitViewModel
    ): Boolean {
        return false
    }

    /**
     * The row layout id serves as this binder's item type.
     */
    override fun getItemType() = R.layout.holder_reg_view_limit
}
