/*
 * Holds the fields of one delivery-route node in nullable internal backing fields, exposed through
 * matching public properties; the node type is stored as its integer value and turned back into a
 * NodeType only when read.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * 配送経路ノード
 * @param nodeId ノードID
 * @param nodeName ノード名
 * @param nodeType ノード種別
 * @param hospitalCode 病院コード
 * @param latitude 緯度
 * @param longitude 経度
 * @param sortIndex 並び順
 */
class Node(nodeId: Int? = null,
           nodeName: String? = null,
           nodeType: NodeType? = null,
           hospitalCode: String? = null,
           latitude: Double? = null,
           longitude: Double? = null,
           sortIndex: Int? = null
           ) {
    internal var _nodeId: Int? = nodeId
    internal var _nodeName: String? = nodeName
    /**
     * Keeps the numeric code taken from nodeType.value rather than the enum itself, so a null
     * nodeType leaves this null.
     */
    internal var _nodeType: Int? = nodeType?.value
    internal var _hospitalCode: String? = hospitalCode
    internal var _latitude: Double? = latitude
    internal var _longitude: Double? = longitude
    internal var _sortIndex: Int? = sortIndex

    var nodeId:Int?
        get() = _nodeId
        set(value) { _nodeId = value}

    var nodeName:String?
        get() = _nodeName
        set(value) { _nodeName = value}

    var nodeType: NodeType?
        get() {
            // Returns null when no code is stored; otherwise rebuilds the enum from the stored
            // code with NodeType.parse.
            return if (_nodeType == null) {
                null
            } else {
                NodeType.parse(_nodeType!!)
            }
        }
        set(value) {
            if (value == null) {
                _nodeType = null
            } else {
                _nodeType = value.value
            }
        }

    var hospitalCode:String?
        get() = _hospitalCode
        set(value) { _hospitalCode = value}

    var latitude:Double?
        get() = _latitude
        set(value) { _latitude = value}


    var longitude:Double?
        get() = _longitude
        set(value) { _longitude = value}

    var sortIndex:Int?
        get() = _sortIndex
        set(value) { _sortIndex = value}

    /**
     * Copies all seven properties from obj through the public setters, so nodeType passes through
     * parse and back to its integer value.
     */
    fun copyFrom(obj: Node) {
        this.nodeId = obj.nodeId
        this.nodeName = obj.nodeName
        this.nodeType = obj.nodeType
        this.hospitalCode = obj.hospitalCode
        this.latitude = obj.latitude
        this.longitude = obj.longitude
        this.sortIndex = obj.sortIndex
    }
}
