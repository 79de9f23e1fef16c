/*
 * Mutable holder for one staff entry; every property is nullable and defaults to null, so any
 * subset may be filled.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * The generated serializer compiles only if Role is serializable too.
 */
@Serializable
data class StaffListItem(
    var staffId: Int? = null,
    var staffName: String? = null,
    var loginId: String? = null,
    var password: String? = null,
    var role: Role? = null,
    var roleName: String? = null,
    var freightCompanyId: Int? = null,
    var depotNodeId: Int? = null,
    var depotNodeName: String? = null,
    var deleted: Boolean? = null
) {

}
