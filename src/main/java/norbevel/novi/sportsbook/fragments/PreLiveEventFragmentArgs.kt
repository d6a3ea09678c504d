/*
 * Carries the event id a pre-live event screen is opened with, turning it into and out of a Bundle
 * or a SavedStateHandle under the key "eventId". Both readers fall back to 0 when the key is
 * absent, which matches the constructor default, so a screen opened without arguments gets event
 * id 0.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreLiveEventFragmentArgs(
  val eventId: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("eventId", this.eventId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreLiveEventFragmentArgs {
      bundle.setClassLoader(PreLiveEventFragmentArgs::class.java.classLoader)
      val __eventId : Int
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getInt("eventId")
      } else {
        __eventId = 0
      }
      return PreLiveEventFragmentArgs(__eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreLiveEventFragmentArgs {
      val __eventId : Int?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle.get<Int?>("eventId")
        if (__eventId == null) {
          // A key that is present but holds null is rejected. Only a missing key gets the default.
          throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
        }
      } else {
        __eventId = 0
      }
      return PreLiveEventFragmentArgs(__eventId)
    }
  }
}
