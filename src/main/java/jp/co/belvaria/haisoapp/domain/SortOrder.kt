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
) {
	/**
	 * The ORDER BY key written ahead of expr that puts nulls first or last, or "" for Default. It
	 * is "IS NULL" and not NULLS FIRST/LAST, which the SQLite of older Android versions can't read.
	 */
	val nullOrderKey: String
		get() = when (nullOrder) {
			NullOrder.First -> "$expr IS NULL DESC,"
			NullOrder.Last -> "$expr IS NULL ASC,"
			NullOrder.Default -> ""
		}
}
