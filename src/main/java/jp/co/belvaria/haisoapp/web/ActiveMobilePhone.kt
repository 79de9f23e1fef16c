/*
 * Serializable record linking a mobile phone id, staff id, login time and uuid; every field is
 * nullable and defaults to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class ActiveMobilePhone (
    var mobilePhoneId: Int? = null,
    var staffId: Int? = null,
    var loginAt: LocalDateTime? = null,
    var uuid: String? = null)
