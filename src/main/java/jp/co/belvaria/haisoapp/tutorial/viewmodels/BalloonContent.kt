/*
 * Describes one tutorial balloon: the control it targets, its text, an optional dismiss delay and
 * an optional dismiss callback.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

class BalloonContent (
    val anchor: BalloonAnchor,
    val message: String,
    val dismissDelay: Int? = null,
    val onDismiss: (()->Unit)? = null
) {
}
