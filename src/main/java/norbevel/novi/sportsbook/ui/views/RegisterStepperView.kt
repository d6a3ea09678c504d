/*
 * A registration progress bar that inflates its layout in each constructor and then restyles its
 * parts per step. Both step methods mark the second step's circle as complete. setUpNextStep greys
 * the second connector view, while setUpSecondStep greys the first. The methods only set
 * backgrounds and keep no state, so calling either one again has no further effect.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import kotlinx.android.synthetic.main.register_stepper_view.view.*

class RegisterStepperView : ConstraintLayout {

	constructor(context: Context) : super(context) {
		LayoutInflater.from(this.context).inflate(R.layout.register_stepper_view, this, true)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		LayoutInflater.from(this.context).inflate(R.layout.register_stepper_view, this, true)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		LayoutInflater.from(this.context).inflate(R.layout.register_stepper_view, this, true)
	}

	fun setUpNextStep() {
		this.stepperSecondTextView.setBackgroundResource(R.drawable.shape_stepper_circle_complete)
		this.stepperSecondView.setBackgroundResource(R.color.colorGradientGrey)
	}

	fun setUpSecondStep() {
		this.stepperSecondTextView.setBackgroundResource(R.drawable.shape_stepper_circle_complete)
		this.stepperFirstView.setBackgroundResource(R.color.colorGradientGrey)
	}
}
