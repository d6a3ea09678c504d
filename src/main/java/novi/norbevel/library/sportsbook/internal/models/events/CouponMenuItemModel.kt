/*
 * Gson-mapped node of the coupon menu tree, where the "sports" and "regions" arrays hold nested
 * nodes of the same type, and equality compares nodes together with their whole subtrees.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName

open class CouponMenuItemModel {
    @SerializedName(value = "id")
    var marketViewGroupId: Int = -1

    @SerializedName(value = "image")
    val imageId: Int? = null

    @SerializedName(value = "mainSport")
    val isPopular: Boolean? = null

    @SerializedName(value = "marketViewGroupSysname")
    val marketViewGroupSysname: String? = null

    @SerializedName(value = "regionName")
    val regionCaption: String? = null

    @SerializedName(value = "regionId")
    val regionId: Int? = null

    @SerializedName(value = "marketViewGroupName")
    var caption: String = ""

    @SerializedName(value = "path")
    var path: String = ""

    @SerializedName(value = "sports")
    val subItems: List<CouponMenuItemModel> = ArrayList()

    @SerializedName(value = "regions")
    val regionRelatedItems: List<CouponMenuItemModel> = ArrayList()
    
    /**
     * Path and isPopular are left out, so two nodes that differ only in these compare equal. The
     * child lists are compared in order, element by element, which calls this equals again all the
     * way down the tree.
     */
    override fun equals(other: Any?): Boolean {
        return other is CouponMenuItemModel && (marketViewGroupId == other.marketViewGroupId
                && caption == other.caption
                && regionId == other.regionId
                && regionCaption == other.regionCaption
                && imageId == other.imageId
                && subItems == other.subItems
                && regionRelatedItems == other.regionRelatedItems
                && marketViewGroupSysname == other.marketViewGroupSysname)
    }
}
