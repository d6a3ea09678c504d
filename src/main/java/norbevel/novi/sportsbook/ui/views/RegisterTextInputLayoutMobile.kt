/*
 * Composite registration field made of a phone-code spinner and a number input, validated
 * together. bindData sets the texts and picks the validation regex, and bindDataPhoneCode fills
 * the spinner from the field's options. Both the text watcher and the spinner selection call
 * validate, which checks the number against the regex and reports to the listener. The listener
 * should be bound first, since setting the text or the selection already triggers a report.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import norbevel.novi.sportsbook.databinding.RegisterTextInputLayoutMobileBinding
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterOptionModel
import java.util.Locale

/**
 * The registration's mobile field: the phone code (a choice among the field's options) and the
 * number. Every change of either reports to the listener whether the number is valid, with the
 * number and the chosen code's id when it is.
 */
class RegisterTextInputLayoutMobile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher, AdapterView.OnItemSelectedListener {

    var binding: RegisterTextInputLayoutMobileBinding? =
        RegisterTextInputLayoutMobileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Gets true with (number, code) on success and false with null otherwise.
     */
    private var listener: ((Boolean, Pair<String, Int>?) -> Unit)? = null
    /**
     * Index-aligned with the spinner's entries, so a selected position maps straight to an option.
     */
    private var phoneCodes: List<RegisterOptionModel> = emptyList()
    /**
     * Null means no pattern was found, and any non-empty number is then accepted.
     */
    private var regex: String? = null
    private var textError: String = ""

    init {
        // The view itself is both watcher and selection listener, so either kind of edit runs
        // validate.
        binding?.editext?.addTextChangedListener(this)
        binding?.phoneCodeSpinner?.onItemSelectedListener = this
    }

    fun bindData(registerFieldModel: RegisterFieldModel?, value: String?) {
        binding?.label?.text = registerFieldModel?.caption.orEmpty()
        binding?.editext?.hint = registerFieldModel?.hintText.orEmpty()
        textError = registerFieldModel?.regexValidationErrorText.orEmpty()
        // As in RegisterTextInputLayout, a regex whose key contains "gr" wins over the default one.
        regex = registerFieldModel?.regexValidation?.find {
            // Example: a key such as "GR_mobile" matches after lowercasing, while the fallback
            // needs a key exactly equal to "default".
            it.key.lowercase(Locale.getDefault()).contains("gr")
        }?.value ?: registerFieldModel?.regexValidation?.find { it.key == "default" }?.value
        // Setting the text fires afterTextChanged, so a prefilled value is validated and reported
        // at once; a null value keeps the current text.
        value?.let { binding?.editext?.setText(it) }
    }

    /** Fills the phone codes and selects the one whose value is phoneCodeId (or the preselected one). */
    fun bindDataPhoneCode(registerFieldModel: RegisterFieldModel?, phoneCodeId: Int?) {
        phoneCodes = registerFieldModel?.options.orEmpty()
        binding?.phoneCodeSpinner?.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, phoneCodes.map { it.caption })
        // Example: phoneCodeId 30 picks the option whose value is "30"; with no match, the first
        // preselected option; with neither, position 0.
        val selected = phoneCodes.indexOfFirst { it.value == phoneCodeId?.toString() }
            .takeIf { it >= 0 } ?: phoneCodes.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        // An empty list is skipped, so an empty adapter never gets a selection; a changed
        // selection later reaches onItemSelected and validates.
        if (phoneCodes.isNotEmpty()) binding?.phoneCodeSpinner?.setSelection(selected)
    }

    fun bindListener(listener: (isSuccess: Boolean, phonesComponent: Pair<String, Int>?) -> Unit) {
        this.listener = listener
    }

    /** A null message leaves the field as it is. */
    fun bindError(errorMessage: String?) {
        // The elvis return exits before showError when the message is null.
        showError(errorMessage ?: return)
    }

    /**
     * Returns 0 when there is no binding.
     */
    fun getLineHeightErrorTextView(): Int = binding?.errorTextView?.lineHeight ?: 0

    private fun showError(message: String) {
        binding?.errorTextView?.text = message
        binding?.errorTextView?.visibility = View.VISIBLE
    }

    private fun validate() {
        val number = binding?.editext?.text?.toString().orEmpty()
        // An out-of-range position, such as -1 when nothing is selected, or a non-numeric option
        // value gives a null code, which fails validation.
        val code = phoneCodes.getOrNull(binding?.phoneCodeSpinner?.selectedItemPosition ?: -1)?.value?.toIntOrNull()
        // matches needs the whole number to fit the pattern, not just part of it; the regex is
        // compiled anew on each call.
        val valid = number.isNotEmpty() && (regex?.let { Regex(it).matches(number) } ?: true)
        if (valid && code != null) {
            binding?.errorTextView?.visibility = View.GONE
            listener?.invoke(true, number to code)
        } else {
            // An empty number reports false without showing the error, and leaves any error
            // already on screen as it is.
            if (number.isNotEmpty()) showError(textError)
            listener?.invoke(false, null)
        }
    }

    override fun afterTextChanged(s: Editable?) = validate()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = validate()

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
