/*
 * Holds one row of closed-bet details and lets it cross a Parcel. The two secondary constructors
 * build either a SINGLE row titled by a string resource or a row of a given type titled by text.
 * writeToParcel and CREATOR write and read the five fields in the same order.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import norbevel.novi.sportsbook.data_factories.ClosedBetsBottomSheetType

/**
 * One row of a closed bet's cash-out details. title is a string resource id (SINGLE rows);
 * titleText is the title already as text (DOUBLE rows).
 */
data class ClosedBetsBottomSheetBinderModel(
    val type: ClosedBetsBottomSheetType,
    val title: Int?,
    val titleText: String?,
    val value: String?,
    val secondValue: String?
) : Parcelable {

    /**
     * Always a SINGLE row with no text title and no second value.
     */
    constructor(title: Int, value: String?) : this(ClosedBetsBottomSheetType.SINGLE, title, null, value, null)

    /**
     * The resource title stays null, so the text title is the one that gets shown.
     */
    constructor(type: ClosedBetsBottomSheetType, titleText: String?, value: String?, secondValue: String?) :
        this(type, null, titleText, value, secondValue)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields must be read back in exactly this order; the type is written as its enum name.
        parcel.writeString(type.name)
        // writeValue keeps a null title apart from any resource id.
        parcel.writeValue(title)
        parcel.writeString(titleText)
        parcel.writeString(value)
        parcel.writeString(secondValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClosedBetsBottomSheetBinderModel> {
        /**
         * A missing type name falls back to SINGLE; an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = ClosedBetsBottomSheetBinderModel(
            ClosedBetsBottomSheetType.valueOf(parcel.readString() ?: ClosedBetsBottomSheetType.SINGLE.name),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ClosedBetsBottomSheetBinderModel?> = arrayOfNulls(size)
    }
}
