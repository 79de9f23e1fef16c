/*
 * Carries one staff record's editable values together with the selectable options for its role,
 * freight company and depot fields.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that omits any field,
 * and callers can fill in only the parts they need.
 */
@Serializable
data class StaffEditContent(
    var staffId: Int? = null,
    var staffName: String? = null,
    var loginId: String? = null,
    var password: String? = null,
    var role: Role? = null,
    var freightCompanyId: Int? = null,
    var depotNodeId: Int? = null,
    var deleted: Boolean? = null,
    var roleOptions: List<SelectOption<Role>>? = null,
    var freightCompanyIdOptions: List<SelectOption<Int>>? = null,
    var depotNodeIdOptions: List<SelectOption<Int>>? = null
)
