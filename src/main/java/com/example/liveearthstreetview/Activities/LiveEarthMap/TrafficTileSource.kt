/*
 * Provides an osmdroid online tile source for zoom 3 to 18, using 256-pixel tiles from templated
 * base URLs.
 */
package com.example.liveearthstreetview.Activities.LiveEarthMap

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

class TrafficTileSource(
    baseUrls: Array<String>
) : OnlineTileSourceBase(
    "Google-Traffic",
    3,
    18,
    256,
    "",
    baseUrls
) {
    /**
     * Each placeholder is replaced by plain text, so a template lacking one of them just leaves
     * that value out.
     */
    override fun getTileURLString(pMapTileIndex: Long): String? {
        return baseUrl
            .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
            .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
            .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
    }
}
