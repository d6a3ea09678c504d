package novi.norbevel.library.account.models

/**
 * None maps to a null code, so an absent status value matches None rather than failing.
 */
enum class PriceChangeStatus(val priceChangeStatus: Int?) {
    /** Fiyat Bir Önceki Fiyattan Düşük */
    Lower(0),

    /** Fiyat Bir Önceki Fiyattan Yüksek */
    Higher(1),

    /** Değişim Yok */
    None(null)
}
