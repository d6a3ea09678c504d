package norbevel.novi.sportsbook.ui.views.animationable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * A drawable that runs its own animation, started and stopped by the view that shows it.
 */
abstract class AnimatedDrawble : Drawable(), Animatable
