/*
 * Navigation arguments of the horse event screen: an event id and a market id, both ints that
 * default to 0. They are written to and read back from a Bundle or a SavedStateHandle under the
 * keys eventId and marketId.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HorseEventFragmentArgs(
  val eventId: Int = 0,
  val marketId: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("eventId", this.eventId)
    result.putInt("marketId", this.marketId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    result.set("marketId", this.marketId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HorseEventFragmentArgs {
      // Sets the loader the bundle uses if it has to unparcel its contents.
      bundle.setClassLoader(HorseEventFragmentArgs::class.java.classLoader)
      val __eventId : Int
      // A missing key gives the default, so a bundle holding only eventId 12 yields eventId 12 and
      // marketId 0.
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getInt("eventId")
      } else {
        __eventId = 0
      }
      val __marketId : Int
      if (bundle.containsKey("marketId")) {
        __marketId = bundle.getInt("marketId")
      } else {
        __marketId = 0
      }
      return HorseEventFragmentArgs(__eventId, __marketId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HorseEventFragmentArgs {
      val __eventId : Int?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle.get<Int?>("eventId")
        // Unlike a bundle read with getInt, a handle can return an explicit null for a present
        // key. That null is rejected rather than turned into 0.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
        }
      } else {
        __eventId = 0
      }
      val __marketId : Int?
      if (savedStateHandle.contains("marketId")) {
        __marketId = savedStateHandle.get<Int?>("marketId")
        if (__marketId == null) {
          throw IllegalArgumentException("Argument \"marketId\" of type integer does not support null values")
        }
      } else {
        __marketId = 0
      }
      return HorseEventFragmentArgs(__eventId, __marketId)
    }
  }
}
