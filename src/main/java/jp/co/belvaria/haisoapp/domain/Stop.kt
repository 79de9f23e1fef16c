/*
 * Holds one delivery stop in a storage-shaped form and exposes it through typed properties. The
 * constructor and every public setter turn Boolean and enum inputs into integer codes kept in the
 * internal underscore fields, and the getters turn those codes back. Because the fields are
 * internal, code in the same module can read or write the stored form directly and skip the
 * conversions. Int, String, Double and LocalDate values pass through unchanged, and copyFrom
 * overwrites one instance from another through the typed properties.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate

/**
 * All parameters default to null, so Stop() builds an empty record that a caller fills field by
 * field; no field is checked for presence or range.
 */
class Stop(
    stopId: Int? = null,
    dispatchId: Int? = null,
    nodeId: Int? = null,
    departureTime: String? = null,
    arrivalTime: String? = null,
    deliveryTime: String? = null,
    deliveryLocation: String? = null,
    emptyBoxCollectable: Boolean? = null,
    inspectionAllowOffsetInMinutes: Int? = null,
    inspectionType: InspectionType? = null,
    slipCount: Int? = null,
    boxCount: Int? = null,
    staffId: Int? = null,
    routeUuid: String? = null,
    deliveryDate: LocalDate? = null,
    nodeName: String? = null,
    nodeType: NodeType? = null,
    hospitalCode: String? = null,
    latitude: Double? = null,
    longitude: Double? = null,
    staffName: String? = null
) {
    /**
     * Backing fields hold the stored form; they are internal and mutable, so writing them bypasses
     * the conversions in the matching properties.
     */
    internal var _stopId: Int? = stopId
    internal var _dispatchId: Int? = dispatchId
    internal var _nodeId: Int? = nodeId
    internal var _departureTime: String? = departureTime
    internal var _arrivalTime: String? = arrivalTime
    internal var _deliveryTime: String? = deliveryTime
    internal var _deliveryLocation: String? = deliveryLocation
    /**
     * Stored as 0 for false and 1 for true, with null kept as null; for example, true becomes 1.
     */
    internal var _emptyBoxCollectable: Int? = when(emptyBoxCollectable) { null -> null; false -> 0; true -> 1; }
    internal var _inspectionAllowOffsetInMinutes: Int? = inspectionAllowOffsetInMinutes
    /**
     * Only the enum's value code is kept; the getter rebuilds the enum through
     * InspectionType.parse.
     */
    internal var _inspectionType: Int? = when(inspectionType) { null -> null; else -> inspectionType.value }
    internal var _slipCount: Int? = slipCount
    internal var _boxCount: Int? = boxCount
    internal var _staffId: Int? = staffId
    internal var _routeUuid: String? = routeUuid
    internal var _deliveryDate: LocalDate? = deliveryDate
    internal var _nodeName: String? = nodeName
    /**
     * Same code-only storage as the inspection type, rebuilt through NodeType.parse on read.
     */
    internal var _nodeType: Int? = when(nodeType) { null -> null; else -> nodeType.value }
    internal var _hospitalCode: String? = hospitalCode
    internal var _latitude: Double? = latitude
    internal var _longitude: Double? = longitude
    internal var _staffName: String? = staffName

    var stopId: Int?
        get() = _stopId
        set(value) { _stopId = value }
    var dispatchId: Int?
        get() = _dispatchId
        set(value) { _dispatchId = value }
    var nodeId: Int?
        get() = _nodeId
        set(value) { _nodeId = value }
    var departureTime: String?
        get() = _departureTime
        set(value) { _departureTime = value }
    var arrivalTime: String?
        get() = _arrivalTime
        set(value) { _arrivalTime = value }
    var deliveryTime: String?
        get() = _deliveryTime
        set(value) { _deliveryTime = value }
    var deliveryLocation: String?
        get() = _deliveryLocation
        set(value) { _deliveryLocation = value }
    /**
     * Any nonzero stored code reads as true, so a raw 5 written into the backing field returns
     * true, and once it is set back through this property it is stored as 1.
     */
    var emptyBoxCollectable: Boolean?
        get() = when(_emptyBoxCollectable) { null -> null; 0 -> false; else -> true; }
        set(value) { _emptyBoxCollectable = when(value) { null -> null; false -> 0; true -> 1; } }
    var inspectionAllowOffsetInMinutes: Int?
        get() = _inspectionAllowOffsetInMinutes
        set(value) { _inspectionAllowOffsetInMinutes = value }
    /**
     * A non-null code is handed to InspectionType.parse, and whatever that returns for the code is
     * what callers see.
     */
    var inspectionType: InspectionType?
        get() = when(_inspectionType) { null -> null; else -> InspectionType.parse(_inspectionType) }
        set(value) { _inspectionType = when(value) { null -> null; else -> value.value } }
    var slipCount: Int?
        get() = _slipCount
        set(value) { _slipCount = value }
    var boxCount: Int?
        get() = _boxCount
        set(value) { _boxCount = value }
    var staffId: Int?
        get() = _staffId
        set(value) { _staffId = value }
    var routeUuid: String?
        get() = _routeUuid
        set(value) { _routeUuid = value }
    var deliveryDate: LocalDate?
        get() = _deliveryDate
        set(value) { _deliveryDate = value }
    var nodeName: String?
        get() = _nodeName
        set(value) { _nodeName = value }
    var nodeType: NodeType?
        get() = when(_nodeType) { null -> null; else -> NodeType.parse(_nodeType) }
        set(value) { _nodeType = when(value) { null -> null; else -> value.value } }
    var hospitalCode: String?
        get() = _hospitalCode
        set(value) { _hospitalCode = value }
    var latitude: Double?
        get() = _latitude
        set(value) { _latitude = value }
    var longitude: Double?
        get() = _longitude
        set(value) { _longitude = value }
    var staffName: String?
        get() = _staffName
        set(value) { _staffName = value }

    /**
     * Overwrites all twenty-one properties with the source's values, nulls included, so it
     * replaces rather than merges. Copying goes through the typed properties, so Boolean codes end
     * up as 0 or 1 and enum codes pass through parse and back to value.
     */
    fun copyFrom(obj: Stop) {
        stopId = obj.stopId
        dispatchId = obj.dispatchId
        nodeId = obj.nodeId
        departureTime = obj.departureTime
        arrivalTime = obj.arrivalTime
        deliveryTime = obj.deliveryTime
        deliveryLocation = obj.deliveryLocation
        emptyBoxCollectable = obj.emptyBoxCollectable
        inspectionAllowOffsetInMinutes = obj.inspectionAllowOffsetInMinutes
        inspectionType = obj.inspectionType
        slipCount = obj.slipCount
        boxCount = obj.boxCount
        staffId = obj.staffId
        routeUuid = obj.routeUuid
        deliveryDate = obj.deliveryDate
        nodeName = obj.nodeName
        nodeType = obj.nodeType
        hospitalCode = obj.hospitalCode
        latitude = obj.latitude
        longitude = obj.longitude
        staffName = obj.staffName
    }
}
