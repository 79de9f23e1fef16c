/*
 * Staff holds an id, a name and a role, and keeps the role as its Int value, which Role.parse
 * turns back on each read.
 */
package jp.co.belvaria.haisoapp.domain

class Staff(
	staffId: Int? = null,
	staffName: String? = null,
	role: Role? = null
) {
	// フィールド
	internal var _staffId: Int? = staffId
	internal var _staffName: String? = staffName
	/**
	 * A null role is stored as a null Int.
	 */
	internal var _role: Int? = role?.let { it.value }

	// 社員ID
	var staffId: Int?
		get() = _staffId
		set(value) { _staffId = value }

	// 社員名
	var staffName: String?
		get() = _staffName
		set(value) { _staffName = value }

	// 権限
	var role: Role?
		get() = _role?.let { Role.parse(it) }
		set(value) { _role = value?.let{it.value} }

	// フィールドをコピーする
	fun copyFrom(obj: Staff)
	{
		// The copy goes through the public properties, so the role is decoded by Role.parse and
		// then encoded again.
		staffId = obj.staffId
		staffName = obj.staffName
		role = obj.role
	}

}
