/*
 * Turns rotation-vector or magnetic-field readings into a two-state flip and animates a
 * RotateLayout by 180 degrees whenever the state changes. onSensorChanged picks a handler by
 * sensor type; the handler derives the roll angle, compares it with the current state and starts
 * the animation, and the returned status is stored afterwards. currentRotationStatus and
 * currentDegrees are shared between sensor callbacks and animator listeners, and reset returns
 * both to their starting values.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.animation.Animator
import android.animation.ObjectAnimator
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.DecelerateInterpolator

import com.github.rongi.rotate_layout.layout.RotateLayout

import java.lang.ref.WeakReference

import kotlin.math.abs

class RotationListener(rotateLayout: RotateLayout) : SensorEventListener {
    /**
     * Held weakly so a registered listener does not keep the layout alive; once it is cleared,
     * flips still update the status but animate nothing.
     */
    private val rotateLayoutWeakRef = WeakReference(rotateLayout)
    private var currentRotationStatus = RotationStatus.RightRotated
    private var currentDegrees = 0f
    /**
     * Reused output buffer that getRotationMatrixFromVector overwrites as a 4x4 matrix on every
     * reading, so these starting entries do not affect results.
     */
    private val rotationMatrix =
        FloatArray(16).also { it[0] = 1f; it[4] = 1f; it[8] = 1f; it[12] = 1f }

    fun reset() {
        // Only the stored state is reset; the layout's rotation property keeps whatever angle it
        // has.
        currentRotationStatus = RotationStatus.RightRotated
        currentDegrees = 0f
    }

    enum class RotationStatus {
        LeftRotated,
        RightRotated
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        val sensorHandling: (SensorEvent?) -> RotationStatus? = when (event.sensor?.type) {
            Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_MAGNETIC_FIELD -> {
                val values: FloatArray? = event.values

                // Readings with fewer than two values are dropped before any handler runs.
                if ((values?.size ?: 0) < 2)
                    return

                val handlers = mutableListOf<Pair<(SensorEvent?) -> Boolean, (SensorEvent?) -> RotationStatus?>>(
                    Pair({ e -> e?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD }, ::magneticSensorHandling),
                    Pair({ e -> e?.sensor?.type == Sensor.TYPE_ROTATION_VECTOR }, ::rotationVectorSensorHandling)
                );
                // The first handler whose condition matches the event decides the new status
                { e -> handlers.firstOrNull { it.first(e) }?.second?.invoke(e) }
            }
            else -> {
                return
            }
        }
        // The status is stored after the handler returns, so handlers compare against the previous
        // state; a null result leaves it unchanged.
        val updateStatus = setCurrentRotationStatus()
        updateStatus(sensorHandling(event))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun magneticSensorHandling(event: SensorEvent?): RotationStatus? {
        val values = event?.values
        // Copies the values because getRotationAngle overwrites its input, making the last
        // component non-negative on the way.
        val graph = FloatArray(values?.size ?: 0)
        values?.forEachIndexed { i, value ->
            graph[i] = if (i == values.lastIndex)
                abs(value)
            else
                value
        }
        val rotationAngle = getRotationAngle(graph).toDouble()
        // Flips need roll beyond ±0.785 radians and the opposite current state, so repeated
        // readings past the threshold do nothing. Example: roll 1.0 while RightRotated yields
        // LeftRotated, and later readings of 1.2 return null.
        if (rotationAngle < -0.7853981633974483 && currentRotationStatus == RotationStatus.LeftRotated) {
            onRotationChanged(RotationStatus.RightRotated)
            return RotationStatus.RightRotated
        }
        if (rotationAngle > 0.7853981633974483 && currentRotationStatus == RotationStatus.RightRotated) {
            onRotationChanged(RotationStatus.LeftRotated)
            return RotationStatus.LeftRotated
        }
        return null
    }

    private fun rotationVectorSensorHandling(event: SensorEvent?): RotationStatus? {
        // Cloned for the same reason: the event's own array must not be overwritten by
        // getOrientation.
        val graph = (event?.values ?: return null).clone()

        val rotationAngle = getRotationAngle(graph).toDouble()
        if (rotationAngle > 0.7853981633974483 && currentRotationStatus == RotationStatus.RightRotated) {
            onRotationChanged(RotationStatus.LeftRotated)
            return RotationStatus.LeftRotated
        }
        if (rotationAngle < -0.7853981633974483 && currentRotationStatus == RotationStatus.LeftRotated) {
            onRotationChanged(RotationStatus.RightRotated)
            return RotationStatus.RightRotated
        }
        return null
    }

    private fun onRotationChanged(rotationStatus: RotationStatus) {
        // The target is relative to the last settled angle: from 0, RightRotated animates to 180
        // and LeftRotated to -180.
        val aniTo =
            currentDegrees + (if (rotationStatus == RotationStatus.RightRotated) 180 else -180)
        val rl = rotateLayoutWeakRef.get() ?: return

        ObjectAnimator.ofFloat(rl, "rotation", currentDegrees, aniTo).apply {
            duration = 270
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // currentDegrees changes only when the animation ends or is cancelled, so a
                    // flip during a running 270 ms animation starts from the old angle.
                    currentDegrees = aniTo
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    currentDegrees = aniTo
                }

                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Returns a setter that ignores null, letting onSensorChanged apply a handler's optional
     * result in one call.
     */
    private fun setCurrentRotationStatus(): (RotationStatus?) -> Unit = { it?.let { currentRotationStatus = it } }

    private fun getRotationAngle(sensorData: FloatArray): Float {
        // getOrientation writes azimuth, pitch and roll into sensorData and returns that array;
        // index 2 is the roll in radians.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorData)
        return SensorManager.getOrientation(rotationMatrix, sensorData)[2]
    }
}
