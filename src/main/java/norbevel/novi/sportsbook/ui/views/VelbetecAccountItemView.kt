/*
 * A labelled account field that stays read-only until its edit icon is tapped. All three
 * constructors inflate the same layout, find the input container, text field and edit icon, make
 * the field non-focusable and build a default listener. The default listener unlocks the field,
 * focuses it, opens the soft keyboard and moves the cursor to the end. bind then sets the hint and
 * text, can replace the listener, and shows the edit icon with that listener only when the item is
 * editable.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import norbevel.novi.sportsbook.R
import com.google.android.material.textfield.TextInputLayout

class VelbetecAccountItemView : FrameLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_account_item,this,true).let {
            textInputLayoutContainer = it.findViewById(R.id.account_container_item)
            editTextItem = it.findViewById(R.id.account_edittext_item)
            imgEdit = it.findViewById(R.id.account_img_edit)
        }
        // Tapping the field does nothing until a listener makes it focusable again.
        editTextItem.isFocusable = false

        listener = OnClickListener{
            editTextItem.isFocusable = true
            editTextItem.requestFocusFromTouch()
            // The keyboard request is posted so it runs after the focus request has been handled
            // in the view's message queue.
            editTextItem.post {
                val keyboard = getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                if (keyboard is InputMethodManager) {
                    keyboard.showSoftInput(editTextItem, 0)
                }
            }

            // Puts the cursor after the last character: for "abc" the selection is 3. When the
            // text is null it is 0.
            editTextItem.setSelection(editTextItem.text?.length ?: 0)
        }
    }

    /**
     * This constructor repeats the setup of the one-argument constructor, so the three copies must
     * be changed together.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) :super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_account_item,this,true).let {
            textInputLayoutContainer = it.findViewById(R.id.account_container_item)
            editTextItem = it.findViewById(R.id.account_edittext_item)
            imgEdit = it.findViewById(R.id.account_img_edit)
        }
        editTextItem.isFocusable = false

        listener = OnClickListener{
            editTextItem.isFocusable = true
            editTextItem.requestFocusFromTouch()
            editTextItem.post {
                val keyboard = getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                if (keyboard is InputMethodManager) {
                    keyboard.showSoftInput(editTextItem, 0)
                }
            }

            editTextItem.setSelection(editTextItem.text?.length ?: 0)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_account_item,this,true).let {
            textInputLayoutContainer = it.findViewById(R.id.account_container_item)
            editTextItem = it.findViewById(R.id.account_edittext_item)
            imgEdit = it.findViewById(R.id.account_img_edit)
        }
        editTextItem.isFocusable = false

        listener = OnClickListener{
            editTextItem.isFocusable = true
            editTextItem.requestFocusFromTouch()
            editTextItem.post {
                val keyboard = getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                if (keyboard is InputMethodManager) {
                    keyboard.showSoftInput(editTextItem, 0)
                }
            }

            editTextItem.setSelection(editTextItem.text?.length ?: 0)
        }
    }

    private lateinit var textInputLayoutContainer: TextInputLayout
    private lateinit var editTextItem: AppCompatEditText
    private lateinit var imgEdit: ImageView

    /**
     * The default is built in the constructor. A bind call with a listener replaces it for good,
     * so later bind calls without one keep the replacement.
     */
    private lateinit var listener : OnClickListener

    fun bind(hint: String,text: String,editable: Boolean,onEditListener: OnClickListener? = null){
        textInputLayoutContainer.hint = hint
        editTextItem.setText(text)
        // A null onEditListener leaves the current listener in place.
        onEditListener?.let {
            listener = it
        }

        // The listener is attached only when the item is editable. When it is not, the icon is
        // just hidden.
        if(editable){
            imgEdit.visibility = View.VISIBLE
            imgEdit.setOnClickListener(listener)
        }
        else
            imgEdit.visibility = View.GONE
    }

    /**
     * A callback contract with a single action for editing account details.
     */
    interface OnHandleActions{ fun editAccountItemDetails() }
}
