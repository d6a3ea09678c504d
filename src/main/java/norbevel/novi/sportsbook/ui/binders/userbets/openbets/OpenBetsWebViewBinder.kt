/*
 * Adapts OpenBetsWebViewBinderModel items to the list. It inflates the web-view row layout and
 * builds holders that share the window reference and lifecycle owner given to this binder, and it
 * delegates binding to the holder.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenWebviewBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import java.lang.ref.WeakReference

class OpenBetsWebViewBinder(
        private val windowWeakRef: WeakReference<Window?>,
        private val owner: LifecycleOwner
) : BaseItemViewBinder<OpenBetsWebViewBinderModel, OpenBetsWebViewViewHolder>(
        OpenBetsWebViewBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            HolderUserBetsOpenWebviewBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                OpenBetsWebViewViewHolder(this, windowWeakRef, owner)
            }

    override fun bindViewHolder(model: OpenBetsWebViewBinderModel, viewHolder: OpenBetsWebViewViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Only webViewId is compared; every other field of the model is ignored for content equality.
     */
    override fun areContentsTheSame(oldItem: OpenBetsWebViewBinderModel, newItem: OpenBetsWebViewBinderModel): Boolean {
        return oldItem.webViewId == newItem.webViewId
    }

    /**
     * Any two web-view models count as the same item, so a diff treats a replacement as an update
     * of one row.
     */
    override fun areItemsTheSame(oldItem: OpenBetsWebViewBinderModel, newItem: OpenBetsWebViewBinderModel): Boolean {
        return true
    }

    /**
     * The layout id doubles as the view type that identifies this binder's rows.
     */
    override fun getItemType() = R.layout.holder_user_bets_open_webview
}
