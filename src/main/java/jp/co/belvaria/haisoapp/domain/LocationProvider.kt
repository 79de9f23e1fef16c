/*
 * Maps the Int codes stored for a location source to enum entries, and converts each entry to the
 * web layer's LocationProvider.
 */
package jp.co.belvaria.haisoapp.domain

enum class LocationProvider(val value: Int) {
    GPS(0),
    NETWORK(1),
    OTHER(2);

    companion object {
        private val map = entries.associateBy(LocationProvider::value)
        /**
         * Returns null for a null code or for one with no entry, such as 5.
         */
        fun parse(value: Int?): LocationProvider? {
            return if(value != null) map[value] else null
        }
    }

    fun  toWeb(): jp.co.belvaria.haisoapp.web.LocationProvider {
        // Any code other than 0 or 1 becomes Other, which covers OTHER(2).
        return when(value) {
            0 -> jp.co.belvaria.haisoapp.web.LocationProvider.Gps
            1 -> jp.co.belvaria.haisoapp.web.LocationProvider.Network
            else -> jp.co.belvaria.haisoapp.web.LocationProvider.Other
        }
    }
}
