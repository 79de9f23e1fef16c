/*
 * Serializable enum of three alignments, which kotlinx serialization encodes by constant name.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class TextAlignment {
    Left,
    Center,
    Right
}
