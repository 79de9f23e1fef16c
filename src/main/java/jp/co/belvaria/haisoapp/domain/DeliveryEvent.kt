/*
 * Holds one delivery event as a mutable record whose constructor arguments seed internal backing
 * fields, each exposed through a public property of the same name. Plain fields pass straight
 * through, while the three enum-typed properties keep Int codes in their backing fields, decoding
 * with the enum's parse on each read and encoding with value on each write. Because the backing
 * fields are internal, other code in the module can read or write the raw codes directly, skipping
 * that conversion. copyFrom overwrites this instance field by field from another instance through
 * the public properties.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Every parameter defaults to null, so an instance can be created empty and filled in later
 * through the setters or copyFrom.
 */
public class DeliveryEvent(
    deliveryEventId: Int? = null,
    deliveryDate: LocalDate? = null,
    staffId: Int? = null,
    nodeId: Int? = null,
    occurAt: LocalDateTime? = null,
    deliveryEventType: DeliveryEventType? = null,
    lastSendAt: LocalDateTime? = null,
    lastSendStatus: DeliveryEventSendStatus? = null,
    inspectionType: InspectionType? = null,
    unloadingCrewStaffId: Int? = null,
    unloadingArrivalTime: String? = null,
    slipNo: String? = null,
    deliveryLocation: String? = null,
    recipientName: String? = null,
    collectedBoxCount: Int? = null,
    unloadingCrewStaffName: String? = null
) {
    // Enum values are stored as their Int codes
    internal var _deliveryEventId: Int? = deliveryEventId
    internal var _deliveryDate: LocalDate? = deliveryDate
    internal var _staffId: Int? = staffId
    internal var _nodeId: Int? = nodeId
    internal var _occurAt: LocalDateTime? = occurAt
    /**
     * The enum argument is reduced to its Int code here, and a null argument stores null;
     * lastSendStatus and inspectionType below are stored the same way.
     */
    internal var _deliveryEventType: Int? = deliveryEventType?.value
    internal var _lastSendAt: LocalDateTime? = lastSendAt
    internal var _lastSendStatus: Int? = lastSendStatus?.value
    internal var _inspectionType: Int? = inspectionType?.value
    internal var _unloadingCrewStaffId: Int? = unloadingCrewStaffId
    internal var _unloadingArrivalTime: String? = unloadingArrivalTime
    internal var _slipNo: String? = slipNo
    internal var _deliveryLocation: String? = deliveryLocation
    internal var _recipientName: String? = recipientName
    /**
     * No range check is made, so any Int, including zero or a negative count, is accepted as is.
     */
    internal var _collectedBoxCount: Int? = collectedBoxCount
    internal var _unloadingCrewStaffName: String? = unloadingCrewStaffName

    public var deliveryEventId: Int?
        get() = _deliveryEventId
        set(value) {
            _deliveryEventId = value
        }

    public var deliveryDate: LocalDate?
        get() = _deliveryDate
        set(value) {
            _deliveryDate = value
        }

    public var staffId: Int?
        get() = _staffId
        set(value) {
            _staffId = value
        }

    public var nodeId: Int?
        get() = _nodeId
        set(value) {
            _nodeId = value
        }

    public var occurAt: LocalDateTime?
        get() = _occurAt
        set(value) {
            _occurAt = value
        }

    public var deliveryEventType: DeliveryEventType?
        get() {
            // A stored code with no matching entry decodes to null, the same as an unset value, so
            // an unknown raw code written straight to _deliveryEventType reads back as absent.
            return if (_deliveryEventType != null) DeliveryEventType.parse(_deliveryEventType) else null
        }
        set(value) {
            _deliveryEventType = value?.value
        }

    public var lastSendAt: LocalDateTime?
        get() = _lastSendAt
        set(value) {
            _lastSendAt = value
        }

    public var lastSendStatus: DeliveryEventSendStatus?
        get() {
            return if (_lastSendStatus != null) DeliveryEventSendStatus.parse(_lastSendStatus) else null
        }
        set(value) {
            _lastSendStatus = value?.value
        }

    public var inspectionType: InspectionType?
        get() {
            return if (_inspectionType != null) InspectionType.parse(_inspectionType) else null
        }
        set(value) {
            _inspectionType = value?.value
        }

    public var unloadingCrewStaffId: Int?
        get() = _unloadingCrewStaffId
        set(value) {
            _unloadingCrewStaffId = value
        }

    public var unloadingArrivalTime: String?
        get() = _unloadingArrivalTime
        set(value) {
            _unloadingArrivalTime = value
        }

    public var slipNo: String?
        get() = _slipNo
        set(value) {
            _slipNo = value
        }

    public var deliveryLocation: String?
        get() = _deliveryLocation
        set(value) {
            _deliveryLocation = value
        }

    public var recipientName: String?
        get() = _recipientName
        set(value) {
            _recipientName = value
        }

    public var collectedBoxCount: Int?
        get() = _collectedBoxCount
        set(value) {
            _collectedBoxCount = value
        }

    public var unloadingCrewStaffName: String?
        get() = _unloadingCrewStaffName
        set(value) {
            _unloadingCrewStaffName = value
        }

    /**
     * Values move through getters and setters, so each enum field is decoded from obj and
     * re-encoded here; a code that parse does not recognise on obj becomes null on this instance
     * rather than being copied. Only the properties listed below are copied, so a field added to
     * the class stays unchanged here unless it is added to this list.
     */
    fun copyFrom(obj: DeliveryEvent) {
        deliveryEventId = obj.deliveryEventId
        deliveryDate = obj.deliveryDate
        staffId = obj.staffId
        nodeId = obj.nodeId
        occurAt = obj.occurAt
        deliveryEventType = obj.deliveryEventType
        lastSendAt = obj.lastSendAt
        lastSendStatus = obj.lastSendStatus
        inspectionType = obj.inspectionType
        unloadingCrewStaffId = obj.unloadingCrewStaffId
        unloadingArrivalTime = obj.unloadingArrivalTime
        slipNo = obj.slipNo
        deliveryLocation = obj.deliveryLocation
        recipientName = obj.recipientName
        collectedBoxCount = obj.collectedBoxCount
        unloadingCrewStaffName = obj.unloadingCrewStaffName
    }

}
