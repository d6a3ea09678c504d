/*
 * Renders one list row where the user picks a daily, weekly or monthly limit period. The binder
 * inflates the row and hands its frequency callback to the holder. On each bind, the holder fills
 * the title and the three radio labels from string resources, checks the radio that matches the
 * model's frequency, and then attaches click listeners. A tap reports the chosen LimitFrequency
 * through the callback and rewrites the info text below the radios, and so does a bind whose model
 * has no frequency.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.limits.RegistrationRadioViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import novi.norbevel.library.account.models.limits.LimitFrequency

/**
 * Every holder this binder creates shares this callback. It receives the frequency the user
 * tapped, or Monthly when a row is bound with no frequency.
 */
class RegistrationRadioBinder(private val frequencySelectedCallback: (frequency: LimitFrequency?) -> Unit) :
    BaseItemViewBinder<RegistrationRadioViewModel, RegistrationRadioBinder.RegistrationRadioItemHolder>(
        RegistrationRadioViewModel::class.java
    ) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView adds item views to the
        // parent itself, and getItemType also serves as the layout id.
        return RegistrationRadioItemHolder(
            frequencySelectedCallback,
            LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        )
    }

    override fun bindViewHolder(model: RegistrationRadioViewModel, viewHolder: RegistrationRadioItemHolder) {
        viewHolder.bind(model)
    }

    class RegistrationRadioItemHolder(
        val frequencySelectedCallback: (frequency: LimitFrequency?) -> Unit,
        view: View
    ) : BaseItemViewHolder<RegistrationRadioViewModel>(view) {

        override fun bind(data: RegistrationRadioViewModel) {

            itemView.findViewById<TextView>(R.id.depositLimitTextView).text = itemView.context.getString(data.title)

            itemView.findViewById<RadioButton>(R.id.dailyLimitDepositRadioBtn).text =
                itemView.context.getString(data.dailyLimit)

            itemView.findViewById<RadioButton>(R.id.weeklyLimitDepositRadioBtn).text =
                itemView.context.getString(data.weeklyLimit)

            itemView.findViewById<RadioButton>(R.id.monthlyLimitDepositRadioBtn).text =
                itemView.context.getString(data.monthlyLimit)

            // This runs before handleRadio. Setting isChecked from code does not trigger the click
            // listeners, so here the callback fires only through the null-frequency branch.
            initRadioFrequency(data.frequency, itemView, data)
            handleRadio(itemView, data)
        }

        /**
         * Each call looks up the same limitChoiceInfo view, so all three listeners write their
         * text to one TextView.
         */
        private fun handleRadio(itemView: View, data: RegistrationRadioViewModel) {
            setRadios(
                itemView.findViewById(R.id.monthlyLimitDepositRadioBtn) as View,
                data,
                itemView.findViewById(R.id.limitChoiceInfo)
            )
            setRadios(
                itemView.findViewById(R.id.weeklyLimitDepositRadioBtn) as View,
                data,
                itemView.findViewById(R.id.limitChoiceInfo)
            )
            setRadios(
                itemView.findViewById(R.id.dailyLimitDepositRadioBtn) as View,
                data,
                itemView.findViewById(R.id.limitChoiceInfo)
            )
        }

        /**
         * The listener switches on the clicked view's id, and it is attached to radioButton
         * itself, so only the branch for that button's own id can match. findViewById on a view
         * returns the view itself when its own id matches, which means each isChecked line sets
         * the tapped button.
         */
        private fun setRadios(radioButton: View, data: RegistrationRadioViewModel, textView: TextView) {
            radioButton.setSafeOnClickListener {
                when (it?.id) {
                    R.id.dailyLimitDepositRadioBtn -> {
                        radioButton.findViewById<RadioButton>(R.id.dailyLimitDepositRadioBtn).isChecked = true
                        frequencySelectedCallback(LimitFrequency.Daily)
                        // For example, tapping daily reports LimitFrequency.Daily and fills the
                        // limitChoice format with the resolved dailyChoice string.
                        setLimitChoiceInfo(data.limitChoice, data.dailyChoice, textView)
                    }
                    R.id.monthlyLimitDepositRadioBtn -> {
                        radioButton.findViewById<RadioButton>(R.id.monthlyLimitDepositRadioBtn).isChecked = true

                        frequencySelectedCallback(LimitFrequency.Monthly)
                        setLimitChoiceInfo(data.limitChoice, data.monthlyChoice, textView)
                    }
                    R.id.weeklyLimitDepositRadioBtn -> {
                        radioButton.findViewById<RadioButton>(R.id.weeklyLimitDepositRadioBtn).isChecked = true

                        frequencySelectedCallback(LimitFrequency.Weekly)
                        setLimitChoiceInfo(data.limitChoice, data.weeklyChoice, textView)
                    }
                }
            }
        }


        // With no frequency chosen yet, monthly is selected by default.
        private fun initRadioFrequency(
            frequency: LimitFrequency?,
            view: View,
            data: RegistrationRadioViewModel
        ) {
            // A non-null frequency checks the matching radio and sets its info text from the
            // model, without invoking the callback.
            if (frequency == null) {
                view.findViewById<RadioButton>(R.id.monthlyLimitDepositRadioBtn).isChecked = true
                setLimitChoiceInfo(data.limitChoice, data.monthlyChoice, view.findViewById(R.id.limitChoiceInfo))
                // The owner receives the default even if the user never taps a radio. This happens
                // on every bind of a model whose frequency is still null.
                frequencySelectedCallback(LimitFrequency.Monthly)
            } else {
                // Each handled frequency maps to a pair of its radio id and its label resource.
                // Any other LimitFrequency value returns early, which leaves the radios and the
                // info text unchanged.
                val (radioId, choice) = when (frequency) {
                    LimitFrequency.Daily -> R.id.dailyLimitDepositRadioBtn to data.dailyChoice
                    LimitFrequency.Weekly -> R.id.weeklyLimitDepositRadioBtn to data.weeklyChoice
                    LimitFrequency.Monthly -> R.id.monthlyLimitDepositRadioBtn to data.monthlyChoice
                    else -> return
                }
                view.findViewById<RadioButton>(radioId).isChecked = true
                setLimitChoiceInfo(data.limitChoice, choice, view.findViewById(R.id.limitChoiceInfo))
            }
        }

        /**
         * choice is a format resource that takes one argument, the resolved frequency label.
         * textView.findViewById with its own id returns textView itself.
         */
        private fun setLimitChoiceInfo(choice: Int, frequencySelectedString: Int, textView: TextView) {
            val str = context.getString(frequencySelectedString)
            textView.findViewById<TextView>(R.id.limitChoiceInfo).text = context.getString(choice, str)
        }


    }

    /**
     * Identity is model equality, which leaves the frequency out, so a changed frequency rebinds
     * the same row.
     */
    override fun areItemsTheSame(oldItem: RegistrationRadioViewModel, newItem: RegistrationRadioViewModel): Boolean =
        oldItem == newItem

    /**
     * This is always false, so DiffUtil treats every matching row as changed and rebinds it, which
     * reapplies the checked radio, the info text and the listeners.
     */
    override fun areContentsTheSame(oldItem: RegistrationRadioViewModel, newItem: RegistrationRadioViewModel): Boolean =
        false


    override fun getItemType() = R.layout.holder_registration_group_radio

}
