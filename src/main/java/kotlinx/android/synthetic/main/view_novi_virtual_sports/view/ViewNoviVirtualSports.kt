package kotlinx.android.synthetic.main.view_novi_virtual_sports.view

import android.view.View
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.NestedChildWebview

/**
 * The views of view_novi_virtual_sports that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.webViewVirtualSports: NestedChildWebview get() =
    ViewCompat.requireViewById<NestedChildWebview>(this, R.id.webViewVirtualSports)
