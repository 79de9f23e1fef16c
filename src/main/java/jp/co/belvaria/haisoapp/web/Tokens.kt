/*
 * Serializable holder for an access token and a refresh token, each nullable and null by default.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class Tokens(
    var accessToken: String? = null,
    var refreshToken: String? = null
)
