/*
 * Shows the main menu screen inside the tutorial and points balloons at on-screen controls.
 * onCreateView inflates and stores the binding. onViewCreated notifies the view model, watches the
 * tutor's balloon content to place or hide a balloon, and installs a list adapter over the view
 * model's buttons. Each list item gets its own balloon once it is actually shown, waiting for a
 * layout pass if needed. The stored binding is cleared in onDestroyView.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenMainMenuBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonArrivalBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonDeliveryBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonDepartureBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonLoadingBinding
import jp.co.belvaria.haisoapp.databinding.ItemMainMenuButtonUnloadingBinding
import jp.co.belvaria.haisoapp.tutorial.viewmodels.BalloonAnchor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.TutorialMainMenuScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.views.screens.mainmenu.MainMenuButtonAdapter
import jp.co.belvaria.haisoapp.views.shared.adapters.ViewDataBindingHolder

class TutorialMainMenuScreenFragment(
    tutor: Tutor
) : AbstractTutorialFragment() {

    /**
     * Set only between onCreateView and onDestroyView and null otherwise, so onViewCreated returns
     * early if it is missing.
     */
    private var binding: FragmentScreenMainMenuBinding? = null

    /**
     * Created lazily on first access, which happens in onCreateView; the factory hands over the
     * tutor given to the constructor.
     */
    val vm: TutorialMainMenuScreenViewModel by viewModels {
        ViewModelFactory {
            TutorialMainMenuScreenViewModel(
                tutor = tutor
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentScreenMainMenuBinding.inflate(inflater, container, false)
            .also {
                // Ties the binding to the view's lifecycle rather than the fragment's, so
                // observers stop when the view is destroyed.
                it.lifecycleOwner = viewLifecycleOwner
                it.vm = vm
            }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.onViewCreated()

        // 正常画面初期化
        val binding = binding ?: return

        // バルーン表示処理
        vm.tutor.balloonContent.observe(viewLifecycleOwner) {
            // A null content or any anchor not listed hides the balloon; the complete-delivery
            // anchor points at the logout button.
            when (it?.anchor) {
                BalloonAnchor.SelectStopButton -> showBalloonBottom(binding.buttonSelectStop, it.message)
                BalloonAnchor.CompleteDeliveryButton -> showBalloonBottom(binding.buttonLogout, it.message)
                else -> hideBalloon()
            }
        }

        // 停車地選択ボタンはタップしても何もしない
        binding.buttonSelectStop.setOnClickListener {
        }

        // RecyclerView を設定
        binding.list.adapter = object : MainMenuButtonAdapter(lifecycleOwner = this, items = vm.buttons) {
            // If the item is already shown on attach, its balloon appears at once. Otherwise a
            // layout listener is added and kept on the holder, so detach can remove it.
            override fun onViewAttachedToWindow(holder: ViewDataBindingHolder<ViewDataBinding>) {
                super.onViewAttachedToWindow(holder)
                // item が表示されるまで待ってから balloon を表示。（isShown=true を保証）
                if (holder.itemView.isShown) {
                    showBalloonForMainMenuButton(holder)
                } else {
                    holder.onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed before anything else so it fires only once; if the item is
                            // still not shown then, no balloon appears and there is no retry.
                            holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            holder.onGlobalLayoutListener = null
                            if (holder.itemView.isShown) {
                                showBalloonForMainMenuButton(holder)
                            }
                        }
                    }.also { holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(it) }
                }
            }

            override fun onViewDetachedFromWindow(holder: ViewDataBindingHolder<ViewDataBinding>) {
                super.onViewDetachedFromWindow(holder)
                // Drops a pending listener when the item leaves the window before layout fired, so
                // no balloon is shown on a detached item.
                holder.onGlobalLayoutListener?.let { listener ->
                    holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    holder.onGlobalLayoutListener = null
                }
            }
        }
    }

    private fun showBalloonForMainMenuButton(holder: ViewDataBindingHolder<ViewDataBinding>) {
        // Only the five menu button binding types carry an item; any other binding yields null and
        // no balloon.
        val item = when (val binding = holder.binding) {
            is ItemMainMenuButtonArrivalBinding -> binding.item
            is ItemMainMenuButtonDepartureBinding -> binding.item
            is ItemMainMenuButtonLoadingBinding -> binding.item
            is ItemMainMenuButtonUnloadingBinding -> binding.item
            is ItemMainMenuButtonDeliveryBinding -> binding.item
            else -> null
        }
        // Nothing is shown when the item has no balloon message.
        item?.balloonMessage?.let { showBalloonTop(holder.itemView, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets go of the view hierarchy, since the fragment can outlive its view.
        binding = null
    }
}
