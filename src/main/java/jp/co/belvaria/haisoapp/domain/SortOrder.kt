package jp.co.belvaria.haisoapp.domain

/**
 * Direction and null placement are held separately, so where nulls sort is set apart from Asc or
 * Desc.
 */
class SortOrder(
	val expr: String,
	val key: String,
	val dir: SortDirection,
	val nullOrder: NullOrder
)
