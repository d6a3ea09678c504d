/*
 * A ConstraintLayout that inflates the horse details group layout into itself and appends five
 * horse values to its labels. Each constructor inflates the same layout attached to this view, so
 * setInfo can find the TextViews by id afterwards.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.sportsbook.R

class HorseBetInfoView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_horse_details_group, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_horse_details_group, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_horse_details_group, this, true)
    }

    fun setInfo(
        breeder: String,
        age: String,
        weight: String,
        form: String,
        country: String
    ) {
        // append keeps the label's current text, so a second call adds again; for example, ages
        // "4" then "5" leave the age label ending in ": 4: 5".
        findViewById<TextView>(R.id.txtBreed).append(": $breeder")
        findViewById<TextView>(R.id.txtAge).append(": $age")
        findViewById<TextView>(R.id.txtWeight).append(": $weight")
        findViewById<TextView>(R.id.txtFormFigure).append(": $form")
        findViewById<TextView>(R.id.txtCountry).append(": $country")
    }
}
