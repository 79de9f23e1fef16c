package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * The latest version of an app that the server offers. The numbers default to 0, so a payload
 * without them is never newer than the running app.
 */
@Serializable
data class VersionInfo(
    var major: Int = 0,
    var minor: Int = 0,
    var build: Int = 0,
    var fileName: String? = null
)
