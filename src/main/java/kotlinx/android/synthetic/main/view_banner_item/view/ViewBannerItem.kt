/*
 * Each property finds a child of the receiver view by id through ViewCompat.requireViewById, which
 * throws IllegalArgumentException instead of returning null when the id is absent. Nothing is
 * cached, so every read searches the tree again.
 */
package kotlinx.android.synthetic.main.view_banner_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R

/**
 * The views of view_banner_item that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.bannerContainer: LinearLayoutCompat get() =
    ViewCompat.requireViewById<LinearLayoutCompat>(this, R.id.bannerContainer)
/**
 * The receiver must be the item view or a view containing it, because the search only goes
 * downward from the receiver.
 */
val View.childContainer: ConstraintLayout get() =
    ViewCompat.requireViewById<ConstraintLayout>(this, R.id.childContainer)
val View.imageIcon: ImageView get() =
    ViewCompat.requireViewById<ImageView>(this, R.id.imageIcon)
val View.imgBanner: ImageView get() =
    ViewCompat.requireViewById<ImageView>(this, R.id.imgBanner)
val View.titleTxt: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.titleTxt)
