/*
 * Shows an inspection screen with a data-bound layout, a slip list and a camera button. The view
 * model is built from the navigator and the argument. The camera button opens the ML Kit code
 * scanner, limited to Codabar, and passes each decoded raw value to the view model. Changes to the
 * view model's selected index scroll the list to that slip. onDestroyView removes the click
 * listener, drops the binding and then notifies the view model.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import jp.co.belvaria.haisoapp.databinding.FragmentScreenInspectionBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.InspectionScreenArgument
import jp.co.belvaria.haisoapp.viewmodels.screens.InspectionScreenViewModel
import jp.co.belvaria.haisoapp.views.screens.inspection.InspectionSlipAdapter

class InspectionScreenFragment(navi: Navi, argument: Any?) : AbstractScreenFragment() {
    /**
     * The cast runs when the view model is first created, which happens at b.vm = vm in
     * onCreateView; an argument of any other type throws there.
     */
    override val vm: InspectionScreenViewModel by viewModels { ViewModelFactory { InspectionScreenViewModel(navi, argument as InspectionScreenArgument) } }

    private var binding: FragmentScreenInspectionBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = FragmentScreenInspectionBinding.inflate(inflater, container, false)
        b.lifecycleOwner = this.viewLifecycleOwner
        b.vm = vm
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()
        binding?.let { binding ->
            binding.list.adapter = InspectionSlipAdapter(this, vm.items)
            binding.buttonCamera.setOnClickListener {
                val options = GmsBarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_CODABAR)
                    .build()
                GmsBarcodeScanning.getClient(requireContext(), options)
                    .startScan()
                    .addOnSuccessListener { barcode ->
                        barcode.rawValue?.let {
                            vm.onBarCodeScan(it)
                        }
                    }
                    .addOnFailureListener {
                        // A failed or unreadable scan shows an error dialog and does not reach the
                        // view model.
                        vm.navi.showErrorDialog("バーコードを読み取れませんでした。")
                    }

            }
            // Keep the selected slip visible in the list
            vm.selectedIndex.observe(viewLifecycleOwner) {
                // Null or a negative index, for example -1, means nothing is selected, so the list
                // does not scroll.
                if (null != it && 0 <= it) {
                    binding.list.scrollToPosition(it)
                }
            }
        }
    }
    override fun onDestroyView() {
        // The listener is removed while the binding is still reachable, just before it is set to
        // null.
        binding?.buttonCamera?.setOnClickListener(null)
        binding = null
        vm.onDestroyView()
        super.onDestroyView()
    }
}
