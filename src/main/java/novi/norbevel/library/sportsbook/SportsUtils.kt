/*
 * Helpers that turn network failures into NoviException, build media URLs from the shared
 * configuration and base URL, and pick sport menu captions from the prelive menu. Each URL builder
 * returns an empty string when its id or the configuration is missing.
 */
package novi.norbevel.library.sportsbook

import android.text.TextUtils
import android.webkit.URLUtil

import com.github.kittinunf.fuel.core.FuelError

import novi.norbevel.library.ConnectionManagerStorage

object SportsUtils {
    fun transformException(method: String, exception: Throwable?): NoviException {
        // Only a FuelError cause yields an HTTP status and response message. Anything else, null
        // included, gets code 0, and description is the text "null" when there is no cause.
        if (exception?.cause is FuelError) {
            (exception.cause as FuelError).let {
                return NoviException(
                    code = it.response.statusCode,
                    message = it.response.responseMessage,
                    method = method,
                    cause = exception,
                    description = it.message
                )
            }
        } else {
            return NoviException(
                code = 0,
                message = exception?.message,
                method = method,
                cause = exception,
                description = exception?.cause.toString()
            )
        }
    }

    /**
     * Plain concatenation, with no separator added between the base URL and the image path.
     */
    fun getImageUrl(image: String) = ConnectionManagerStorage.shared.baseUrl + image

    fun getImageUrl(imageId: Int): String {
        if (imageId <= 0) return ""
        val configuration = SportBookStorage.shared.configuration ?: return ""
        val url = configuration.dbMediaUrl ?: return ""

        // An absolute template is used as is; otherwise it is treated as relative to the base URL.
        // For example, "/media/{imageId}" with id 42 becomes the base URL plus "/media/42".
        return if (URLUtil.isValidUrl(url)) {
            url.replace("{imageId}", imageId.toString())
        } else {
            (ConnectionManagerStorage.shared.baseUrl + url).replace(
                "{imageId}",
                imageId.toString()
            )
        }
    }

    fun getHorseImageUrl(imageId: String): String {
        if (TextUtils.isEmpty(imageId)) return ""
        val configuration = SportBookStorage.shared.configuration ?: return ""
        val url = configuration.paMediaUrl

        return if (URLUtil.isValidUrl(url)) {
            url?.replace(
                "{filePath}",
                imageId,
            ) ?: ""
        } else {
            (ConnectionManagerStorage.shared.baseUrl + url).replace(
                "{filePath}",
                imageId,
            )
        }
    }

    /**
     * Walks every menu item, so the last matching one wins, and only three sport names map to a
     * sysname; any other name keeps label. For example, SOCCER_MATCH with caption Football and 12
     * games gives "Football (12)", while 0 games gives just the caption.
     */
    fun getMenuName(name: String, label: String, numOfGames: Int = 0): String {
        var menuName = label
        val storage = SportBookStorage.shared.preliveMenu
        storage?.items?.forEach {
            if (name == "SOCCER_MATCH" && it.sysname == "SOCCER") {
                menuName = if (numOfGames == 0) it.caption else "${it.caption} ($numOfGames)"
            } else if (name == "BASKETBALL_GAME" && it.sysname == "BASKETBALL") {
                menuName = if (numOfGames == 0) it.caption else "${it.caption} ($numOfGames)"
            } else if (name == "TENNIS_SINGLES_MATCH" && it.sysname == "TENNIS") {
                menuName = if (numOfGames == 0) it.caption else "${it.caption} ($numOfGames)"
            }
        }

        return menuName
    }
}
