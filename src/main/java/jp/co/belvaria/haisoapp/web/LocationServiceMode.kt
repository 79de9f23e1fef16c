/*
 * Serializable two-value location service mode, encoded by constant name like any kotlinx enum.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class LocationServiceMode {
    Normal,
    Emergency,
}
