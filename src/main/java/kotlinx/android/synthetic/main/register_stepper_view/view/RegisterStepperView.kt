package kotlinx.android.synthetic.main.register_stepper_view.view

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R

/**
 * The views of register_stepper_view that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.stepperFirstView: View get() = findViewById(R.id.stepperFirstView)
val View.stepperSecondTextView: TextView get() = findViewById(R.id.stepperSecondTextView)
val View.stepperSecondView: View get() = findViewById(R.id.stepperSecondView)
