/*
 * Provides extension helpers used across the UI for measuring and resizing views, loading images,
 * styling and linking text, setting margins and padding, guarding clicks, animating and tearing
 * down lists. Each helper stands alone; they share only the dp-to-pixel conversion, which the
 * margin and scrolling helpers call, and the context check, which every image loader runs before
 * touching Glide or Coil. The image helpers fall back to the launcher icon whenever a placeholder
 * or error resource is passed as 0. Footer helpers read their text from the shared
 * SportBookStorage instance and leave the view unchanged when a value is null.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.ViewTooltipItem
import norbevel.novi.sportsbook.utils.listeners.SafeClickListener
import norbevel.novi.sportsbook.utils.listeners.SafeTouchListener

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.bumptech.glide.Glide

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import novi.norbevel.library.sportsbook.SportBookStorage

private const val countryFlagBaseUrl = "https://flags.example/regicon/"

/**
 * Measures the view at its current width and with unbounded height to get the height its content
 * wants. For example, a collapsed panel 300px wide whose content needs 480px returns 480.
 * Visibility is forced to VISIBLE first and is not restored afterwards.
 */
fun View.calculateHeight(): Int {
    visibility = View.VISIBLE
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight
}

fun View.setHeight(height: Int) {
    // Reassigning layoutParams, rather than only mutating them, is what makes the view request a
    // new layout.
    this.layoutParams = this.layoutParams.apply {
        this.height = height
    }
}

fun View.setWidth(width: Int) {
    this.layoutParams = this.layoutParams.apply {
        this.width = width
    }
}

fun View.zeroLayout() {
    with(this.layoutParams) {
        height = 0
        width = 0
        this@zeroLayout.layoutParams = this
    }
}

/**
 * Returns null when data is null. Otherwise one ViewTooltipItem is added per string, and only the
 * last item gets true as its third argument. The card is inflated without a parent, so its root
 * layout params are not applied until SimpleTooltip attaches it.
 */
fun View.getTooltipView(data: List<String>?): ViewGroup? {
    data ?: return null
    return (LayoutInflater.from(context).inflate(R.layout.view_game_tooltip, null, false) as CardView)
        .apply {
            val contentCnt = this.findViewById<LinearLayout>(R.id.tooltip_item_cnt)
            data.forEachIndexed { i, text ->
                contentCnt.addView(ViewTooltipItem(this@getTooltipView.context, text, i == data.size - 1))
            }
        }
}

/**
 * The tooltip uses this view's context but is positioned below anchorView. SimpleTooltip needs the
 * id of a text view inside the content layout, so the dummy id is passed alongside the custom
 * content.
 */
fun View.showTooltip(data: List<String>?, anchorView: View?, dismissAction: (() -> Unit)? = null) {
    SimpleTooltip.Builder(context)
        .anchorView(anchorView)
        .gravity(Gravity.BOTTOM)
        .animated(false)
        .transparentOverlay(true)
        .contentView(getTooltipView(data), R.id.tooltip_txt_dummy)
        .focusable(true)
        .onDismissListener { dismissAction?.invoke() }
        .build()
        .apply { show() }
}

/**
 * Trims before checking, so text made only of spaces counts as empty: "  " returns true.
 */
fun EditText.isEmpty() =
    this.text.toString().trim().isEmpty()

/**
 * A resource id of 0 means no colour, and the current tint is left as it is.
 */
fun ImageView.setTintColor(@ColorRes colorResource: Int) {
    if (colorResource == 0)
        return
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorResource))
    )
}

/**
 * Only Activity contexts can be rejected as destroyed or finishing; any other non-null context
 * counts as available.
 */
fun isContextAvailable(context: Context?): Boolean {
    if (context == null) return false
    (context as? Activity)?.let {
        if (it.isDestroyed || it.isFinishing) return false
    }
    return true
}

fun ImageView.load(url: String?, placeholder: Int = 0, @DrawableRes error: Int = 0) {
    if (!isContextAvailable(context)) {
        return
    }

    // A null or empty url makes Glide load the placeholder resource itself instead of a network
    // image.
    val placeholderRes = if (placeholder == 0) R.mipmap.ic_launcher else placeholder
    Glide.with(this.context)
        .load(if (url.isNullOrEmpty()) placeholderRes else url)
        .placeholder(placeholderRes)
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

fun ImageView.loadSvg(url: String) {
    if (!isContextAvailable(context)) {
        return
    }
    // A new ImageLoader with an SVG decoder is built on every call, rather than reusing a shared
    // loader.
    ImageLoader.Builder(context)
        .componentRegistry {
            add(SvgDecoder(context))
        }
        .build()
        .enqueue(
            ImageRequest.Builder(context)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .data(url)
                .target(this)
                .build()
        )
}

fun ImageView.loadCircle(url: String, placeholder: Int = 0, @DrawableRes error: Int = 0) {
    if (!isContextAvailable(context)) {
        return
    }
    // An empty url loads the launcher icon directly, not the custom placeholder.
    Glide.with(this.context)
        .load(url.ifEmpty { R.mipmap.ic_launcher })
        .placeholder(if (placeholder == 0) R.mipmap.ic_launcher else placeholder)
        .circleCrop()
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

fun ImageView.loadCenterCrop(url: String, error: Int = 0) {
    if (!isContextAvailable(context)) {
        return
    }
    Glide.with(this.context)
        .load(url.ifEmpty { R.mipmap.ic_launcher })
        .centerCrop()
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

/**
 * Resource-id variant of load: an id of 0 is replaced by the launcher icon.
 */
fun ImageView.load(url: Int = 0, placeholder: Int = 0, error: Int = 0) {
    if (!isContextAvailable(context)) {
        return
    }
    Glide.with(this.context)
        .load(if (url != 0) url else R.mipmap.ic_launcher)
        .placeholder(if (placeholder == 0) R.mipmap.ic_launcher else placeholder)
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

fun ImageView.loadFlag(countrySysName: String?, placeholder: Int = 0, error: Int = 0) {
    if (!isContextAvailable(context)) {
        return
    }
    // The file name is the country name plus ".png" under countryFlagBaseUrl; for example "xx"
    // becomes the base url followed by "xx.png". A null or empty name requests "empty.png" from
    // the same base.
    Glide.with(this.context)
        .load(
            if (countrySysName.isNullOrEmpty()) String.format(
                "%s%s.png",
                countryFlagBaseUrl,
                "empty"
            )
            else String.format("%s%s.png", countryFlagBaseUrl, countrySysName)
        )
        .placeholder(if (placeholder == 0) R.mipmap.ic_launcher else placeholder)
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

@SuppressLint("ResourceType")
fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    this.setTextColor(ContextCompat.getColor(context, colorRes))
}

fun Button.setTextOrHint(text: String?, hint: String?) {
    // A null text sets only the hint and leaves any existing text in place; an empty string still
    // counts as text.
    if (text != null) this.setText(text) else this.setHint(hint)
}

/**
 * Each key links only its first occurrence in the current text, and a key that is not found (index
 * -1) is skipped. Clicks reach the ClickableSpan only if the TextView has a movement method such
 * as LinkMovementMethod, which this function does not set.
 */
fun TextView.linkify(urls: Map<String, String>) {
    val span = SpannableString(this.text)
    urls.forEach {
        val start = this.text.indexOf(it.key)
        val end = start + it.key.length
        if (start in 1 until end && end < span.length) {
            span.setSpan(
                URLSpan(it.value), start, end,
                0
            )
            // The ClickableSpan opens the url with an ACTION_VIEW intent on the same range as the
            // URLSpan.
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.value)))
                }
            }, start, end, 0)
        }
    }
    this.text = span
}

fun TextView.setBoldIfSelected(selected: Boolean) {
    typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    isSelected = selected
}

/**
 * When companyTerms is null the text is not changed. The audit authority name becomes the
 * clickable part, and tapping it opens the license authority url only if that url is present.
 */
fun TextView.addFooterText() {
    SportBookStorage.shared.companyTerms?.let {text ->
        val spannableString = SpannableString(text.value)

        SportBookStorage.shared.companyAuditAuthority?.value?.let {
            spannableString.withClickableSpan(it) {
                SportBookStorage.shared.companyLicenseAuthorityUrl?.let { url ->
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url.value)
                        )
                    )
                }
            }
        }

        setText(spannableString)
    }

}

fun TextView.addFooterTermsTitle() {
    SportBookStorage.shared.companyTermsTitleLive?.let {
        setText(it.value)
    }
}

fun TextView.addFooterTermsContent() {
    SportBookStorage.shared.companyTermsLive?.let {
        setText(it.value)
    }
}

/**
 * Builds "time +stoppage'" and colours the stoppage part. For example, "45" and "2" give "45 +2'";
 * the match starts at index 3 and the span covers 3 to 6.
 */
fun TextView.colorizeStoppageTime(
    time: String, stoppageTime: String,
    @ColorRes color: Int? = R.color.colorStoppageTime
) {
    val stoppageTimeFull = "+$stoppageTime'"
    val originalString = SpannableString("$time $stoppageTimeFull")
    val spanIndexOfPlus = originalString.indexOf(stoppageTimeFull)

    // The search target is built into the string, so the index is never -1 here.
    if (spanIndexOfPlus != -1) {
        // A null colour returns before the text is set, leaving the TextView unchanged.
        val colorSpannable = ForegroundColorSpan(ContextCompat.getColor(context, color ?: return))
        originalString.setSpan(
            colorSpannable,
            spanIndexOfPlus,
            spanIndexOfPlus + stoppageTimeFull.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = originalString
}

// usage: myView.setMargins(start = 16f, end = 16f)
fun View.setMargins(
    start: Float? = null,
    top: Float? = null,
    end: Float? = null,
    bottom: Float? = null
) {
    // Values are in dp and converted here. For example, 16dp at density 1.5 gives 24px, since
    // toInt truncates. Sides passed as null keep their margins. Params that are not
    // MarginLayoutParams are left unchanged, but a relayout is still requested.
    val params = this.layoutParams
    (params as? MarginLayoutParams)?.let {
        start?.let { i -> it.leftMargin = dpToPx(i) }
        top?.let { i -> it.topMargin = dpToPx(i) }
        end?.let { i -> it.rightMargin = dpToPx(i) }
        bottom?.let { i -> it.bottomMargin = dpToPx(i) }
    }
    this.layoutParams = params
    invalidate()
    requestLayout()
}

// usage: myView.setPixelPadding(start = R.dimen.margin16, end = R.dimen.margin16)
fun View.setPixelPadding(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) {
    // Unlike the margin helpers, any side passed as null is set to 0 padding rather than kept.
    this.setPadding(
        start?.let { resources.getDimensionPixelSize(it) } ?: 0,
        top?.let { resources.getDimensionPixelSize(it) } ?: 0,
        end?.let { resources.getDimensionPixelSize(it) } ?: 0,
        bottom?.let { resources.getDimensionPixelSize(it) } ?: 0
    )
    invalidate()
    requestLayout()
}

fun View.setPixelMargins(
    @Px start: Int? = null,
    @Px top: Int? = null,
    @Px end: Int? = null,
    @Px bottom: Int? = null
) {
    // Values are already pixels, so no conversion is done; null sides keep their current margin.
    val params = this.layoutParams
    (params as? MarginLayoutParams)?.let {
        start?.let { i -> it.leftMargin = i }
        top?.let { i -> it.topMargin = i }
        end?.let { i -> it.rightMargin = i }
        bottom?.let { i -> it.bottomMargin = i }
    }
    this.layoutParams = params
    invalidate()
    requestLayout()
}

/**
 * Runs block only when the params are of type T. The params are not reassigned, so the caller must
 * request layout for changes to take effect.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float): Int {
    return context.dpToPx(dp)
}

fun Context.dpToPx(dp: Float): Int {
    // applyDimension returns a float and toInt truncates it, so 10.7px becomes 10.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Uses the system display metrics rather than a context, so app-level density overrides are not
 * reflected.
 */
fun dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun View.scrollToDp(dp: Float) {
    val r = Rect(0, 0, 0, this.dpToPx(dp))
    // Posted so the request runs after any pending layout pass, when the view has a position in
    // its parent.
    this.post {
        requestRectangleOnScreen(r, false)
    }
}

fun View.scrollToVisible(minHeight: Int = 0) {
    // When the view has not been measured (height 0), the rectangle's bottom comes from minHeight
    // alone; otherwise it comes from height minus minHeight.
    val r = Rect(0, 0, 0, this.dpToPx(if (height == 0) minHeight.toFloat() else (height - minHeight).toFloat()))
    this.post {
        requestRectangleOnScreen(r, false)
    }
}

/**
 * The default interval is 3000 for touches, against 2000 for the click overloads below.
 */
fun View.setSafeOnTouchListener(interval: Int = 3000, onSafeTouch: (View?) -> Unit) {
    setOnTouchListener(SafeTouchListener(interval) {
        onSafeTouch(it)
    })
}

fun View.setSafeOnClickListener(interval: Int = 2000, onSafeClick: (View?) -> Unit) {
    setOnClickListener(SafeClickListener(interval) {
        onSafeClick(it)
    })
}

/**
 * With a null listener, clicks still pass through SafeClickListener but do nothing.
 */
fun View.setSafeOnClickListener(clickListener: View.OnClickListener?, interval: Int = 2000) {
    setOnClickListener(SafeClickListener(interval) {
        clickListener?.onClick(it)
    })
}

/**
 * Emits the text after every change and applies no delay itself, so any debouncing must be applied
 * by the collector. awaitClose removes the watcher when collection is cancelled, so the EditText
 * does not keep feeding a dead flow.
 */
@ExperimentalCoroutinesApi
fun AppCompatEditText.debounceFlow(): Flow<String> =
    callbackFlow {
        val debounceGameListSearch = doAfterTextChanged { text ->
            trySend(text.toString())
        }

        awaitClose {
            removeTextChangedListener(debounceGameListSearch)
        }
    }

/**
 * Returns the started timer, so callers can cancel it. onFinish fires once after millis; the
 * one-second ticks do nothing.
 */
fun View.dismissAfter(
    millis: Long,
    animation: AnimationAgent?,
    removeItem: Boolean = true,
    callBack: ((Unit) -> Unit)? = null
) =
    object :
        CountDownTimer(millis, 1000) {
        override fun onFinish() {
            // The view is hidden only through the animation's end hook, so with a null animation
            // it stays visible. callBack is invoked right after the animation starts, not when it
            // ends.
            animation?.onEnd {
                if (removeItem) this@dismissAfter.visibility = View.GONE
            }?.start()
            callBack?.invoke(Unit)
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }.start()

fun EditText.onClickKeyboardDoneButton(callback: () -> Unit) {
    // Returning false leaves the action unconsumed, so the default Done handling still runs after
    // the callback.
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }
        return@setOnEditorActionListener false
    }
}

/**
 * first is the starting alpha and second the ending alpha. Null views are dropped, and the rest
 * fade one after another.
 */
fun Pair<Float, Float>.opacityAnimation(views: Array<ViewGroup?>, onAnimationEnd: (Unit) -> Unit) {
    val opacityAnimation : AnimatorSet = AnimatorSet().apply {
        playSequentially(
            views.mapNotNull {
                it?.let { view ->
                    ObjectAnimator.ofFloat(
                        view,
                        LinearLayout.ALPHA,
                        this@opacityAnimation.first,
                        this@opacityAnimation.second
                    )
                }
            }
        )

        // Duration on an AnimatorSet applies to each child, so three views take 1500ms in total.
        duration = 500L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) = Unit

            override fun onAnimationEnd(p0: Animator) {
                onAnimationEnd.invoke(Unit)
            }

            // A cancel also reports completion, so callers get the end callback even when the
            // animation is interrupted.
            override fun onAnimationCancel(p0: Animator) {
                onAnimationEnd.invoke(Unit)
            }

            override fun onAnimationStart(p0: Animator) = Unit
        })
    }
    opacityAnimation.start()
}

fun View.addRipple() =
    try {

        // Resolve the selectable item background from the current theme
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            R.attr.selectableItemBackground,
            outValue, true
        )
        // Apply it as the view's background
        setBackgroundResource(outValue.resourceId)
    } catch (e: Exception) {
        // Resolution or resource failures are logged and the view keeps its previous background.
        Log.e("View.addRipple", "", e)
    }

/**
 * The change-animation settings only matter until the next line, which removes the animator
 * entirely, turning off every item animation.
 */
fun RecyclerView.disableChangeAnimation() {
    itemAnimator?.changeDuration = 0
    if (itemAnimator is SimpleItemAnimator) {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    itemAnimator = null
}

/**
 * The receiver is not used; the result is the size of the activity's default display. A null
 * activity gives 0 to 0.
 */
fun View.getWidthHeightInPX(context: Activity?): Pair<Int, Int> {
    val display = context?.windowManager?.defaultDisplay
    val size = Point()
    display?.getSize(size)
    return size.x to size.y
}

/**
 * Tints the existing background drawable with SRC_IN, so the drawable's shape is kept and its
 * colour replaced.
 */
fun View.setColorFilter(@ColorRes colorId: Int) {
    background.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, colorId),
                    BlendModeCompat.SRC_IN)
}

/**
 * Calls the adapter's detach callbacks for every attached child holder, then for the list itself,
 * without removing the adapter from the RecyclerView.
 */
fun RecyclerView.detach() {
    for (i in 0 until childCount) {
        getChildViewHolder(getChildAt(i)).let {
            (adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.onViewDetachedFromWindow(it)
        }
    }
    (adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.onDetachedFromRecyclerView(this)
}
