/*
 * Makes the verdict Parcelable by hand so that it can be passed in a Bundle to the sheet that
 * shows it.
 */
package norbevel.novi.sportsbook.models.horses

import android.os.Parcel
import android.os.Parcelable

/**
 * The verdict of a horse race, shown in its own sheet: source logo, subtitle and the verdict text.
 */
data class HorseEventVerdictInfoModel(
    val imageLogo: String?,
    val subTitleInfo: String?,
    val content: String?
) : Parcelable {

    /**
     * The order of the writes must match the reads in createFromParcel; swapping them would put
     * the texts in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageLogo)
        parcel.writeString(subTitleInfo)
        parcel.writeString(content)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<HorseEventVerdictInfoModel> {
        override fun createFromParcel(parcel: Parcel) =
            HorseEventVerdictInfoModel(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<HorseEventVerdictInfoModel?> = arrayOfNulls(size)
    }
}
