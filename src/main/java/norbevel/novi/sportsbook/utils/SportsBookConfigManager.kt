/*
 * Sorts a URL into a UrlType by matching its path segments against link lists in the stored
 * sportsbook configuration. It returns None when the URL is null or empty, when there is no
 * configuration, or when nothing matches. The checks run in the order sportsbook URLs, sportsbook
 * app, casino app and casino URLs, and the first match wins; the two sportsbook checks also need
 * "sports" in the URL.
 */
package norbevel.novi.sportsbook.utils

import novi.norbevel.library.sportsbook.SportBookStorage

fun checkUrlType(url: String?): UrlType {
    var result = UrlType.None
    if (url.isNullOrEmpty())
        return result
    SportBookStorage.shared.configuration?.run {
        // A missing list becomes empty, so that category can never match.
        val sportsBookUrls =  SportBookStorage.shared.configuration
            ?.sportsBookUrls ?: mutableListOf()
        val sportsBookApp =  SportBookStorage.shared.configuration
            ?.sportsBookApp ?: mutableListOf()
        val casinoApp =  SportBookStorage.shared.configuration
            ?.casinoApp ?: mutableListOf()
        val casinoUrls =  SportBookStorage.shared.configuration
            ?.casinoUrls ?: mutableListOf()

        // check if url contains any path information seperated by '/'
        val paths = url.split('/').drop(1).filter { it.isNotEmpty() }

        if (paths.any { path -> sportsBookUrls.any { it.contains(path) } } && url.contains("sports")) {
            result = UrlType.SportsBookUrl
        } else if (paths.any { path -> sportsBookApp.any { it.contains(path) } } && url.contains("sports")){
            result = UrlType.SportsBookApp
        } else if(paths.any { path -> casinoApp.any { it.contains(path) } }){
            result = UrlType.CasinoApp
        } else if(paths.any { path -> casinoUrls.any { it.contains(path) } }){
            result = UrlType.CasinoUrl
        }

        return result
    } ?: return UrlType.None
}
