package packagedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ScreenUiBinder
import app.base.BaseFragment

/**
 * Shows one gig package: its name and description, delivery time, price and delivery date. The
 * labels follow the app language through ScreenUiBinder.
 */
class PackageDetailsFragment : BaseFragment() {

    private lateinit var binding: PackageDetailsBinding
    private val localeBinder = ScreenUiBinder(this)

    fun getBinding(): PackageDetailsBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PackageDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localeBinder.register()
    }
}
