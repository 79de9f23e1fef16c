/*
 * Four sound effect kinds, each carrying a fixed Int code from 0 to 3.
 */
package jp.co.belvaria.haisoapp.domain

enum class SoundEffectType(val value: Int)
{
	Ok(0),
	Ng(1),
	Invalid(2),
	Confirm(3)
}
