package kotlinx.android.synthetic.main.register_limit_view.view

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import norbevel.novi.sportsbook.R

/**
 * The views of register_limit_view that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.editext: TextInputEditText get() = findViewById(R.id.editext)
val View.errorTextView: TextView get() = findViewById(R.id.errorTextView)
val View.inputLayout: TextInputLayout get() = findViewById(R.id.inputLayout)
