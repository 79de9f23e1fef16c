/*
 * Serializable parameter holder carrying one nullable plan id, which defaults to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeListOutputParameters(
    var planId: Int? = null
)
