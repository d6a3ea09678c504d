package norbevel.novi.sportsbook.ui.views.animationable

import android.view.View
import norbevel.novi.sportsbook.R

/**
 * The spinner arc of CircularRedAnimatedDrawable, drawn in the primary grey.
 */
class CircularPrimaryGraylAnimatedDrawable(animatedView: View?, borderWidth: Float = 0f) :
    CircularRedAnimatedDrawable(animatedView, borderWidth, R.color.colorPrimaryGrey)
