/*
 * Turns a pending-withdrawals response into flat row lists for two withdrawal screens, and maps
 * payment method codes to display names and logo resources. convertWithdraws and
 * convertWithdrawsBottomSheet each return a function instead of a list. Applying that function to
 * a PendingWithdrawsResponse first reports the cool-off flag to the optional callback, then builds
 * a new list. The detailed list takes its method text from paymentNames, and the bottom-sheet list
 * takes its logos from getExactImagesForPaymentMethod. The class keeps no state, so each returned
 * function can be applied any number of times.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.ButtonInfo
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.ResIcons
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawItem
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawListItemBottomSheet
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import java.util.Date
import kotlin.math.abs
import kotlin.math.absoluteValue
import novi.norbevel.library.account.models.PendingWithdrawsResponse

/**
 * Has no fields; the only links between its methods are the calls to paymentNames and
 * getExactImagesForPaymentMethod.
 */
class WithdrawalDataFactory {

    /**
     * The callback, when not null, receives isCoolOffPeriod on every application of the returned
     * function, before any row is built.
     */
    fun convertWithdraws(callBackForCoolOff: ((Boolean) -> Unit)?): (PendingWithdrawsResponse) -> MutableList<WithdrawItem> {
        // The result is a new MutableList on each call, so callers may change it without touching
        // other results.
        return { data ->
            callBackForCoolOff?.invoke(data.isCoolOffPeriod)
            // Five rows are added per pending withdraw, in a fixed order: ID, date, method,
            // amount, action row. Two pending withdraws give ten rows.
            val list = mutableListOf<WithdrawItem>()
            // A null or empty pendingWithdraws leaves the list empty, but the callback has still
            // been called.
            data.pendingWithdraws?.forEach {
                // requestDateUnix is in seconds
                val date = it.requestDateUnix?.let { unix -> Date(unix * 1000) }
                    ?.toStringFormat(DateFormatType.longDateWithHourWithDayFirst)
                // Only the first row of a group rounds its top corners and sets a background; the
                // last row rounds the bottom corners, so the five rows draw as one card.
                list.add(
                    WithdrawItem(
                        textRight = it.walletActionId.toString(),
                        textLeft = R.string.withdrawal_id,
                        corners = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        ),
                        backgroundColor = R.color.backgroundColorItemList,
                    )
                )
                // If requestDateUnix is null, date stays null and the row gets a null value here,
                // unlike the bottom sheet, which uses an empty string.
                list.add(
                    WithdrawItem(
                        textRight = date,
                        textLeft = R.string.date_short,
                    ),
                )
                // The match is exact and case-sensitive. "Moneybookers" becomes "Skrill", while
                // "moneybookers" is passed through unchanged.
                val paymentName = paymentNames()(it.method)
                // The method row shows the mapped name. Logos are not used in this list.
                list.add(
                    WithdrawItem(
                        textRight = paymentName,
                        textLeft = R.string.withdrawal_method,
                    ),
                )
                // A null amount shows as a formatted 0.0, and the sign is dropped, so -25.0 and
                // 25.0 both show as 25.0 formatted.
                list.add(
                    WithdrawItem(
                        textRight = abs(it.amount ?: 0.0).currencyFormatted(),
                        textLeft = R.string.amount,
                    ),
                )
                // This row carries the cancel action and paymentActionLogId. Its title repeats the
                // ID label and its value is empty; a bottom padding of 0 leaves no divider under it.
                list.add(
                    WithdrawItem(
                        id = it.paymentActionLogId,
                        buttonInfo = ButtonInfo(true),
                        textLeft = R.string.withdrawal_id,
                        textRight = "",
                        bottomPadding = 0,
                        corners = RoundedCornerShape(
                            bottomStart = 4.dp,
                            bottomEnd = 4.dp,
                            topStart = 0.dp,
                            topEnd = 0.dp
                        ),
                    )
                )
            }
            // The list is returned in response order, with each withdraw's five rows kept
            // together.
            list
        }
    }

    /**
     * The method is lowercased before matching, so "VisaCard" and "visacard" pick the same branch.
     * The host is compared as given and is case-sensitive.
     */
    fun getExactImagesForPaymentMethod(host : String, method: String) : ResIcons {
        // Any unlisted method falls to the else branch and gets the Mastercard icon alone.
        return when (method.lowercase()) {
            "envoy", "openapi" -> ResIcons(
                icon = R.drawable.banktransfer_logo,
            )
            "giropay" -> ResIcons(
                icon = R.drawable.giropay_logo,
            )
            "neteller" -> ResIcons(
                icon = R.drawable.ic_neteller,
            )
            "applepay" -> ResIcons(
                icon = R.drawable.ic_apple_pay,
            )
            "skrill", "moneybookers" -> ResIcons(
                icon = R.drawable.ic_skrill,
            )
            "paypal" -> ResIcons(
                icon = R.drawable.ic_paypal,
            )
            "safecharge", "visacard" -> {
                // ("CL", "SafeCharge") gives the single Chile logo. Any other host, for example
                // "GR", gives three icons: Visa, Mastercard and Maestro.
                if (host == "CL") {
                    // Only this branch and the plain card branch below differ by host among the
                    // card methods.
                    ResIcons(icon = R.drawable.creditdebit_chile_logo)
                } else ResIcons(
                    icon = R.drawable.ic_visa,
                    secondIcon = R.drawable.ic_mastercard,
                    thirdIcon = R.drawable.ic_maestro,
                )
            }
            "ecopayz" -> ResIcons(
                icon = R.drawable.ecopayz_logo,
            )
            "muchbetter" -> ResIcons(
                icon = R.drawable.muchbetter_logo,
            )
            "astropay" -> ResIcons(
                icon = R.drawable.astropay_logo,
            )
            "trustly" -> ResIcons(
                icon = R.drawable.trsutly_logo,
            )
            "moneysafe" -> ResIcons(
                icon = R.drawable.ic_maestro,
            )
            "stpmex" -> ResIcons(
                icon = R.drawable.stpmex_logo,
            )
            "boletorapido" -> ResIcons(
                icon = R.drawable.boletorapido_logo,
            )
            "entercash" -> ResIcons(
                icon = R.drawable.entercash_logo,
            )
            "okto" -> ResIcons(
                icon = R.drawable.okto_logo,
            )
            "pagoefectivo" -> ResIcons(
                icon = R.drawable.pagoeffectivo_white_logo,
            )
            "payretailerspayouts" -> ResIcons(
                icon = R.drawable.payretailerspayouts_logo,
            )
            "pix", "pixpayouts" -> ResIcons(
                icon = R.drawable.pix_logo,
            )
            "citizen" -> ResIcons(
                icon = R.drawable.citizen_logo,
            )
            "psc", "pscpaysafecard" -> if (host == "MX") {
                // The psc and pscpaysafecard codes choose the Mexico logo only for host "MX".
                ResIcons(
                    icon = R.drawable.paysafe_mexico_logo,
                )
            } else {
                // Every other host, including an empty one, uses the general paysafe logo.
                ResIcons(
                    icon = R.drawable.paysafe_logo,
                )
            }
            "redactiva" -> ResIcons(
                icon = R.drawable.redactiva_logo,
            )
            "rapidtransfer" -> ResIcons(
                icon = R.drawable.rapidtransfer_logo,
            )
            "sofort" -> ResIcons(
                icon = R.drawable.klarna_logo,
            )
            "webpay" -> ResIcons(
                icon = R.drawable.webpay_logo,
            )
            "vivawallet" -> ResIcons(
                icon = R.drawable.viva_wallet_logo,
            )
            "safetypay" -> when (host) {
                "CL" -> ResIcons(
                    icon = R.drawable.safetypay_chile_logo,
                )
                "BR" -> ResIcons(
                    icon = R.drawable.safetypay_brazil_logo,
                )
                "EC" -> ResIcons(
                    icon = R.drawable.safetypay_ecuador_logo,
                )
                "MX" -> ResIcons(
                    icon = R.drawable.safetypay_mexico_logo,
                )
                else -> ResIcons(
                    icon = R.drawable.safetypay_logo,
                )
            }
            "safetypaycash" -> when (host) {
                "CL" -> ResIcons(
                    icon = R.drawable.safetypaycash_chile_logo,
                )
                "BR" -> ResIcons(
                    icon = R.drawable.safetypaycash_brazil_logo,
                )
                "EC" -> ResIcons(
                    icon = R.drawable.safetypaycash_ecuador_logo,
                )
                "MX" -> ResIcons(
                    icon = R.drawable.safetypaycash_mexico_logo,
                )
                else -> ResIcons(
                    icon = R.drawable.safetypay_logo,
                )
            }
            else -> ResIcons(
                icon = R.drawable.ic_mastercard,
            )
        }
    }

    /**
     * The callback is handled the same way as in convertWithdraws, once per application and before
     * the list is built.
     */
    fun convertWithdrawsBottomSheet(callBackForCoolOff: ((Boolean) -> Unit)?): (PendingWithdrawsResponse) -> MutableList<WithdrawListItemBottomSheet> {
        // The result always holds at least one item, the leading default one.
        return { data ->
            callBackForCoolOff?.invoke(data.isCoolOffPeriod)
            // A null or empty pendingWithdraws gives a list with just the default item. Two
            // withdraws give three items.
            val list = mutableListOf<WithdrawListItemBottomSheet>()
            // Leading item built from defaults only
            list.add(WithdrawListItemBottomSheet())
            // Each withdraw adds exactly one selectable row.
            data.pendingWithdraws?.forEach {
                // requestDateUnix is in seconds
                val date = it.requestDateUnix?.let { unix -> Date(unix * 1000) }
                    ?.toStringFormat(DateFormatType.longDateSlash).orEmpty()
                // Each row starts unchecked, with its own mutableStateOf holders, so checking one
                // row does not change another. The host passed to the logo lookup is fixed at
                // "GR", so the CL, MX, BR and EC variants are never chosen here. A null amount
                // stays null instead of showing as zero.
                list.add(
                    WithdrawListItemBottomSheet(
                        backgroundColor = mutableStateOf(R.color.backgroundColorItemListLight),
                        hasRadioButton = true,
                        isChecked = mutableStateOf(false),
                        id = it.paymentActionLogId,
                        date = date,
                        method = getExactImagesForPaymentMethod("GR", it.method),
                        amount = it.amount?.absoluteValue?.currencyFormatted(),
                    ),
                )
            }
            // Rows follow the response order after the leading default item.
            list
        }
    }

    /**
     * Unmatched methods are returned unchanged. Matching is exact, unlike the lowercased lookup in
     * getExactImagesForPaymentMethod.
     */
    fun paymentNames(): (String) -> String {
        // Both "OpenApi" and "Envoy" map to the same label, while "DIASDTM" and "DIASMyBank" get
        // different names.
        return { method ->
            when (method) {
                "OpenApi", "Envoy" -> "Τραπεζική μεταφορά"
                "Moneybookers" -> "Skrill"
                "DIASDTM" -> "DIAS"
                "VisaCard" -> "Κάρτα"
                "DIASMyBank" -> "Iris"
                else -> method
            }
        }
    }
}
