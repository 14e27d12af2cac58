/*
 * Reads the keys from JVM system properties on every call, so nothing is cached; the companion
 * fields hold the keys in use and start empty.
 */
package com.example.liveearthstreetview.utils

/**
 * API keys. They come from the settings liveearth.bing.keys and liveearth.geonames.usernames, each a
 * comma-separated list; none is shipped.
 */
class Util {

    /** Item i of liveearth.bing.keys, or "" when there is no such item. */
    fun gettingKey(i: Int): String = item("liveearth.bing.keys", i)

    /** Item i of liveearth.geonames.usernames, or "" when there is no such item. */
    fun gettingGeoNamingKeyLiveEarth(i: Int): String = item("liveearth.geonames.usernames", i)

    private fun item(setting: String, i: Int): String =
        System.getProperty(setting, "")!!.split(",").map { it.trim() }.getOrElse(i) { "" }

    companion object {
        /** The keys in use, set by MainActivity from the ones chosen on first install. */
        var dynamicbingkey = ""
        var dynamicgeonameKey = ""
    }
}
