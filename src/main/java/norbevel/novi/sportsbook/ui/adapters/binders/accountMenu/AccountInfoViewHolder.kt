/*
 * Shows one account info line: the title resource and the value text, plus an optional icon. When
 * the icon is present it is shown, tinted if a tint is given, and a tap plays a rotate animation
 * and then calls iconAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogAccountRowBinding
import norbevel.novi.sportsbook.models.account_menu.AccountInfoModel
import norbevel.novi.sportsbook.utils.extensions.rotateIn
import norbevel.novi.sportsbook.utils.extensions.setTintColor

class AccountInfoViewHolder(
  private val binding : DialogAccountRowBinding,
  private  val iconAction: (Unit) -> Unit
) : BaseItemViewHolder<AccountInfoModel>(binding.root) {

    override fun bind(data: AccountInfoModel) {
        binding.apply {
           // A missing title falls back to the R.string.empty resource.
           accountTitle.text = context.getString(data.title ?: R.string.empty)
           accountValue.text = data.value
           // Visibility and the click listener are set only inside this branch, so a model without
           // an icon leaves them untouched.
           data.icon?.let {
               userAccountIcon?.background = ContextCompat.getDrawable(context, it)
               data.tint?.let {
                   userAccountIcon.setTintColor(it)
               }
               userAccountIcon.visibility = View.VISIBLE
               userAccountIcon.setOnClickListener {
                   userAccountIcon.rotateIn().delay(100).duration(700).interpolate(OvershootInterpolator()).start()
                   iconAction.invoke(Unit)
               }
           }
       }
    }

}
