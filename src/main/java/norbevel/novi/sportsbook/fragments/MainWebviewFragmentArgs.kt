/*
 * Navigation argument of the main web view screen: a URL string with no default that may not be
 * null. It round-trips through a Bundle or SavedStateHandle under the key url.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * url is a non-null Kotlin String, so an instance built directly always carries one.
 */
data class MainWebviewFragmentArgs(
  val url: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainWebviewFragmentArgs {
      bundle.setClassLoader(MainWebviewFragmentArgs::class.java.classLoader)
      // Both an absent key and a key holding null throw IllegalArgumentException, so no instance
      // is ever built from a bundle without a URL.
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return MainWebviewFragmentArgs(__url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainWebviewFragmentArgs {
      // Same rules as fromBundle: the handle must hold a non-null string under url.
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle.get<String?>("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return MainWebviewFragmentArgs(__url)
    }
  }
}
