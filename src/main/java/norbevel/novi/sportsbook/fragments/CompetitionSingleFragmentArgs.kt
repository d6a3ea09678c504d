/*
 * Holds the competition screen's three navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle under the keys "eventId", "captionTitle" and "isSpecial". A missing key
 * falls back to its default (0, "0" or false). A key that is present but holds null throws
 * IllegalArgumentException. For example, writing with toBundle and reading with fromBundle returns
 * an equal instance, and a bundle holding only isSpecial=true reads as (0, "0", true).
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompetitionSingleFragmentArgs(
  val eventId: Int = 0,
  val captionTitle: String = "0",
  val isSpecial: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("eventId", this.eventId)
    result.putString("captionTitle", this.captionTitle)
    result.putBoolean("isSpecial", this.isSpecial)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    result.set("captionTitle", this.captionTitle)
    result.set("isSpecial", this.isSpecial)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompetitionSingleFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(CompetitionSingleFragmentArgs::class.java.classLoader)
      val __eventId : Int
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getInt("eventId")
      } else {
        __eventId = 0
      }
      val __captionTitle : String?
      if (bundle.containsKey("captionTitle")) {
        __captionTitle = bundle.getString("captionTitle")
        // A captionTitle key stored with a null value throws instead of falling back to "0".
        if (__captionTitle == null) {
          throw IllegalArgumentException("Argument \"captionTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __captionTitle = "0"
      }
      val __isSpecial : Boolean
      if (bundle.containsKey("isSpecial")) {
        __isSpecial = bundle.getBoolean("isSpecial")
      } else {
        __isSpecial = false
      }
      return CompetitionSingleFragmentArgs(__eventId, __captionTitle, __isSpecial)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CompetitionSingleFragmentArgs {
      val __eventId : Int?
      if (savedStateHandle.contains("eventId")) {
        // SavedStateHandle stores boxed values, so an integer key can hold null; that case is
        // rejected here, while the Bundle path reads a primitive through getInt.
        __eventId = savedStateHandle.get<Int?>("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
        }
      } else {
        __eventId = 0
      }
      val __captionTitle : String?
      if (savedStateHandle.contains("captionTitle")) {
        __captionTitle = savedStateHandle.get<String?>("captionTitle")
        if (__captionTitle == null) {
          throw IllegalArgumentException("Argument \"captionTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        __captionTitle = "0"
      }
      val __isSpecial : Boolean?
      if (savedStateHandle.contains("isSpecial")) {
        __isSpecial = savedStateHandle.get<Boolean?>("isSpecial")
        // A Boolean key holding null throws instead of defaulting to false.
        if (__isSpecial == null) {
          throw IllegalArgumentException("Argument \"isSpecial\" of type boolean does not support null values")
        }
      } else {
        __isSpecial = false
      }
      return CompetitionSingleFragmentArgs(__eventId, __captionTitle, __isSpecial)
    }
  }
}
