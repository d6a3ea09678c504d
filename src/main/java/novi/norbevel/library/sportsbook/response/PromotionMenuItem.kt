/*
 * Promotion menu entry whose raw strings are turned into enums each time they are read.
 */
package novi.norbevel.library.sportsbook.response

data class PromotionMenuItem(
    val title: String?,
    val isNew: Boolean?,
    val isVisible: Boolean?,
    val sysName: String?,
    val itemImg: Int?,
    val url: String?,
    val urlType: String?
) {
    /**
     * A null or unmatched urlType gives null, while "external_url" gives ExternalUrl.
     */
    val type: PromotionMenuNavigation?
        get() = if (urlType == null) {
            null
        } else PromotionMenuNavigation.values().firstOrNull { it.value == urlType }

    /**
     * Same lookup against sysName, so "gift_wheel" resolves to GiftWheel.
     */
    val kind: PromotionMenuKind?
        get() = if (sysName == null) {
            null
        } else {
            PromotionMenuKind.values().firstOrNull { it.value == sysName }
        }
}
