package app.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.dialog.DispatchingObserver
import app.orderdetails.OrderDetailsViewModel
import app.ui.layout.OrderQuestionsBinding
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The questions page of the order details pager (app.tabs.MediaPagerAdapter, page 1): the
 * questionnaire answers of the order the pager's host holds. DispatchingObserver kind 12 starts
 * QuestionAnswersLoader on scope once the order is known.
 */
class VideoFragment : BaseFragment() {

    lateinit var binding: OrderQuestionsBinding
    val adapter = QuestionAnswersAdapter()
    @JvmField val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_order_questions, container, false)
        val rvQuestions = view.findViewById<RecyclerView>(R.id.rv_questions)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_questions))
        binding = OrderQuestionsBinding(view as ConstraintLayout, rvQuestions)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvQuestions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuestions.adapter = adapter
        // The pager's host owns the view model, so both pages show the same order.
        val viewModel = ViewModelProvider(requireParentFragment()).get(OrderDetailsViewModel::class.java)
        viewModel.orderLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))
    }

    /** Shows a failed load's message. */
    fun showError(message: String) {
        showToast(message)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
