/*
 * Carries staff edit form values as a mutable data class whose fields are all nullable and default
 * to null, serializable with kotlinx.serialization.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class StaffEditForm(
    var staffId: Int? = null,
    var staffName: String? = null,
    var loginId: String? = null,
    var password: String? = null,
    var role: Role? = null,
    var freightCompanyId: Int? = null,
    var depotNodeId: Int? = null,
    var deleted: Boolean? = null
)
