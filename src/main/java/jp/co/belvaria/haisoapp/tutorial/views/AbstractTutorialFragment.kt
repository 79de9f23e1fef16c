/*
 * Base fragment for tutorial screens that highlights one view at a time. It shows an orange
 * message balloon above or below an anchor view and outlines that view with a red border set as
 * its foreground. Only one balloon is kept: building a new one first dismisses the previous
 * balloon and clears the old anchor's foreground. Subclasses use the protected show and hide
 * helpers and may override onBarCodeScan.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.fragment.app.Fragment

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import jp.co.belvaria.haisoapp.R

abstract class AbstractTutorialFragment : Fragment() {
    /**
     * Set together with balloonAnchor in createBalloon and cleared together with it in
     * hideBalloon.
     */
    internal var balloon: Balloon? = null
        private set
    internal var balloonAnchor: View? = null
        private set

    private fun createBalloon(view: View, message: String): Balloon
    {
        hideBalloon()

        val context = requireContext()
        val newBalloon = Balloon.Builder(context)
            .setWidthRatio(0.9f)
            // wrap content
            .setHeight(Int.MIN_VALUE)
            .setBackgroundColorResource(R.color.orange)
            .setTextColorResource(R.color.black)
            .setText(message)
            .setTextSize(20f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(15)
            .setArrowPosition(0.5f)
            .setPadding(5)
            .setCornerRadius(8f)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setFocusable(false)
            .setDismissWhenTouchOutside(false)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()

        // ボタン強調表示のための設定
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setStroke(8, resources.getColor(R.color.red, context.theme))
        gradientDrawable.setColor(resources.getColor(R.color.transparent, context.theme))
        // Replaces whatever foreground the view had; hideBalloon sets it to null, so an earlier
        // foreground is not restored.
        view.foreground = gradientDrawable

        balloon = newBalloon
        balloonAnchor = view

        return newBalloon
    }

    protected fun showBalloonTop(view: View, message: String) {
        val newBalloon = createBalloon(view, message)
        newBalloon.showAlignTop(view)
    }

    protected fun showBalloonBottom(view: View, message: String) {
        val newBalloon = createBalloon(view, message)
        newBalloon.showAlignBottom(view)
    }

    protected fun hideBalloon() {
        balloon?.dismiss()
        balloon = null
        balloonAnchor?.foreground = null
        balloonAnchor = null
    }

    override fun onDestroyView() {
        // Only the references are dropped here; the balloon is left to its lifecycle owner and the
        // anchor's foreground is not reset.
        super.onDestroyView()
        balloon = null
        balloonAnchor = null
    }

    // Scanned bar codes are ignored unless a subclass handles them.
    open fun onBarCodeScan(barCode: String) {}
}
