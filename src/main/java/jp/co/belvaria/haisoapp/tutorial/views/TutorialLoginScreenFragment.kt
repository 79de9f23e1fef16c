/*
 * Inflates the tutorial's login screen, binds it to a view model built around the given Tutor, and
 * shows or hides a hint balloon at the login button as the tutor's balloon content changes. The
 * binding is held only from onCreateView until onDestroyView.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenLoginBinding
import jp.co.belvaria.haisoapp.tutorial.viewmodels.BalloonAnchor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.TutorialLoginScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory

class TutorialLoginScreenFragment(tutor: Tutor) : AbstractTutorialFragment() {

    // View models
    val vm: TutorialLoginScreenViewModel by viewModels {
        // The view model is created lazily on first access of vm, so the constructor's tutor is
        // captured by this factory lambda.
        ViewModelFactory { TutorialLoginScreenViewModel(tutor) }
    }

    // View bindings
    private var binding: FragmentScreenLoginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Create bindings
        val binding = FragmentScreenLoginBinding.inflate(inflater, container, false)

        // Bind using viewmodel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        // Kept so onViewCreated can reach buttonLogin after the layout is returned.
        this.binding = binding

        // Return binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Call viewmodel
        vm.onViewCreated()

        // Get binding
        val b = binding
        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed and
        // b never outlives its view.
        if (b != null) {

            // Show the balloon at the login button when anchored there, otherwise hide it
            vm.tutor.balloonContent.observe(viewLifecycleOwner) {
                // Null content hides the balloon too, since a null anchor falls through to else.
                when (it?.anchor) {
                    BalloonAnchor.LoginButton -> showBalloonBottom(b.buttonLogin, it.message)
                    else -> hideBalloon()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }
}
