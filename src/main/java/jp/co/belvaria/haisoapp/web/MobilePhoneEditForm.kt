package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * スマートフォン編集フォーム
 */
@Serializable
data class MobilePhoneEditForm(
    /**スマートフォンID  */
    var mobilePhoneId: Int? = null,

    /**UUID  */
    var uuid: String? = null,

    /**Firebase Cloud Messagingのデバイストークン  */
    var fcmDeviceToken: String? = null,

    /**説明  */
    var description: String? = null
)
