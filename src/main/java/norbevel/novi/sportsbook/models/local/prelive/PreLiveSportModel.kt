/*
 * Holds the display state of one row in a pre-live list: title or label, a count, visibility
 * flags, expansion state, icon, flag image URL and alpha. Each secondary constructor calls the
 * primary one with only a tag and then overwrites fields worked out from its own inputs. The tag
 * is either passed in or taken from the id of a coupon or competition market view model. Whether a
 * row is expanded is worked out from a collection of collapsed items.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.text.TextUtils
import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.notContains
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel

/**
 * Parameters
 * * tag : item can be compared
 * * title : SportType like football, tennis etc...
 * * label : Region names
 * */

data class PreLiveSportModel(
        val tag: String?,
        var title: Int? = null,
        var count: Int? = 0,
        var countVisibility: Int = View.INVISIBLE,
        var iconVisibility: Int = View.VISIBLE,
        var isExpanded: Boolean = true,
        var timeSpan: String? = "",
        var label: String? = null,
        var icon: Int = SharedSportBookRepository.getFilterIcon(tag),
        var imageFlagUrl: String? = null,
        val arrowShape: Int? = R.drawable.shape_circle_black_stroke,
        val countColor: Int? = R.color.colorPrimaryGreyDark,
        var arrowVisibility: Int = View.VISIBLE,
        var isSelectorEnabled: Boolean = false,
        var alpha: Float = 0.6f
) {
    /**
     * Builds a row from a list: the count is the list size, and an empty list leaves the row
     * disabled, dimmed to 0.6 alpha and with its count hidden.
     */
    constructor(tag: String?,
                title: Int?,
                collapsedItems: Set<*>,
                list: MutableList<*>) : this(tag) {
        this.title = title
        // The predicate compares each collapsed entry directly with the tag, so collapsedItems is
        // expected to hold tags here.
        this.isExpanded = collapsedItems.notContains { it == tag }
        this.count = list.size
        this.isSelectorEnabled = list.isNotEmpty()
        this.alpha = if (list.isNotEmpty()) 1F else 0.6f
        this.countVisibility = if (list.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        // The icon itself was already set by the primary constructor from the same lookup, and a
        // result of 0 hides it.
        this.iconVisibility = if (SharedSportBookRepository.getFilterIcon(tag) == 0) View.INVISIBLE else View.VISIBLE
    }

    constructor(tag: String?,
                title: Int?,
                count: Int?,
                collapsedItems: Set<*>,
                iconVisibility: Int,
                countVisibility: Int) : this(tag) {
        this.title = title
        this.isExpanded = collapsedItems.notContains { it == tag }
        this.count = count
        // A null or zero count disables the selector, so a count of 3 gives alpha 1 and a count of
        // 0 gives 0.6.
        this.isSelectorEnabled = count != null && count > 0
        this.alpha = if (count != null && count > 0) 1F else 0.6f
        this.countVisibility = countVisibility
        this.iconVisibility = iconVisibility
        this.arrowVisibility = this.arrowVisibility
    }

    /**
     * Leaves count, expansion, selector and alpha at their primary-constructor defaults.
     */
    constructor(tag: String?,
                title: Int?,
                iconVisibility: Int,
                countVisibility: Int,
                arrowVisibility: Int) : this(tag) {
        this.title = title
        this.countVisibility = countVisibility
        this.iconVisibility = iconVisibility
        this.arrowVisibility = arrowVisibility
    }

    /**
     * The tag is the market view id as a string, so two coupons with the same id share a tag.
     */
    constructor(data: CouponMarketViewModel, icon: Int, count: Int?, collapsedItems: List<Any?>)
            : this(data.marketViewId.toString()) {
        this.label = data.caption
        // Here collapsed entries are whole row models, matched by tag rather than by equality.
        this.isExpanded = collapsedItems.notContains {
            it is PreLiveSportModel && it.tag == this@PreLiveSportModel.tag
        }
        this.count = count
        // A null count counts as 0, so the row is disabled and drawn at 0.6 alpha.
        this.isSelectorEnabled = (count ?: 0) > 0
        this.alpha = if ((count ?: 0) > 0) 1F else 0.6f
        this.countVisibility = if (icon > 0) View.VISIBLE else View.GONE
        this.iconVisibility = if ((count ?: 0) <= 0) View.GONE else View.VISIBLE
        this.icon = icon
        // A missing region image id is passed to getImageUrl as -1.
        this.imageFlagUrl = SportsUtils.getImageUrl(data.regionImageId ?: -1)
    }

    constructor(data: CompetitionMarketViewModel, icon: Int, count: Int?, collapsedItems: List<Any?>)
            : this(data.betContextId.toString()) {
        this.label = data.caption
        this.isExpanded = collapsedItems.notContains {
            it is PreLiveSportModel && it.tag == this@PreLiveSportModel.tag
        }
        this.count = count
        this.isSelectorEnabled = (count ?: 0) > 0
        this.alpha = if ((count ?: 0) > 0) 1F else 0.6f
        this.countVisibility = if (icon > 0) View.VISIBLE else View.GONE
        this.iconVisibility = if ((count ?: 0) <= 0) View.GONE else View.VISIBLE
        this.icon = icon
        this.timeSpan = data.timeSpan
        // Competition rows carry a time span and no flag image.
        this.imageFlagUrl = ""
    }

    /**
     * Equality uses only tag, count, isExpanded, label and title, so rows that differ only in
     * icon, visibility or alpha compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PreLiveSportModel) {
            // TextUtils.equals treats two null tags as equal, and hashCode hashes a null tag as 0
            // to match.
            return TextUtils.equals(this.tag, other.tag) &&
                    this.count == other.count &&
                    this.isExpanded == other.isExpanded &&
                    this.label == other.label && this.title == other.title
        }
        return false
    }

    /**
     * Hashes a subset of the fields equals compares, so equal rows always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = tag?.hashCode() ?: 0
        result = 31 * result + (title ?: 0)
        result = 31 * result + isExpanded.hashCode()
        return result
    }
}
