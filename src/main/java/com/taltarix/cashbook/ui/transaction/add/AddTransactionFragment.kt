/*
 * Runs the screen for entering or changing a cashbook transaction: it builds an on-screen
 * calculator keypad for the amount, wires focus and text listeners, and copies navigation
 * arguments into the shared view model. Navigation arguments and the view model are set up in
 * onViewCreated, and the view model then reports back through addEvents, which onViewReady
 * observes. Those events open the image picker, date picker, review flow or speech recognizer, or
 * refresh the attachment list. Picked images come back through a fragment result and recognized
 * speech through an activity result launcher. Both feed the view model, so all state lives there
 * rather than in the fragment.
 */
package com.taltarix.cashbook.ui.transaction.add

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.main.MainActivity
import com.taltarix.cashbook.ui.main.MainViewModel
import com.taltarix.cashbook.utils.ExceptionLoggerUtil

import app.hilt.transaction.add.AddTransactionFragmentBase
import app.hilt.transaction.add.AddTransactionEvent
import app.hilt.transaction.add.AddTransactionFragmentArgs
import app.hilt.transaction.add.AttachmentRemoveConfirm
import app.hilt.transaction.add.PickedDateHandler
import app.hilt.transaction.add.FocusRunnable
import app.hilt.transaction.add.AmountObserver
import app.hilt.transaction.add.ReviewFlowListener
import app.hilt.transaction.add.ReviewFlowCompleteListener
import app.calculator.CalculatorAdapter
import app.calculator.CalculatorButton
import app.calculator.CalculatorStateObserver
import app.calculator.AmountFocusListener
import app.calculator.DetailsFocusListener
import app.calculator.ItemClickInvoker
import app.calculator.MemoryAdapter
import app.attachments.adapter.AttachmentAdapter
import app.databinding.AddTransactionBinding
import app.util.DateUtils
import com.taltarix.cashbook.ui.utils.extensions.showDialogFragment
import app.di.main.NavigationEvent
import app.ui.base.BaseViewModel
import app.tracking.AnalyticsEvent
import app.event.EventObserver
import app.imageselection.ImageSelectionFragment
import app.di.main.UndoAction

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.launch

class AddTransactionFragment :
    AddTransactionFragmentBase(R.layout.fragment_add_transaction) {

    companion object {
        const val speechRequestCode = 0
    }

    /**
     * Scoped to this fragment, so it outlives view recreation; this is why onViewCreated must
     * reset the mediator source before adding it again.
     */
    override val viewModel: AddTransactionViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Assigned in configureBinding, and read by onResume and onViewCreated, so configureBinding
     * has to run before either of them.
     */
    lateinit var binding: AddTransactionBinding
    /**
     * Holds the isOut navigation argument, which onViewCreated copies to viewModel.isOut and which
     * picks the in or out colours.
     */
    private var isEditMode: Boolean = false
    private var transactionId: String = ""
    private var transactionDate: String? = null

    private lateinit var attachmentAdapter: AttachmentAdapter

    /**
     * Registered as a property because activity result launchers must be registered before the
     * fragment is started; a launcher created later, inside an event handler, would throw.
     */
    private val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Only the first, top-ranked recognition result is passed on, and an empty result list
            // sends nothing at all.
            Activity.RESULT_OK -> {
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let {
                    if (it.isNotEmpty()) {
                        viewModel.onSpeechResult(it[0])
                    }
                }
            }
            // A cancel sends null so the view model can clear any pending speech state; result
            // codes other than OK and CANCELED are ignored.
            Activity.RESULT_CANCELED -> {
                viewModel.onSpeechResult(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one passed to ImageSelectionFragment.newInstance in onViewReady,
        // or picked images never arrive here.
        setFragmentResultListener("AddTransactionImagePicker") { _, bundle ->
            bundle.getString("ImageUri")?.let { imageUri ->
                val attachmentCount = viewModel.attachmentCount
                // Caps attachments at four: with four already counted the new URI is dropped; with
                // three it is added and the count becomes four.
                if (attachmentCount.value != null && attachmentCount.value == 4) return@let
                viewModel.attachmentState.list?.add(imageUri)
                viewModel.attachmentCount.value =
                    viewModel.attachmentState.list?.size
                // Flags that an attachment still needs uploading; the event below makes
                // onViewReady push the new list into attachmentAdapter.
                viewModel.attachmentsUploadPending = 1
                viewModel.addEvents.value =
                    AddTransactionEvent.OnAttachmentChange(viewModel.attachmentState.list ?: arrayListOf())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The description focus has to be read before the clears below, because the flag tells
        // FocusRunnable which field to refocus after the 300 ms delay.
        val shouldFocus = binding.descriptionInput.hasFocus()
        binding.amountInput.clearFocus()
        binding.descriptionInput.clearFocus()
        val runnable = FocusRunnable(this, shouldFocus)
        Handler(Looper.getMainLooper()).postDelayed(runnable, 300)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val photoClick = AttachmentRemoveConfirm(this)

        // Starts with an empty list; attachments are filled in later by OnAttachmentChange events.
        // AttachmentRemoveConfirm receives each photo click.
        attachmentAdapter =
            AttachmentAdapter(arrayListOf(), true, false, photoClick)
        binding.tagList.adapter = attachmentAdapter

        val amountContainer = binding.contentLayout

        val localizeNumbers = viewModel.localizeNumbers
        // Shared between the calculator adapter and CalculatorStateObserver, so state changes can
        // update the keypad without rebuilding the button list.
        val acObservable = ObservableBoolean(false)

        // Add/Edit transaction calculator
        val rvCalculator = binding.suggestionList
        rvCalculator.adapter = CalculatorAdapter(
            requireContext(),
            acObservable,
            ItemClickInvoker(viewModel.calculatorViewModel)
        ).apply {
            // Buttons are added in reading order, four per row: C, M+, M–, X, then rows 7-8-9-÷,%,
            // 4-5-6-×, 1-2-3-–, and 0-.-=-+. That gives 20 buttons in total.
            val listOfButtons = ArrayList<CalculatorButton>()
            listOfButtons.add(CalculatorButton("C", R.color.calculatorBg, 3))
            listOfButtons.add(CalculatorButton("M+", R.color.calculatorBg))
            // The label uses an en dash; the extra argument supplies a plain hyphen alongside it,
            // as the minus key below also does.
            listOfButtons.add(CalculatorButton("M–", R.color.calculatorBg, 1, "M-"))
            listOfButtons.add(CalculatorButton("X", R.color.calculatorBg, 5))
            // Each digit keeps its ASCII value as the first argument; when localizeNumbers is set,
            // only the displayed text goes through the default locale's NumberFormat.
            listOfButtons.add(
                CalculatorButton(
                    "7", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(7)}" else "7"
                )
            )
            listOfButtons.add(
                CalculatorButton(
                    "8", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(8)}" else "8"
                )
            )
            listOfButtons.add(
                CalculatorButton(
                    "9", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(9)}" else "9"
                )
            )
            listOfButtons.add(CalculatorButton("÷,%", R.color.calculatorBg, 2))
            listOfButtons.add(
                CalculatorButton(
                    "4", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(4)}" else "4"
                )
            )
            listOfButtons.add(
                CalculatorButton(
                    "5", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(5)}" else "5"
                )
            )
            listOfButtons.add(
                CalculatorButton(
                    "6", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(6)}" else "6"
                )
            )
            listOfButtons.add(CalculatorButton("×", R.color.calculatorBg))
            listOfButtons.add(
                CalculatorButton(
                    "1", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(1)}" else "1"
                )
            )
            listOfButtons.add(
                CalculatorButton(
                    "2", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(2)}" else "2"
                )
            )
            listOfButtons.add(
                CalculatorButton(
                    "3", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(3)}" else "3"
                )
            )
            listOfButtons.add(CalculatorButton("–", R.color.colorPrimary, 4, "-"))
            listOfButtons.add(
                CalculatorButton(
                    "0", R.color.white,
                    displayed = if (localizeNumbers) "${NumberFormat.getInstance().format(0)}" else "0"
                )
            )
            listOfButtons.add(CalculatorButton(".", R.color.white))
            listOfButtons.add(CalculatorButton("=", R.color.white))
            listOfButtons.add(CalculatorButton("+", R.color.colorPrimary, 4))
            // Replaces any earlier contents, so the keypad holds exactly these buttons after each
            // view creation.
            items.clear()
            if (listOfButtons.isNotEmpty()) items.addAll(listOfButtons)
            notifyDataSetChanged()
        }

        // Add/Edit transaction calculator memory
        val rvMemory = binding.itemList
        rvMemory.adapter = MemoryAdapter()
        rvMemory.layoutManager = LinearLayoutManager(context)

        // Live data observer for calculator
        viewModel.calculatorViewModel.state.observe(
            viewLifecycleOwner,
            CalculatorStateObserver<Any>(
                rvMemory,
                rvMemory.adapter as MemoryAdapter,
                acObservable
            )
        )

        // Amount focus change listener
        val amountEt = binding.amountInput
        val detailsEt = binding.descriptionInput
        // The amount is typed on the calculator keypad, so focusing the field must not raise the
        // system keyboard.
        amountEt.showSoftInputOnFocus = false

        // Both focus listeners get the calculator list and content layout so they can switch the
        // keypad on for the amount and off for the description.
        amountEt.onFocusChangeListener = AmountFocusListener(
            this,
            detailsEt,
            rvCalculator,
            amountContainer,
            binding.amountLayout,
            binding.saveText
        )

        // Details focus change listener
        detailsEt.onFocusChangeListener = DetailsFocusListener(
            this,
            binding.amountLayout,
            detailsEt,
            rvCalculator,
            amountContainer
        )

        // View model properties
        arguments?.let {
            // Each fromBundle call parses the same bundle again; the three values are independent
            // reads of one argument set.
            isEditMode = AddTransactionFragmentArgs.fromBundle(it).isOut
            transactionId = AddTransactionFragmentArgs.fromBundle(it).entryId
            transactionDate = AddTransactionFragmentArgs.fromBundle(it).date
            // A missing or empty date argument is replaced with today's date as yyyy-MM-dd in UTC,
            // so the view model always receives a date string.
            if (transactionDate == null || transactionDate.isNullOrEmpty()) {
                // Fall back to today's date in UTC
                val date = Date()
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val timeZone = "Etc/UTC"
                format.timeZone = TimeZone.getTimeZone(timeZone)
                transactionDate = format.format(date)
            }
        }
        val id = transactionId
        viewModel.isOut = isEditMode
        // An empty entry id marks a new transaction; any other id is loaded below.
        viewModel.isNewEntry = id.isEmpty()
        transactionDate?.let { viewModel.date.value = it }
        // MediatorLiveData.addSource throws if the same source is already registered with a
        // different observer. Removing it first lets onViewCreated run again on a recreated view
        // while the view model keeps its mediator.
        viewModel.mediator.removeSource(viewModel.calculatorViewModel.state)
        viewModel.mediator.addSource(
            viewModel.calculatorViewModel.state,
            AmountObserver(viewModel)
        )
        if (viewModel.isOut) {
            viewModel.amountColor.value = R.color.transactionOut
        } else {
            viewModel.amountColor.value = R.color.transactionIn
        }
        // The header colour is the in colour when isOut is false, and the out colour otherwise,
        // matching amountColor set just above.
        viewModel.headerState.update(
            ContextCompat.getColor(
                viewModel.appContext,
                if (!viewModel.isOut) R.color.transactionIn else R.color.transactionOut
            ),
            viewModel.headerTitle()
        )
        // Existing entries are loaded by their id
        if (!viewModel.isNewEntry) {
            // Launched in the view model's scope, so the load keeps running if the view is torn
            // down during a rotation.
            viewModel.viewModelScope.launch {
                viewModel.loadEntry(id)
            }
        }
    }

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as AddTransactionBinding).also {
            // Gives the layout's data-binding expressions access to the view model before the view
            // is shown.
            it.setViewModel(viewModel)
            binding = it
        }
    }

    override fun onViewReady() {
        viewModel.addEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                // EventObserver delivers each event once, so a re-observed view does not reopen a
                // dialog or relaunch the recognizer.
                when (it) {
                    is AddTransactionEvent.ResetEvent -> {
                        // The request key ties the picker's result to the listener registered in
                        // onCreate.
                        showDialogFragment(ImageSelectionFragment.newInstance("AddTransactionImagePicker", getString(R.string.add_transaction_image_selection_title), false))
                    }
                    is AddTransactionEvent.OnAttachmentChange -> {
                        // Refreshes the attachment row whenever the view model's list changes,
                        // including after a picked image is added in onCreate.
                        attachmentAdapter.setAttachments(it.list)
                    }
                    is AddTransactionEvent.OpenCalendar -> {
                        // The date chosen in the picker goes to PickedDateHandler.
                        // cancelable = false stops the dialog closing without a choice.
                        showDatePicker(
                            DateUtils.formatCurrentDate(),
                            it.date,
                            showRemove = false
                        ) { date -> date?.let(PickedDateHandler(this)) }
                    }
                    is AddTransactionEvent.EntryLoadedEvent -> {
                        (activity as? MainActivity)?.showToastWithAction(
                            R.string.entry_updated,
                            R.string.undo,
                            UndoAction.UndoEntryUpdate(it.oldTransaction)
                        )
                    }
                    is AddTransactionEvent.DismissEvent -> {
                        // The review flow is requested, and its completion is handed to
                        // ReviewFlowListener, which gets the manager and activity needed to launch
                        // the review.
                        val activity = requireActivity()
                        val manager = ReviewManagerFactory.create(activity)
                        val request = manager.requestReviewFlow()
                        request.addOnCompleteListener(
                            ReviewFlowListener(manager, activity, ReviewFlowCompleteListener(viewModel))
                        )
                    }
                    is AddTransactionEvent.CloseEvent -> {
                        try {
                            // Asks for free-form recognition in the device's default language;
                            // results return through speechLauncher.
                            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                                .apply {
                                    putExtra(
                                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                    )
                                    putExtra(
                                        RecognizerIntent.EXTRA_LANGUAGE,
                                        Locale.getDefault().toLanguageTag()
                                    )
                                }
                            speechLauncher.launch(intent)
                        } catch (activityException: ActivityNotFoundException) {
                            // A device without a speech recognizer is only recorded in
                            // Crashlytics; the user sees no error, and no result reaches the view
                            // model.
                            FirebaseCrashlytics.getInstance().recordException(
                                ExceptionLoggerUtil.SpeechRecognitionNoActivity()
                            )
                        }
                    }
                }
            }
        )

        // Only Navigate events are acted on; any other navigation event type is ignored here.
        mainViewModel.navigationEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                (it as? NavigationEvent.Navigate)?.let { nav -> navigateTo(nav.destination.graph) }
            }
        )

        binding.descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Tracks edits after a speech result. The first change after speech sets
                // speechDeletePending, and the next change is checked as a possible undo of the
                // dictated text. Once that check runs, both flags are cleared.
                if (viewModel.speechDeletePending || !viewModel.speechPending) {
                    // Deleting the last character: in "abc", start 2 with count 1 and after 0
                    // gives length 3 == start + 1.
                    val oneCharacterChange = count == 1 && s?.length == start + 1 && after == 0
                    // Replacing the whole text with one character less: in "abc", start 0 with
                    // count 3 and after 2 gives 2 + 1 == 3.
                    val voiceChange =
                        s?.length == count && start == 0 && after + 1 == s?.length
                    val deleteVoiceRecognition = oneCharacterChange || voiceChange
                    if (deleteVoiceRecognition && viewModel.speechDeletePending) {
                        // Counted only when the checked edit came straight after speech input, so
                        // ordinary typing never records this event.
                        viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SpeechRecognitionDeleted)
                    }
                    viewModel.speechDeletePending = false
                    viewModel.speechPending = false
                } else {
                    viewModel.speechDeletePending = true
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }
}
