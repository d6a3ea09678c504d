/*
 * Captures an affiliate tag from the clipboard and keeps it in LocalStorage with a timestamp,
 * treating it as expired after the configured number of days. getAffiliatesTag reads the clipboard
 * only when the stored tag is expired or missing, and empties the clipboard after saving a new
 * tag. affiliateType and affiliateID clear expired data before they read. shared builds a new
 * instance on each call, so all state lives in LocalStorage.
 */
package norbevel.novi.sportsbook.managers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage
import java.util.Locale
import java.util.concurrent.TimeUnit

class AffiliatesManager(private val ctx: Context) {
    /**
     * Read from storage on each use, so a tag this instance stores is seen at once.
     */
    private val affiliateTimeSetted: Long?
        get() = LocalStorage.affiliate.getAffiliateRegisterTime()

    /**
     * Reading this property can modify storage: when the tag has expired, all three stored values
     * are cleared first, and the result will be null.
     */
    val affiliateType: String?
        get() {
            if (isCurrentAffiliateExpired) {
                clearAffiliate()
            }
            return LocalStorage.affiliate.getCookieType()
        }

    val affiliateID: String?
        get() {
            if (isCurrentAffiliateExpired) {
                clearAffiliate()
            }
            return LocalStorage.affiliate.getCookieID()
        }

    fun getAffiliatesTag() {
        if (!isCurrentAffiliateExpired) {
            return
        }
        try {
            // Clipboard
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            if ((clipboard.primaryClip?.itemCount ?: 0) <= 0) {
                return
            }

            if (clipboard.primaryClip?.getItemAt(0)?.text == null) {
                return
            }
            val textToPaste = clipboard.primaryClip?.getItemAt(0)?.text.toString()
            // The text is accepted if it contains any of the three markers, compared
            // case-insensitively. Otherwise the method returns and changes nothing.
            if (!textToPaste.lowercase(Locale.ROOT)
                    .contains("affC".lowercase(Locale.ROOT))
            ) {
                if (!textToPaste.lowercase(Locale.ROOT)
                        .contains("btagC".lowercase(Locale.ROOT))
                ) {
                    if (!textToPaste.lowercase(Locale.ROOT).contains(
                            "campC".lowercase(Locale.ROOT)
                        )
                    ) {
                        return
                    }
                }
            }
            // The type is the part before the first "=" and the ID is the part after the last one.
            // For example, "btagC=123" gives type "btagC" and ID "123", while "a=b=c" gives "a"
            // and "c". Text with no "=" stores the whole text as both values.
            val param = textToPaste.split("=")
            val affiliateType = param.first()
            val affiliateID = param.last()
            LocalStorage.affiliate.setCookieType(affiliateType)
            LocalStorage.affiliate.setCookieID(affiliateID)
            LocalStorage.affiliate.setCookieTime(System.currentTimeMillis())
            // The clipboard is overwritten with empty plain text, so the same tag is not read a
            // second time.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val isCurrentAffiliateExpired: Boolean
        get() {
            val timeSetted = affiliateTimeSetted
            // A missing time counts as expired. Otherwise, the age in milliseconds is compared
            // with the configured number of days. With 30 days configured, a tag set 31 days ago
            // is expired. With no configuration the limit is 0 days, so any positive age counts as
            // expired.
            return if (timeSetted == null) true else System.currentTimeMillis() - timeSetted > TimeUnit.DAYS
                .toMillis(
                    (NoviAccountStorage.shared.configuration?.affiliateExpirationDate ?: 0).toLong()
                )
        }

    private fun clearAffiliate() {
        LocalStorage.affiliate.clearCookieID()
        LocalStorage.affiliate.clearCookieType()
        LocalStorage.affiliate.clearCookieTime()
    }

    companion object {
        fun shared(ctx: Context): AffiliatesManager {
            return AffiliatesManager(ctx)
        }
    }
}
