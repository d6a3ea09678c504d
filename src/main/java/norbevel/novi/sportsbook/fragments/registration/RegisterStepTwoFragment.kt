/*
 * Runs the second registration step, where the user enters first name, last name, date of birth,
 * gender, currency and country, then submits them. On the first resume it asks
 * RegisterStepTwoViewModel to build the form from the server model held by the shared
 * RegisterViewModel, and render fills the inputs and spinners from the loaded structure and saved
 * values. Input listeners, the date picker and the spinner listeners report each value or
 * validation failure to the step view model. Two observers registered in onResume act on the
 * results: one enables the next button once the required flags are set, the other navigates on
 * success or paints field errors. The binding is nullable and every access is null-safe, so calls
 * made without an inflated view do nothing.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.RegisterFragmentStepTwoBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.registration.RegisterFieldsSecondStep
import norbevel.novi.sportsbook.ui.adapters.RegistrationAdapter
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepTwoViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import norbevel.novi.sportsbook.ui.views.SpinnerState
import norbevel.novi.sportsbook.ui.views.SupportedDatePickerDialog
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.scrollToVisible
import norbevel.novi.sportsbook.utils.extensions.setTextOrHint
import java.util.Calendar
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterFieldsModel
import novi.norbevel.library.account.models.RegisterOptionModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class RegisterStepTwoFragment : BaseFragment<RegisterStepTwoViewModel>(),
    SupportedDatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onCreateView; every other use goes through safe calls, so a missing binding skips the
     * UI update rather than throwing.
     */
    private var binding: RegisterFragmentStepTwoBinding? = null
    override val viewModel: RegisterStepTwoViewModel by viewModel()

    /**
     * Shared with the other registration steps; supplies the server register model, banner and
     * footer images.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        binding = RegisterFragmentStepTwoBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        initView()
        initListeners()
        initCallbacks()
    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()
        // Loads the form using the server model kept by the shared view model, so the structure
        // comes from the activity-wide registration state.
        viewModel.getRegisterStructure(viewModelRegister.serverRegisterModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel
            .observeFields(this, Observer {
                // Gender is not part of this check; it already has a value from initView, so only
                // these four flags gate the button.
                binding?.next?.isEnabled = it.firstNameCompleted && it.lastNameCompleted
                        && it.dateOfBirthCompleted && it.currencyCompleted
            })
        viewModel
            .observeErrorFields(this, Observer {
                // When isSuccessFull is true the button animation is reversed and navigation
                // happens, and the return skips all error binding. When it is false only the
                // animation is reversed. When it is null nothing is reversed, and errors are bound
                // in both of the last two cases.
                it.isSuccessFull?.let { isSuccess ->
                    if (isSuccess) {
                        binding?.next?.startAnimationBack()
                        goToNextStep()
                        return@Observer
                    } else {
                        binding?.next?.startAnimationBack()
                    }
                }
                displayError(it.genericErrorMessage)
                binding?.nameRegisterInputLayout?.bindError(it.firstNameErrorMessage)
                binding?.lastNameRegisterInputLayout?.bindError(it.lastNameErrorMessage)
                // The currency error is only shown here; hiding it again is left to
                // currencySpinnerCallback once the user picks a currency.
                it.currencyErrorMessage?.let { error ->
                    binding?.currencyErrorTextView?.text = error
                    binding?.currencyErrorTextView?.visibility = View.VISIBLE
                    binding?.spinnerCurrency?.state = SpinnerState.ERROR
                }
                it.dateOfBirthErrorMessage?.let {
                    bindDataDateOfBirthError(it)
                }

            })
    }

    private fun displayError(error: String?) {
        // A null message means there is no generic error, so no alert is shown.
        if (error == null) return
        GeneralAlert(
            context,
            error,
            background = R.color.colorWhite,
            imgResource = R.drawable.ic_registration_warning_ic
        ).show(requireView())
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        day: Int
    ) {
        // DatePicker months are zero-based, hence month + 1. For example, day 5, month 2 and year
        // 1990 give "5 / 3 / 1990", and the view model receives 5, 3 and 1990.
        val date =
            "${String.format("%s / %s", day, month + 1)} / $year"
        binding?.dateOfBirth?.text = date
        setSuccessDateOfBirth()
        viewModel.dateOfBirthCompleted(date, day, month + 1, year)
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Loaded -> {
                // Unchecked cast: a Loaded result of any other type throws here. The first item is
                // the field structure and may be null; the second holds the values already
                // entered.
                val data =
                    viewState.result as Pair<RegisterFieldsModel?, RegisterFieldsSecondStep>
                val structure = data.first
                val register = data.second
                binding?.nameRegisterInputLayout?.bindData(
                    registerFieldModel = structure?.firstname,
                    value = register.firstName
                )

                binding?.lastNameRegisterInputLayout?.bindData(
                    registerFieldModel = structure?.lastname,
                    value = register.lastName
                )
                bindDataDateOfBirth(
                    structure?.day,
                    structure?.month,
                    structure?.year,
                    structure?.ageLimit,
                    register.dateOfBirth
                )
                // Currency and country spinners are rebuilt on every Loaded state, which also
                // resets their selection listeners.
                currencyBindData(structure?.currencyId, register.currency)
                countryBindData(structure?.countryId, register.country)
                viewModelRegister.serverRegisterModel.banner?.let {
                    binding?.registerBannerView?.configureWith(
                        it
                    )
                }
                binding?.footerView?.submitData(viewModelRegister.footerImageList)

            }
            is ViewState.Error -> {

            }
            is ViewState.Message -> {}
        }
    }

    private fun goToNextStep() {
        NavHostFragment.findNavController(this).navigate(R.id.two_to_three)
    }

    private fun initView() {
        binding?.next?.isEnabled = false
        // Reports a gender before the user touches the radio group, using the same value that the
        // male option sends.
        this.viewModel.genderSuccessFull(true)
        binding?.spinnerCurrency?.binding?.spinnerLabel?.text = getString(R.string.currency)
        binding?.spinnerCountry?.spinnerLabel?.text = getString(R.string.account_country_hint)

    }

    private fun initCallbacks() {
        // Popping the back stack returns to the previous registration step without submitting
        // anything.
        binding?.back?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.footerView?.onChatBtnClick = {
            activity?.let {
                ActivityRouter.gotoChatForm(it)
            }
        }
    }

    /**
     * Kept as a property so the input layout can hold the listener; see initListeners. An invalid
     * entry flags the error in the view model and scrolls the error text into view, with a height
     * of 0 when the layout is gone.
     */
    private val firstNameCallback: (Boolean, String?) -> Unit = { isValid, text ->
        if (isValid) {
            viewModel.firstNameSuccessFull(text)
        } else {
            viewModel.firstNameError()
            binding?.nameRegisterInputLayout?.binding?.errorTextView?.let {
                it.scrollToVisible(
                    binding?.nameRegisterInputLayout?.lineHeightErrorTextView ?: 0
                )
            }
        }
    }

    /**
     * Same flow as firstNameCallback, applied to the last-name field and its view-model methods.
     */
    private val lastNameCallback: (Boolean, String?) -> Unit = { isValid, text ->
        if (isValid) {
            viewModel.lastNameSuccessFull(text)
        } else {
            viewModel.lastNameError()
            binding?.lastNameRegisterInputLayout?.binding?.errorTextView?.let {
                it.scrollToVisible(
                    binding?.lastNameRegisterInputLayout?.lineHeightErrorTextView ?: 0
                )
            }

        }
    }

    private fun initListeners() {
        // The fields hold their listeners weakly, so the callbacks are kept in properties.
        binding?.nameRegisterInputLayout?.bindListener(firstNameCallback)
        binding?.lastNameRegisterInputLayout?.bindListener(lastNameCallback)
        binding?.registerRadioGroupGender?.setOnCheckedChangeListener(this)
        binding?.next?.setBackgroundResource(R.drawable.selector_next_register)
        // Starts the button animation before submitting. The animation is reversed in the error
        // observer, whichever result arrives.
        binding?.next?.setOnClickListener {
            binding?.next?.startAnimation()
            viewModel.registerStepTwo()
        }

    }

    /**
     * Only the two known radio ids change the value; any other id, including -1 when the group is
     * cleared, leaves the last reported gender in place.
     */
    override fun onCheckedChanged(group: RadioGroup?, checked: Int) {
        if (group?.id == R.id.registerRadioGroupGender) {
            when (checked) {
                R.id.registerRadioFemale -> viewModel.genderSuccessFull(false)
                R.id.registerRadioMale -> viewModel.genderSuccessFull(true)
                else -> {
                }
            }
        }
    }

    /**
     * Shows the error text and replaces the success state: the check icon is removed and the error
     * background is applied.
     */
    private fun bindDataDateOfBirthError(dateOfBirthErrorMessage: String?) {
        if (dateOfBirthErrorMessage == null) return
        binding?.dateOfBirthErrorTextView?.visibility = View.VISIBLE
        binding?.dateOfBirthErrorTextView?.text = dateOfBirthErrorMessage
        binding?.dateOfBirth?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding?.dateOfBirth?.setBackgroundResource(R.drawable.shape_registration_error)
    }

    private fun setSuccessDateOfBirth() {
        val drawable =
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_check_verified) }
        // setCompoundDrawables uses the drawable's own bounds, so a 12 dp square is set first, or
        // 0 by 0 if the view is gone.
        drawable?.setBounds(
            0,
            0,
            binding?.dateOfBirth?.dpToPx(12f) ?: 0,
            binding?.dateOfBirth?.dpToPx(12f) ?: 0
        )
        binding?.dateOfBirth?.setCompoundDrawables(null, null, drawable, null)
        binding?.dateOfBirth?.setBackgroundResource(R.drawable.shape_registration_success)
    }

    private fun bindDataDateOfBirth(
        dayRegisterField: RegisterFieldModel?,
        monthRegisterField: RegisterFieldModel?,
        yearRegisterField: RegisterFieldModel?,
        ageLimit: RegisterFieldModel?,
        dateOfBirthValue: String?
    ) {
        binding?.dateOfBirth?.let {
            // Builds the placeholder from the field captions. For example, captions "DD", "MM" and
            // "YYYY" give "DD / MM / YYYY", which is passed to setTextOrHint together with the
            // saved date.
            val date = "${String.format(
                "%s / %s",
                dayRegisterField?.caption,
                monthRegisterField?.caption
            )} / ${yearRegisterField?.caption}"
            it.setTextOrHint(dateOfBirthValue, date)
        }
        binding?.dateOfBirth?.setOnClickListener {
            // Minimum age defaults to 18 when the structure has no age-limit field or prefill
            // value.
            val age = ageLimit?.preFillValue?.toInt() ?: 18
            val calendar = Calendar.getInstance()
            val yearCal = calendar.get(Calendar.YEAR)
            val monthCal = calendar.get(Calendar.MONTH)
            val dayCal = calendar.get(Calendar.DAY_OF_MONTH)
            // The dialog opens on today's date, before the calendar is moved back by the age. It
            // reports the chosen date to onDateSet on this fragment.
            val datePicker = context?.let { context ->
                SupportedDatePickerDialog(
                    context,
                    R.style.SpinnerDatePickerDialogTheme,
                    this, yearCal, monthCal, dayCal
                )
            }
            // Latest selectable date is today minus the minimum age
            calendar.set(yearCal - age, monthCal, dayCal)
            // With age 18, dates later than the same day 18 years ago cannot be picked. The limit
            // is applied before show.
            datePicker?.datePicker?.maxDate = calendar.timeInMillis
            datePicker?.show()
        }

    }

    private fun countryBindData(
        registerFieldModelCountry: RegisterFieldModel?,
        country: String?
    ) {
        // Options are ordered by numeric value. Values that are not numbers map to null, which
        // sortedBy places first; for example, values "3", "1" and "x" become "x", "1", "3".
        val arrayList = registerFieldModelCountry?.options?.sortedBy { it.value.toIntOrNull() }
        val countryAdapter =
            arrayList?.let { list -> context?.let { context -> RegistrationAdapter(context, list, false) } }
        binding?.spinnerCountry?.spinnerInternal?.adapter = countryAdapter
        // The saved country may match either an option's caption or its value. With no match the
        // index is -1 and the spinner keeps its default selection.
        val countryIndex =
            arrayList?.indexOfFirst { it.caption == country || it.value == country } ?: -1
        if (countryIndex >= 0) binding?.spinnerCountry?.spinnerInternal?.setSelection(countryIndex)
        // Each selection passes the caption and the numeric value (null if not a number) to
        // postCountryCompleted.
        binding?.spinnerCountry?.spinnerInternal?.onItemSelectedListener =
            AdapterListenerCountry(viewModel::postCountryCompleted)
        // A single option leaves nothing to choose, so the dropdown arrow is hidden
        if (arrayList?.size == 1) binding?.spinnerCountry?.spinnerImage?.visibility =
            View.INVISIBLE

    }

    private fun currencyBindData(
        registerFieldModelCurrency: RegisterFieldModel?,
        currency: String?
    ) {
        // Uses the same ordering and matching rules as countryBindData, applied to the currency
        // field.
        val arraylist =
            registerFieldModelCurrency?.options?.sortedBy { it.value.toIntOrNull() }
                ?.toMutableList()
        val currencyAdapter =
            arraylist?.let { list -> context?.let { context -> RegistrationAdapter(context, list, false) } }
        binding?.spinnerCurrency?.binding?.spinnerInternal?.adapter = currencyAdapter
        val currencyIndex =
            arraylist?.indexOfFirst { it.caption == currency || it.value == currency } ?: -1
        if (currencyIndex >= 0) binding?.spinnerCurrency?.binding?.spinnerInternal?.setSelection(currencyIndex)
        // Besides posting the currency, each selection runs currencySpinnerCallback to reset the
        // spinner's visual state. The lambda reads that property only when it is called, so its
        // later declaration is not an issue.
        binding?.spinnerCurrency?.binding?.spinnerInternal?.onItemSelectedListener =
            AdapterListenerCurrency(viewModel::postCurrencyCompleted) { currencySpinnerCallback() }
        if (arraylist?.size == 1) binding?.spinnerCurrency?.binding?.spinnerImage?.visibility =
            View.INVISIBLE
    }

    private class AdapterListenerCurrency(
        private var currencySelectCallback: (String, Int?) -> Unit,
        private val currencySpinnerCallback: () -> Unit
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            p1: View?,
            position: Int,
            p3: Long
        ) {
            // Throws if the adapter holds anything other than RegisterOptionModel; both spinners
            // are given lists of these options.
            val registerOption = parent?.getItemAtPosition(position) as RegisterOptionModel
            this.currencySelectCallback.invoke(
                registerOption.caption,
                registerOption.value.toIntOrNull()
            )
            // Runs after the view model has been told, so any error styling is cleared after the
            // new value is posted.
            currencySpinnerCallback.invoke()
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {

        }
    }

    private class AdapterListenerCountry(
        private var countrySelectCallback: (String, Int?) -> Unit
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            p1: View?,
            position: Int,
            p3: Long
        ) {
            // Same conversion as the currency listener, but with no visual-state follow-up.
            val registerOption = parent?.getItemAtPosition(position) as RegisterOptionModel
            this.countrySelectCallback.invoke(
                registerOption.caption,
                registerOption.value.toIntOrNull()
            )
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {

        }
    }

    override fun getLayoutRes(): Int = R.layout.register_fragment_step_two

    /**
     * A spinner in the error state turns to success and its error text is hidden. From any other
     * state the spinner goes to neutral. For example, ERROR becomes SUCCESS, and SUCCESS becomes
     * NEUTRAL.
     */
    private val currencySpinnerCallback: () -> Unit = {
        if (binding?.spinnerCurrency?.state == SpinnerState.ERROR) {
            binding?.currencyErrorTextView?.visibility = View.GONE
            binding?.spinnerCurrency?.state = SpinnerState.SUCCESS
        } else {
            binding?.spinnerCurrency?.state = SpinnerState.NEUTRAL
        }
    }

}
