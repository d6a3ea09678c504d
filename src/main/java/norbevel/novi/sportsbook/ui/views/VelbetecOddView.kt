/*
 * Shows one betting odd as a card with a label, a price and a lock icon, coloured by theme.
 * bind(Bet) stores the bet as the view's tag, fills the three child views from it and subscribes
 * to BetSlipManager's selection stream on the main thread. Through that stream, the card's
 * selected state follows whether the bet's compositeId is in the slip. A click toggles the tagged
 * bet in BetSlipManager, and the resulting change comes back through that same stream. reset and
 * dispose drop the subscription, while the no-argument bind shows a blank, disabled placeholder.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Bet
import norbevel.novi.sportsbook.models.Theme
import norbevel.novi.sportsbook.utils.extensions.weakSelf

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import novi.norbevel.library.managers.BetSlipManager

class VelbetecOddView : CardView {

    private val txtLabel : TextView
    private val txtOdd : TextView
    private val imgLock : ImageView

    /**
     * Holds the composite that owns the current selection subscription; dispose and bind(data)
     * clear it through this reference.
     */
    private var betDisposable: WeakReference<CompositeDisposable>? = null
    private var betComposite: CompositeDisposable? = null

    /**
     * An unchanged value skips the recolour. changeTheme runs before field is updated, and
     * handleLabel reads this property, so set the theme before bind(data) for the HORSES label
     * rule to apply.
     */
    var theme = Theme.UNDEFINED
        set(value) {
            if (field == value) return
            changeTheme(value)
            field = value
        }

    init {
        // inflate view
        val root = LayoutInflater.from(context).inflate(R.layout.holder_bet_view, this, true)

        // binding xml
        txtLabel = root.findViewById(R.id.odd_label)
        txtOdd = root.findViewById(R.id.odd_price)
        imgLock = root.findViewById(R.id.odd_lock)

        // set click listeners
        this.setOnClickListener {
            // The tag is set by bind(data), so a click with no tag or a non-Bet tag does nothing.
            this.tag?.let {
                (it as? Bet)?.let { bet ->
                    if (bet.isAvailable && bet.compositeId.isNotEmpty())
                        // The click does not set isSelected itself; the card becomes selected only
                        // when the selection subject emits a set that contains this compositeId.
                        BetSlipManager.toggleBet(bet.compositeId, bet.price)
                }
            }
        }
        this.cardElevation = 0f
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr)

    /**
     * INVISIBLE keeps the children's space, unlike reset's GONE. The tag and any existing
     * subscription are left untouched.
     */
    fun bind() {
        txtLabel.visibility = View.INVISIBLE
        txtOdd.visibility = View.INVISIBLE
        imgLock.visibility = View.INVISIBLE
        this.isEnabled = false
        this.isSelected = false
    }

    /**
     * Drops the subscription first so a recycled card stops reacting to the previous bet. The tag
     * stays, but the card is disabled.
     */
    fun reset() {
        dispose()
        txtLabel.visibility = View.GONE
        txtLabel.text = ""
        txtOdd.visibility = View.GONE
        txtOdd.text = ""
        imgLock.visibility = View.GONE
        this.isEnabled = false
        this.isSelected = false
    }

    fun bind(data: Bet) {
        // set info
        this.tag = data
        // handleLabel depends on the current theme, so the label reflects whatever theme was set
        // before this call.
        this.handleLabel(data)
        this.handlePrice(data)
        this.handleLocker(data)

        // remove any existing subscription
        this.betDisposable?.get()?.clear()
        this.betDisposable?.clear()
        this.betDisposable = null

        // make sure ref is weak
        val self = this.weakSelf()

        // listen to bet slip selection changes
        val bsDisposable = BetSlipManager.betSlipSelectionsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // For example, if the subject emits a set containing "A", the card bound to
                    // compositeId "A" becomes selected and every other card becomes unselected. A
                    // null from self.get() skips the update.
                    self.get()?.isSelected = it.contains(data.compositeId)
                }, { e ->
                    Log.e("VelbetecOddView", e.javaClass.simpleName + " -> " + e.stackTrace)
                })

        // save the listener
        bsDisposable?.let {
            // The composite disposable is also held strongly by the view, so it stays reachable
            // through the weak reference until it is replaced.
            this.betComposite = io.reactivex.disposables.CompositeDisposable()
            // Each bind creates a fresh composite, and betComposite keeps it strongly reachable
            // while betDisposable points to it.
            this.betDisposable = java.lang.ref.WeakReference(this.betComposite)
            // delete on a new, empty composite removes nothing, and the following add leaves it
            // holding just this one subscription.
            this.betDisposable?.get()?.delete(it)
            this.betDisposable?.get()?.add(it)
        }
    }

    /**
     * Sets only the card background, the text colours and the lock tint. Themes that reach else
     * keep whatever colours were applied before.
     */
    private fun changeTheme(theme: Theme) {
        when(theme) {
            Theme.PRE_LIVE_TOP -> {
                this.setCardBackgroundColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_light_top))
                txtLabel.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_text_pre_live))
                txtOdd.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_text_live))

                // imageTintList exists only from API 21, so on older devices the lock keeps its
                // drawable's own colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imgLock.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.betTextLiveNormal))
                }
            }
            Theme.PRE_LIVE -> {
                this.setCardBackgroundColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_light))
                txtLabel.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_text_pre_live))
                txtOdd.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_text_live))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imgLock.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.betTextLiveNormal))
                }
            }
            Theme.LIVE -> {
                this.setCardBackgroundColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_dark))
                // The LIVE label gets a single colour rather than a state list, so unlike the
                // other themes it does not change with the selected or enabled state.
                txtLabel.setTextColor(ContextCompat.getColor(this.context, R.color.betTextLiveNormal))

                txtOdd.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_text_live))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imgLock.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.betTextLiveNormal))
                }
            }
            Theme.HOT -> {
                this.setCardBackgroundColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_hot))
                txtLabel.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_text_light))
                txtOdd.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_text_light))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imgLock.imageTintList = ContextCompat.getColorStateList(this.context, R.color.selector_odd_text_light)
                }
            }
            Theme.LIVE_PROMO, Theme.PRE_LIVE_PROMO, Theme.HORSES-> {
                this.setCardBackgroundColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_light))
                txtLabel.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_text_pre_live))
                txtOdd.setTextColor(ContextCompat.getColorStateList(this.context, R.color.selector_odd_view_text_live))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imgLock.imageTintList = ContextCompat.getColorStateList(this.context, R.color.selector_odd_text_light)
                }
            }
            else -> {}
        }
    }

    /**
     * An unavailable bet disables the card, which also stops its click listener, dims the card to
     * half opacity and shows the lock icon.
     */
    private fun handleLocker(bet: Bet) {
        when (bet.isAvailable) {
            true -> {
                this.isEnabled = true
                this.alpha = 1.0f
                this.imgLock.visibility = View.GONE
            }
            false -> {
                this.isEnabled = false
                this.alpha = 0.5f
                this.imgLock.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The price shows only when the value is non-empty and the bet is available. For example,
     * value "2.10" on an unavailable bet stays hidden and the lock shows instead. Old text is not
     * cleared when the price is hidden.
     */
    private fun handlePrice(bet: Bet) {
        when {
            bet.value.isEmpty() -> this.txtOdd.visibility = View.GONE
            bet.isAvailable -> {
                this.txtOdd.text = bet.value
                this.txtOdd.visibility = View.VISIBLE
            }
            else -> this.txtOdd.visibility = View.GONE
        }
    }

    private fun handleLabel(bet: Bet) {
        val label = bet.label
        // Hiding the label first means an empty label or the HORSES theme leaves it GONE even if
        // an earlier bind had shown it.
        this.txtLabel.visibility = View.GONE
        if (this.theme != Theme.HORSES && label.isEmpty().not()) {
            this.txtLabel.text = label
            this.txtLabel.visibility = View.VISIBLE
        }
    }

    /**
     * It can be called repeatedly because each step is null-guarded. betComposite still refers to
     * the now-empty composite until the next bind replaces it.
     */
    fun dispose() {
        // remove listeners
        this.betDisposable?.get()?.clear()
        this.betDisposable?.clear()
        this.betDisposable = null
    }
}
