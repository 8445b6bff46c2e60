/*
 * Shows the language list as a dialog sized to 95% of the screen width and handles the view
 * model's events. bindLayout stores the binding and attaches the view model. onViewCreated logs a
 * view event and builds the grid, whose cell layout and column count both depend on how many
 * languages there are. initViews observes events: Complete finishes the host activity, opens
 * MainActivity and sends a widget broadcast, while Dismiss logs the dismissal and closes the
 * dialog. show adds a new instance through a caller's parent fragment manager.
 */
package app.ui.language.selection

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.component.LocaleContextHelper
import app.event.EventObserver
import com.taltarix.cashbook.R
import app.databinding.FragmentLanguageSelectionBinding
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel
import com.taltarix.cashbook.ui.main.MainActivity
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import org.json.JSONObject

class LanguageSelectionFragment : HiltBaseFragment() {

    override fun getLayoutId(): Int =R.layout.fragment_language_selection

    private val viewModel by viewModels<LanguageSelectionViewModel>()

    /**
     * Assigned in bindLayout and read in onViewCreated, so bindLayout must run first or the
     * lateinit access throws.
     */
    private lateinit var binding : FragmentLanguageSelectionBinding

    private lateinit var adapter: LanguageAdapter

    /**
     * The width is applied on every resume as well as after the first layout pass posted in
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        adjustDialogWidth()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val properties = JSONObject()
        // screen_name records whether the list was opened by a logged-in user (Settings) or before
        // login (WalkThrough).
        if (viewModel.userRepository.isUserLoggedIn()) {
            properties.put("screen_name", "Settings")
        } else {
            properties.put("screen_name", "WalkThrough")
        }
        viewModel.analytics.sendEvent("CBAppLanguageView", properties)
        // fewer than five languages are shown in a single column
        adapter = LanguageAdapter(viewModel.languages, viewModel,if(viewModel.languages.size<5){
            LanguageGridSize.Large
        }else{
            LanguageGridSize.Small
        })

        with(binding.recyclerView) {
            adapter = this@LanguageSelectionFragment.adapter
            // This repeats the adapter's size check so the span count matches the inflated cell
            // layout. For example, 4 languages give Large with 1 column, and 5 give Small with 2.
            // Changing one threshold without the other would mismatch cells and columns.
            layoutManager = GridLayoutManager(requireContext(), if(viewModel.languages.size<5){
                LanguageGridSize.Large.rowCount
            }else{
                LanguageGridSize.Small.rowCount
            })
        }
        // Posting delays the resize until after the card's current layout pass.
        binding.cardView.post {
            adjustDialogWidth()
        }
    }

    override fun bindLayout(viewBinding: ViewDataBinding?) {
        (viewBinding as FragmentLanguageSelectionBinding).also {
            binding = it
            it.setLanguageViewModel(viewModel)
        }
    }

    override fun initViews() {
        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is LanguageSelectionEvent.Complete -> {
                        // Does nothing if the fragment is no longer attached to an activity.
                        activity?.also { activity ->
                            LocaleContextHelper.wrapContextWithLocale(activity)
                            activity.finish()
                            val intent = Intent(activity, MainActivity::class.java)
                            activity.startActivity(intent)
                            val widgetIntent =
                                AddTransactionWidgetProvider.createUpdateIntent(activity)
                            activity.sendBroadcast(widgetIntent)
                        }

                    }
                    is LanguageSelectionEvent.Dismiss ->{
                        viewModel.analytics.sendEvent("CBAppLanguageDismiss")
                        dismiss()
                    }
                }
            }
        )
    }
    /**
     * Sets the window to 95% of the display width with height wrapping the content. For example, a
     * 1080-pixel display gives (1080 * 0.95).toInt() = 1026. When there is no dialog, every call
     * is skipped.
     */
    private fun adjustDialogWidth() {
        val screenSize = Point()
        dialog?.window?.windowManager?.defaultDisplay?.getSize(screenSize)
        dialog?.window?.setLayout((screenSize.x * 0.95).toInt(),  WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

    companion object {

        /**
         * Adds a new instance with no container id, tagged with the caller's canonical class name,
         * which is null for classes that have none. The commit runs asynchronously.
         */
        fun show(fragment: Fragment) {
            fragment.parentFragmentManager.beginTransaction().apply {
                add(LanguageSelectionFragment(), fragment.javaClass.canonicalName)
            }.commit()
        }

    }

}
