/*
 * Implements Parcelable by hand so that the id and the code can be passed to the horse info sheet.
 */
package norbevel.novi.sportsbook.models.horses.detailsInfo

import android.os.Parcel
import android.os.Parcelable

/**
 * Which runner the horse info sheet opens for: the bet item id, when there is one, and the
 * runner's bet code.
 */
data class InfoOddHeaderModel(
    val id: String?,
    val code: String?
) : Parcelable {

    /**
     * id is written first and code second, and createFromParcel reads them in that same order, so
     * a change to one side must also be made to the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR is the static field Android uses to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<InfoOddHeaderModel> {
        override fun createFromParcel(parcel: Parcel) =
            InfoOddHeaderModel(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<InfoOddHeaderModel?> = arrayOfNulls(size)
    }
}
