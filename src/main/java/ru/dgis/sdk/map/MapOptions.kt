package ru.dgis.sdk.map

import resources.getThemeName
import android.content.Context
import android.util.AttributeSet
import ru.dgis.sdk.DGis
import ru.dgis.sdk.File
import ru.dgis.sdk.R
import ru.dgis.sdk.coordinates.Bearing
import ru.dgis.sdk.coordinates.GeoPoint
import kotlin.jvm.JvmStatic

class MapOptions {
    /**
     * Fallback for fromAttributes: each camera attribute missing from XML keeps this value, the
     * point (0, 0) at zoom 0.
     */
    var position: CameraPosition = CameraPosition(GeoPoint(0.0, 0.0), Zoom(0F))

    var fontIconSizeMultiplier: Float? = null

    var graphicsPreset: GraphicsPreset? = null

    /**
     * Written only through setTheme, so code outside the module cannot read or clear it.
     */
    internal var mapTheme: MapTheme? = null

    fun setTheme(theme: MapTheme) {
        this.mapTheme = theme
    }

    var sources: List<Source>? = null

    var styleFile: File? = null

    var renderMode: MapRenderMode = MapRenderMode.SURFACE
        set(value) {
            field = value
            // Fills maxFps only when it is unset, so an explicit value survives. Setting maxFps
            // after this still overrides the 60, and switching back to SURFACE never clears it.
            if (value == MapRenderMode.TEXTURE && maxFps == null) {
                maxFps = Fps(60)
            }
        }

    var maxFps: Fps? = null

    var powerSavingMaxFps: Fps? = null

    val mapAttributes: MutableMap<String, AttributeValue> = mutableMapOf()

    var copyrightInsetsSides: Int? = null

    companion object {
        @JvmStatic
        fun fromAttributes(context: Context, attrs: AttributeSet): MapOptions {
            val options = MapOptions()

            val defaults = options.position
            // This array must be recycled at the end; return@run below leaves only its block, so
            // recycle still runs.
            val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.DGisMapView, 0, 0
            )
            run {
                // Values are read as Float, so doubles are narrowed: near latitude 55 a float
                // steps by about 4e-6 degrees, under half a metre.
                val target = GeoPoint(
                    attributes.getFloat(
                        R.styleable.DGisMapView_dgis_cameraTargetLat,
                        defaults.target.latitude.value.toFloat()
                    ).toDouble(),
                    attributes.getFloat(
                        R.styleable.DGisMapView_dgis_cameraTargetLng,
                        defaults.target.longitude.value.toFloat()
                    ).toDouble()
                )
                val zoom = Zoom(
                    attributes.getFloat(
                        R.styleable.DGisMapView_dgis_cameraZoom,
                        defaults.zoom.value
                    )
                )
                val tilt = Tilt(
                    attributes.getFloat(
                        R.styleable.DGisMapView_dgis_cameraTilt,
                        defaults.tilt.value
                    )
                )
                val bearing = Bearing(
                    attributes.getFloat(
                        R.styleable.DGisMapView_dgis_cameraBearing,
                        defaults.bearing.value.toFloat()
                    ).toDouble()
                )
                options.position = CameraPosition(
                    target, zoom, tilt, bearing
                )
            }

            attributes.run {
                val index = R.styleable.DGisMapView_dgis_fontIconSizeMultiplier
                // Set only when present so the null default survives; the 1f fallback is never
                // reached.
                if (hasValue(index)) {
                    options.fontIconSizeMultiplier = getFloat(index, 1f)
                }
            }

            attributes.run {
                val index = R.styleable.DGisMapView_dgis_copyrightInsetsSides
                if (hasValue(index)) {
                    options.copyrightInsetsSides = getInt(index, 0)
                }
            }

            attributes.run {
                val styleAssetPath =
                    getString(R.styleable.DGisMapView_dgis_styleAsset)
                if (styleAssetPath != null) {
                    // The asset is opened with DGis.context(), not the context passed to
                    // fromAttributes.
                    options.styleFile = File.fromAsset(DGis.context(), styleAssetPath)
                }
            }

            attributes.run {
                val index = R.styleable.DGisMapView_dgis_renderMode
                val default = options.renderMode
                // -1 marks a missing attribute. Other values index MapRenderMode by ordinal, so
                // the XML enum order must match the declaration order; an out-of-range value
                // throws. The setter runs, so TEXTURE also sets maxFps to 60.
                val mode = getInt(index, -1)
                options.renderMode = when {
                    mode >= 0 -> MapRenderMode.values()[mode]
                    else -> default
                }
            }

            attributes.run {
                val index =
                    R.styleable.DGisMapView_dgis_theme
                // Without a theme attribute mapTheme stays null and android:background is ignored.
                if (!hasValue(index)) {
                    return@run
                }
                val theme = getThemeName(attributes, index)
                val defaultLoadingBackground =
                    if (theme == "night") {
                        MapTheme.defaultDarkTheme.loadingBackground
                    } else {
                        MapTheme.defaultTheme.loadingBackground
                    }
                // android:background from the same XML overrides the loading background; if it is
                // absent, the theme default above is used.
                val themeBackgroundArray = context.theme.obtainStyledAttributes(
                    attrs,
                    intArrayOf(android.R.attr.background),
                    0, 0
                )
                val backgroundColor = themeBackgroundArray.getColor(
                    0,
                    defaultLoadingBackground.argb
                )
                options.mapTheme = MapTheme(
                    name = theme,
                    loadingBackground = Color(backgroundColor)
                )
                themeBackgroundArray.recycle()
            }

            attributes.recycle()

            return options
        }
    }
}
