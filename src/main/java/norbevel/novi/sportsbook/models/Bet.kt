/*
 * Wraps one selectable bet as a LocalModel of type BET, built either as a blank or caption-only
 * placeholder with id -1 and price -1.0, or from a library BetItem. Two bets are compared by their
 * displayed content.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem

class Bet : LocalModel {

    val compositeId: String
    val label: String
    val value: String
    val price: Double
    val isAvailable: Boolean
    var isLastBet: Boolean

    constructor() : super(-1, Type.BET) {
        this.compositeId = ""
        this.label = ""
        this.value = ""
        this.price = -1.0
        this.isAvailable = true
        this.isLastBet = false
    }

    constructor(caption: String) : super(-1, Type.BET) {
        this.compositeId = ""
        this.label = caption
        this.value = ""
        this.price = -1.0
        this.isAvailable = true
        this.isLastBet = false
    }

    /**
     * A missing id or compositeId becomes an empty string, and the item's price is converted to
     * Double.
     */
    constructor(data: BetItem) : super(data.id ?: "", Type.BET) {
        this.compositeId = data.compositeId ?: ""
        this.label = data.caption
        this.value = data.oddsText
        this.price = data.price.toDouble()
        this.isLastBet = data.isLastBet
        this.isAvailable = data.isAvailable
    }

    /**
     * Compares every field except the id passed to the base class, so bets with different ids but
     * identical content match; any non-Bet object gives false.
     */
    override fun compareContent(obj: Any): Boolean {
        if (obj is Bet) {
            return TextUtils.equals(this.compositeId, obj.compositeId)
                    && TextUtils.equals(this.label, obj.label)
                    && TextUtils.equals(this.value, obj.value)
                    && this.price == obj.price
                    && this.isAvailable == obj.isAvailable
                    && this.isLastBet == obj.isLastBet
        }
        return false
    }
}
