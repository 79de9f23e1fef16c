/*
 * Carries one box record as mutable, nullable properties that kotlinx.serialization can encode and
 * decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input that lacks a key still decodes and leaves that field
 * null.
 */
@Serializable
data class Box(
        var boxId: Int? = null,
        var slipId: Int? = null,
        var boxNo: String? = null,
        var itemTypeBits: Int? = null,
        var itemType1: Int? = null,
        var itemType2: Int? = null,
        var itemType3: Int? = null,
        var itemType4: Int? = null,
        var itemType5: Int? = null,
        var itemType6: Int? = null,
        var itemType7: Int? = null
)
