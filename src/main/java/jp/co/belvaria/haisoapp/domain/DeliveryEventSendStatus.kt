/*
 * Defines the send states of a delivery event as Int codes 0, 1 and 2, each with a Japanese
 * display string. parse turns a stored code back into an entry, and fromWeb maps the web-layer
 * enum onto this one by matching entry names.
 */
package jp.co.belvaria.haisoapp.domain

public enum class DeliveryEventSendStatus(value: Int) {
    /**
     * イベント発出時
     */
    NotSend(0),

    /**
     * 送信完了時
     */
    Success(1),

    /**
     * 送信失敗時
     */
    Error(2);

    val value = value

    /**
     * 日本語の表示文字列
     */
    public val displayName: String
        get() {
            return when(this) {

                NotSend -> "未送信"

                Success -> "送信済"

                Error -> "送信エラー"

            }
        }

    public companion object {
        /**
         * Scans entries in order for a matching code; for example, parse(1) returns Success, while
         * parse(3) or parse(null) returns null.
         */
        public fun parse(value: Int?): DeliveryEventSendStatus? {
            if (value != null) {
                entries.forEach { v ->
                    if (value == v.value) {
                        return v
                    }
                }
            }
            return null
        }
        /**
         * A null argument falls through to else and returns null.
         */
        public fun fromWeb(value: jp.co.belvaria.haisoapp.web.DeliveryEventSendStatus?): DeliveryEventSendStatus? {
            return when(value) {
                jp.co.belvaria.haisoapp.web.DeliveryEventSendStatus.NotSend -> NotSend
                jp.co.belvaria.haisoapp.web.DeliveryEventSendStatus.Success -> Success
                jp.co.belvaria.haisoapp.web.DeliveryEventSendStatus.Error -> Error
                else -> null
            }
        }

    }

}
