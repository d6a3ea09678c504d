/*
 * Wraps one drawable id; imageView returns that same id.
 */
package norbevel.novi.sportsbook.models.registration

import androidx.annotation.DrawableRes

/**
 * One payment method logo on the registration screens.
 */
data class SingleImageModel(@DrawableRes val id: Int) {
    val imageView: Int get() = id
}
