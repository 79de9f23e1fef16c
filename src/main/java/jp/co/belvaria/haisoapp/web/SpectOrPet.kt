/*
 * Serializable two-constant enum, which kotlinx.serialization encodes by constant name by default.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class SpectOrPet {
    Spect, Pet,
}
