/*
 * Every other gesture keeps SimpleOnGestureListener's false result, so only the second tap of a
 * double tap returns true.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Lets a GestureDetector report double taps: onTouchEvent returns true for the second tap.
 */
class DoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean = true
}
