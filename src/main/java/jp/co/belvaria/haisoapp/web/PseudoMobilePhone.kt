/*
 * Holds a kotlinx-serializable record tying a uuid and route CSV file name to staff and phone IDs.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from decoded input stay null.
 */
@Serializable
data class PseudoMobilePhone(
    var pseudoMobilePhoneId: Int? = null,
    var uuid: String? = null,
    var routeCsvFileName: String? = null,
    var staffId: Int? = null,
    var mobilePhoneId: Int? = null,
    var staffName: String? = null
)
