/*
 * Carries one nullable staffId for kotlinx.serialization; it defaults to null when the key is
 * missing.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PseudoMobilePhoneLoginResult(var staffId : Int? = null)
