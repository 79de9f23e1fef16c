/*
 * Serializable node id, hospital code and name, whose null defaults let absent fields still
 * decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class MyHospitalListItem (
    var nodeId: Int? = null,
    var hospitalCode: String? = null,
    var hospitalName: String? = null,
)
