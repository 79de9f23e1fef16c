/*
 * Defines the delivery event kinds as Int codes 1 to 4 with Japanese display strings, and converts
 * them to the web-layer enum.
 */
package jp.co.belvaria.haisoapp.domain

public enum class DeliveryEventType(public val value: Int) {

    Arrival(1),
    Departure(2),
    Inspection(3),
    Delivery(4);

    /**
     * 日本語の表示文字列
     */
    public val displayName: String
        get() {
            return when(this) {

                Arrival -> "到着"

                Departure -> "出発"

                Inspection -> "検品"

                Delivery -> "完了報告"

            }
        }

    public companion object {
        /**
         * Codes start at 1, so parse(0) returns null, like parse(null) or any code above 4;
         * parse(3) returns Inspection.
         */
        public fun parse(value: Int?): DeliveryEventType? {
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
         * Maps by matching entry names, and a null argument reaches else and returns null.
         */
        public fun toWeb(value: DeliveryEventType?): jp.co.belvaria.haisoapp.web.DeliveryEventType? {
            return when(value) {
                Arrival -> jp.co.belvaria.haisoapp.web.DeliveryEventType.Arrival
                Departure -> jp.co.belvaria.haisoapp.web.DeliveryEventType.Departure
                Inspection -> jp.co.belvaria.haisoapp.web.DeliveryEventType.Inspection
                Delivery -> jp.co.belvaria.haisoapp.web.DeliveryEventType.Delivery
                else -> null
            }
        }
    }

}
