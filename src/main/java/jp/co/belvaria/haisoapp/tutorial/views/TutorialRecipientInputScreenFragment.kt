/*
 * Shows the recipient input layout as a tutorial step, bound to a view model built around the
 * given Tutor. Once the view exists, it notifies the view model and then follows the tutor's
 * balloon content. A known anchor places the message above or below its button, and any other
 * anchor, or null content, hides the balloon.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenRecipientInputBinding
import jp.co.belvaria.haisoapp.tutorial.viewmodels.BalloonAnchor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.TutorialRecipientInputScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory

class TutorialRecipientInputScreenFragment(
    tutor: Tutor,
) : AbstractTutorialFragment() {
    /**
     * The factory runs only when no stored view model exists yet, passing in the constructor's
     * tutor.
     */
    val vm: TutorialRecipientInputScreenViewModel by viewModels {
        ViewModelFactory {
            TutorialRecipientInputScreenViewModel(tutor)
        }
    }
    private var binding: FragmentScreenRecipientInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScreenRecipientInputBinding.inflate(inflater,
            container,
            false).also {
            // Lets bound LiveData refresh the views only while this view is alive.
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before
        // binding is cleared.
        binding?.also { binding ->
            vm.tutor.balloonContent.observe(viewLifecycleOwner) { content ->
                when (content?.anchor) {
                    BalloonAnchor.SelectRecipientButton -> {
                        showBalloonBottom(binding.buttonSearch, content.message)
                    }
                    BalloonAnchor.CountEmptyBoxButton -> {
                        showBalloonTop(binding.buttonPlus, content.message)
                    }
                    BalloonAnchor.CompleteDeliveryButton -> {
                        showBalloonBottom(binding.buttonCompleteDelivery, content.message)
                    }
                    else -> {
                        hideBalloon()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment keeps no reference to the destroyed views.
        binding = null
    }
}
