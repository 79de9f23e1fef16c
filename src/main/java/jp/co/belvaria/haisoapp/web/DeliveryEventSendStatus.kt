/*
 * The send state of a delivery event; kotlinx.serialization writes each constant by name.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryEventSendStatus {
    NotSend, // 未送信
    Success, // 送信成功
    Error // 送信エラー
}
