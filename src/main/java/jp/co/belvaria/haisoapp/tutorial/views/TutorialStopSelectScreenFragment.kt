/*
 * Shows the tutorial version of the stop-selection screen and wires it to the tutor's balloon
 * hints and a child stop list. The view is inflated and bound to the view model in onCreateView.
 * onViewCreated then starts the view model, observes the tutor's balloon content and places a
 * StopListFragment in the container. The binding is held only between onCreateView and
 * onDestroyView.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenStopSelectBinding
import jp.co.belvaria.haisoapp.tutorial.viewmodels.BalloonAnchor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.TutorialStopSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListArgument
import jp.co.belvaria.haisoapp.views.shared.StopListFragment

class TutorialStopSelectScreenFragment(tutor: Tutor) : AbstractTutorialFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated reaches it through a null-safe call.
     */
    private var binding: FragmentScreenStopSelectBinding? = null

    /**
     * Created lazily by the factory, which passes the constructor's tutor into the view model.
     */
    val vm: TutorialStopSelectScreenViewModel by viewModels {
        ViewModelFactory { TutorialStopSelectScreenViewModel(tutor) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentScreenStopSelectBinding.inflate(inflater, container, false)

        binding.apply {
            // Lets LiveData bound in the layout follow the view's lifecycle instead of the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            vm = this@TutorialStopSelectScreenFragment.vm
        }
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()
        binding?.apply {
            this@TutorialStopSelectScreenFragment.vm.tutor.balloonContent.observe(viewLifecycleOwner) {
                // A null value or any other anchor hides the balloon, so the hint shows only while
                // it targets the nearest-node button.
                if (it?.anchor == BalloonAnchor.FindNearestNodeButton) {
                    showBalloonTop(buttonFindNearestNode, it.message)
                } else {
                    hideBalloon()
                }
            }

            // ラジオグループの初期値設定
            toggleButtonGroup.check(toggleButtonMine.id)
            // The stop list shares the tutor's navi and the view model's loader, so the tutorial
            // drives what it lists.
            val stopListFragment = StopListFragment(
                StopListArgument(
                    this@TutorialStopSelectScreenFragment.vm.tutor.navi,
                    this@TutorialStopSelectScreenFragment.vm.stopListItemsLoader,
                    null
                )
            )

            childFragmentManager.beginTransaction().also {
                // Replacing rather than adding keeps the container to a single stop list when the
                // view is recreated.
                it.replace(
                    fragmentContainer.id, stopListFragment
                )
            }.commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
