/*
 * Maps inspection kinds between stored Int codes, this domain enum and the web-layer enum of the
 * same name. Each conversion returns null instead of throwing on input it cannot map.
 */
package jp.co.belvaria.haisoapp.domain

enum class InspectionType(val value: Int) {
    Loading(1),
    Unloading(2),
    Delivery(3);

    companion object {
        /**
         * Returns null for a null code or for a code with no entry, so parse(2) gives Unloading
         * and parse(4) gives null.
         */
        fun parse(value: Int?): InspectionType? {
            var result: InspectionType? = null
            if (value != null) {
                result = entries.firstOrNull { it.value == value }
            }
            return result
        }

        /**
         * Matches constants by name. Null, and any web constant not listed here, map to null.
         */
        fun fromWeb(value: jp.co.belvaria.haisoapp.web.InspectionType?): InspectionType? = when(value) {
            jp.co.belvaria.haisoapp.web.InspectionType.Loading -> InspectionType.Loading
            jp.co.belvaria.haisoapp.web.InspectionType.Unloading -> InspectionType.Unloading
            jp.co.belvaria.haisoapp.web.InspectionType.Delivery -> InspectionType.Delivery
            else -> null
        }

        /**
         * All three constants are covered, so the else branch handles only null.
         */
        fun toWeb(value: InspectionType?): jp.co.belvaria.haisoapp.web.InspectionType? = when (value) {
            InspectionType.Loading -> jp.co.belvaria.haisoapp.web.InspectionType.Loading
            InspectionType.Unloading -> jp.co.belvaria.haisoapp.web.InspectionType.Unloading
            InspectionType.Delivery -> jp.co.belvaria.haisoapp.web.InspectionType.Delivery
            else -> null
        }
    }
}
