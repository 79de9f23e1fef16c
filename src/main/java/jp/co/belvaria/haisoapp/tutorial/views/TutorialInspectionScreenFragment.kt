/*
 * Shows the inspection screen inside a tutorial, with a view model built from the given tutor and
 * bound to the inflated layout. Once the view exists it notifies the view model, then watches the
 * tutor's balloon content to point a balloon at the complete-inspection or camera button, hiding
 * it for any other anchor or null. Barcodes come either from the camera button's scanner or from
 * outside through onBarCodeScan, and both paths reach the view model the same way. The list
 * follows the selected index, and the binding is held only between onCreateView and onDestroyView.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import jp.co.belvaria.haisoapp.databinding.FragmentScreenInspectionBinding
import jp.co.belvaria.haisoapp.tutorial.viewmodels.BalloonAnchor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.TutorialInspectionScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.views.screens.inspection.InspectionSlipAdapter

class TutorialInspectionScreenFragment(tutor: Tutor) : AbstractTutorialFragment() {

    /**
     * The factory lambda captures the constructor's tutor, so the view model receives it when
     * first created.
     */
    val vm by viewModels<TutorialInspectionScreenViewModel> {
        ViewModelFactory { TutorialInspectionScreenViewModel(tutor) }
    }

    private var binding: FragmentScreenInspectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScreenInspectionBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.vm = vm

        // Safe to force here because the binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()
        binding?.let { binding ->
            vm.tutor.balloonContent.observe(viewLifecycleOwner) {
                when (it?.anchor) {
                    BalloonAnchor.CompleteInspectionButton -> {
                        showBalloonTop(binding.buttonCompleteInspection, it.message)
                    }
                    BalloonAnchor.CameraButton -> {
                        showBalloonTop(binding.buttonCamera, it.message)
                    }
                    else -> {
                        hideBalloon()
                    }
                }
            }
            binding.list.adapter = InspectionSlipAdapter(
                lifecycleOwner = this,
                items = vm.items
            )
            binding.buttonCamera.setOnClickListener {
                GmsBarcodeScanning.getClient(requireContext()).startScan()
                    .addOnSuccessListener {
                        // A successful scan with no raw value is ignored.
                        it.rawValue?.let { vm.onBarCodeScan(it) }
                    }.addOnFailureListener {
                        // Any scanner failure shows an error dialog through the tutor's navi
                        // instead of reaching the view model.
                        vm.tutor.navi.showErrorDialog("バーコードを読み取れませんでした。")
                    }
            }
            vm.selectedIndex.observe(viewLifecycleOwner) {
                // A null or negative index, such as -1, leaves the scroll position unchanged.
                if (it != null && it >= 0) {
                    binding.list.scrollToPosition(it)
                }
            }
        }
    }

    override fun onBarCodeScan(barCode: String) {
        vm.onBarCodeScan(barCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it holding the old view
        // hierarchy.
        binding = null
    }
}
