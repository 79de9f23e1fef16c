/*
 * Shows a row of up to seven page-number buttons for a paged list loader. The buttons are drawn
 * when the view is created and again each time the loader's reloaded flow emits. A tap asks the
 * loader to load that page, and the emission that follows redraws the row around the new current
 * page. The whole row is hidden when there is one page or none.
 */
package jp.co.belvaria.haisoapp.views.shared

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.belvaria.haisoapp.R
import jp.co.belvaria.haisoapp.databinding.FragmentPaginationBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.shared.ListItemsLoader
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class PaginationFragment<TListItem>(
    val navi: Navi,
    val itemsLoader: ListItemsLoader<TListItem>,
) : Fragment() {

    private var binding: FragmentPaginationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentPaginationBinding.inflate(inflater, container, false).also {
        it.lifecycleOwner = viewLifecycleOwner
        binding = it
    }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        updateButtons()

        // Collection pauses when the view stops and resumes when it starts again, so redraws only
        // happen while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsLoader.reloaded.collect {
                    updateButtons()
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Does nothing once the view is destroyed, because binding is null then.
     */
    fun updateButtons() {
        binding?.let {
            val pageCount = itemsLoader.pageCount
            if (pageCount <= 1) {
                it.root.visibility = View.GONE
                return
            }

            val buttons = listOf(it.button1, it.button2, it.button3, it.button4, it.button5, it.button6, it.button7)
            val currentPageIndex = itemsLoader.currentPageIndex
            // Centres the current page: with 20 pages and current index 10, the start is 7 and the
            // end is 14, so the buttons show pages 8 to 14.
            val windowStartIndex = max(0, currentPageIndex - buttons.count() / 2)
            // The end index is exclusive. With 10 pages and current index 8, this pass gives 5 to
            // 10, and the shift below moves the start to 3 so seven buttons show pages 4 to 10.
            // With 5 pages, the shifted start would be -2, so it clamps to 0.
            val windowEndIndex = min(pageCount, windowStartIndex + buttons.count())
            // When the window reaches the last page, shift it back so it stays filled
            val windowStartIndex2 = if (windowEndIndex >= pageCount && pageCount >= buttons.count() / 2 + 1) {
                (windowEndIndex - buttons.count()).takeIf { x -> x > 0 } ?: 0
            } else {
                windowStartIndex
            }

            buttons.forEachIndexed { j, button ->
                val i = windowStartIndex2 + j
                button.text = (i + 1).toString()
                // Buttons past the last page keep their space but are invisible, so the row width
                // stays fixed.
                button.visibility = if (i < windowEndIndex) View.VISIBLE else View.INVISIBLE
                button.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it.root.context,
                        if (i == currentPageIndex) R.color.pink else R.color.gainsboro
                    )
                )
                button.setOnClickListener {
                    // Each listener captures its own page index i. The new page is only reflected
                    // once the loader emits reloaded.
                    viewLifecycleOwner.lifecycleScope.launch { itemsLoader.reloadPage(navi, i) }
                }
            }

            // The arrows show whether pages exist beyond either edge of the visible window.
            it.iconLeft.visibility = if (windowStartIndex2 > 0) View.VISIBLE else View.INVISIBLE
            it.iconRight.visibility = if (windowEndIndex < pageCount) View.VISIBLE else View.INVISIBLE
            it.root.visibility = View.VISIBLE
        }
    }
}
