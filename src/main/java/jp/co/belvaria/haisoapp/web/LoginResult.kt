/*
 * Holds login response data; every property is nullable with a null default, so decoding tolerates
 * absent keys.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates this class's serializer, which needs Role and Tokens
 * to be serializable too.
 */
@Serializable
data class LoginResult(
    var staffId: Int? = null,
    var staffName: String? = null,
    var role: Role? = null,
    var freightCompanyId: Int? = null,
    var freightCompanyName: String? = null,
    var depotNodeId: Int? = null,
    var depotNodeName: String? = null,
    var tokens: Tokens? = null,
)
