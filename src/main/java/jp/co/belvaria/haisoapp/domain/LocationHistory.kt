/*
 * Holds one recorded position fix for a staff member as a mutable object whose fields may all be
 * null. Each public property reads and writes an internal underscore field. The DAO in this
 * package fills those fields directly when mapping rows, so the fields hold the same form as the
 * table columns.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDateTime

public class LocationHistory(locationHistoryId: Long?=null, staffId: Int?=null, fixAt: LocalDateTime?=null, latitude: Double?=null, longitude: Double?=null, provider: LocationProvider?=null) {
    internal var _locationHistoryId: Long?
    public var locationHistoryId: Long?
        get() = _locationHistoryId
        set(_value) {
            _locationHistoryId = _value
        }
    internal var _staffId: Int?
    public var staffId: Int?
        get() = _staffId
        set(_value) {
            _staffId = _value
        }
    internal var _fixAt: LocalDateTime?
    public var fixAt: LocalDateTime?
        get() = _fixAt
        set(_value) {
            _fixAt = _value
        }
    internal var _latitude: Double?
    public var latitude: Double?
        get() = _latitude
        set(_value) {
            _latitude = _value
        }
    internal var _longitude: Double?
    public var longitude: Double?
        get() = _longitude
        set(_value) {
            _longitude = _value
        }
    /**
     * Provider is kept as its Int value, and the getter rebuilds it with LocationProvider.parse,
     * so copyFrom passes the provider through this round trip.
     */
    internal var _provider: Int?
    public var provider: LocationProvider?
        get() = _provider?.let { LocationProvider.parse(it) }
        set(_value) {
            _provider = _value?.value
        }

    public fun copyFrom(obj: LocationHistory) {
        this.locationHistoryId = obj.locationHistoryId
        this.staffId = obj.staffId
        this.fixAt = obj.fixAt
        this.latitude = obj.latitude
        this.longitude = obj.longitude
        this.provider = obj.provider
    }

    init {
        _locationHistoryId = locationHistoryId
        _staffId = staffId
        _fixAt = fixAt
        _latitude = latitude
        _longitude = longitude
        // The provider is converted here as well, so a provider given to the constructor is stored
        // the same way as one set later.
        _provider = provider?.value
    }
}
