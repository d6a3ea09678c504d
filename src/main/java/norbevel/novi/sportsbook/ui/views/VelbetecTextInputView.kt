/*
 * Wraps an edit text and its own inner input layout in a reusable field with string properties for
 * text, hint and error, plus a coded input type. Each constructor inflates the layout and reads
 * styled attributes through initLayout, and each property setter writes through to the inner
 * widgets. The view watches its own edit text, so any text change clears the shown error.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.isEmpty
import com.google.android.material.textfield.TextInputLayout

class VelbetecTextInputView : TextInputLayout, TextWatcher {
    /**
     * Filled by initLayout; every property setter below writes through these.
     */
    private lateinit var internalTextInputLayout: TextInputLayout
    private lateinit var internalEditText : AppCompatEditText

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initLayout(context, attrs)
    }

    /**
     * The getter reads the edit text live, so the stored field is only a write-through copy;
     * setting it fires onTextChanged and so also clears textError.
     */
    var text: String = ""
        get() = internalEditText.text.toString()
        set(value) {
            field = value
            internalEditText.setText(field)
        }

    var textHint: String = ""
        set(value) {
            field = value
            internalTextInputLayout.hint = value
        }

    /**
     * The error goes to the inner layout, not to this outer one; null removes it, which is what
     * onTextChanged assigns.
     */
    var textError: String? = ""
        set(value) {
            field = value
            internalTextInputLayout.error = value
        }

    private val FLAG_NORMAL : Int = EditorInfo.TYPE_TEXT_VARIATION_NORMAL
    private val FLAG_PASSWORD : Int = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
    private val FLAG_NUMERIC : Int = EditorInfo.TYPE_NUMBER_VARIATION_NORMAL

    /**
     * Stores the mapped variation rather than the raw code, e.g. 0 becomes
     * TYPE_TEXT_VARIATION_PASSWORD and is applied OR-ed with TYPE_CLASS_TEXT.
     */
    var textInputType : Int = -1
        set(value){
            field = getInputType(value)
            // The numeric choice gets TYPE_CLASS_NUMBER; the others have TYPE_CLASS_TEXT OR-ed in,
            // so the fallback choice ends up combined with the text class.
            internalEditText.inputType = field or (if (value == 1) EditorInfo.TYPE_CLASS_NUMBER else EditorInfo.TYPE_CLASS_TEXT)
        }

    private fun getInputType(type : Int) : Int{
        return when(type){
            0 -> FLAG_PASSWORD
            1 -> FLAG_NUMERIC
            2 -> FLAG_NORMAL
            else -> EditorInfo.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Every constructor calls this from its body, which Kotlin runs after the property
     * initializers, so the FLAG_ values are set when the textInputType setter maps the attribute.
     * Without attrs, only inflation and the watcher happen, and hint, error and type keep their
     * defaults.
     */
    fun initLayout(context: Context?, attrs: AttributeSet? = null){
        if(context == null) return

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_velbetec_text_input, this, true)

        internalEditText = findViewById(R.id.text_input_internal_et)
        internalTextInputLayout = findViewById(R.id.input_layout)
        internalEditText.addTextChangedListener(this)

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.VelbetecTextInputView)

            this.textError = attributes.getString(R.styleable.VelbetecTextInputView_textError) ?: ""
            this.textHint = attributes.getString(R.styleable.VelbetecTextInputView_textHint) ?: ""
            // The default passed here is the normal code 2, so a missing attribute goes through
            // getInputType's mapping like any other value.
            this.textInputType = attributes.getInteger(R.styleable.VelbetecTextInputView_textInputType, 2)

            // Styled attributes must be recycled once read.
            attributes.recycle()
        }

    }

    fun isEmpty() : Boolean{
        return internalEditText.isEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Fires for user typing and for setText from code alike.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textError = null
    }

    override fun afterTextChanged(s: Editable?) {}


}
