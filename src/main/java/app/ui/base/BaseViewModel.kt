package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltarix.cashbook.data.user.repository.UserRepository
import com.teldaro.SurveyState
import androidx.lifecycle.MutableLiveData
import java.util.Date

/**
 * BaseViewModel for all the viewmodels used as part of MVVM
 */
open class BaseViewModel(
    open val userRepository: UserRepository? = null
) : ViewModel() {

  // Events
  val mutableEvents = MutableLiveData<UiEvent>()
  /**
   * Exposed read-only; only this class posts events.
   */
  val uiEvents: LiveData<UiEvent> = mutableEvents

  /**
   * The name analytics events are tracked under.
   */
  val screenName: String get() = javaClass.simpleName

  // Loading
  @JvmField val isLoading = MutableLiveData<Boolean>(false)

  /**
   * showRemove defaults to false here, unlike the fragment's string-based showDatePicker.
   */
  fun postDatePicker(
          max: Date? = null,
          current: Date? = null,
          min: Date? = null,
          showRemove: Boolean = false,
          resourceTitle: Int,
          action: ((Date?) -> Unit),
  ) {
    mutableEvents.setValue(UiEvent.ShowDatePicker(
            max = max,
            min = min,
            current = current,
            showRemove = showRemove,
            resourceTitle = resourceTitle,
            action = action
    ))
  }

  val surveyStateListener = { surveyState: SurveyState ->
    when (surveyState) {
      // Only READY posts UiEvent.PresentSurvey, which the fragment handles by presenting the survey. Every
      // other state is ignored.
      SurveyState.READY -> {
        mutableEvents.setValue(UiEvent.PresentSurvey())
      }
      else -> {
      }
    }
  }

  /**
   * This should be posted to send a retry signal to the fragment
   */
  fun postRetry() {
    // Handled by the fragment's retryAction, which navigates up by default.
    mutableEvents.setValue(UiEvent.Dismiss())
  }

  internal fun setPermissionSeen(permission: String) {
    // Does nothing when the view model was built without a UserRepository.
    userRepository?.setHasSeenPermission(permission)
  }

  fun postAlert(
          title: Int? = null,
          titleAttr: String? = "",
          messageResource: Int? = null,
          positiveButtonResource: Int? = null,
          negativeButtonResource: Int? = null,
          positiveButtonClickListener: (() -> Unit)? = null,
          negativeButtonClickListener: (() -> Unit)? = null,
  ) {
    mutableEvents.setValue(
            UiEvent.ShowDialog(
                    title,
                    titleAttr,
                    messageResource,
                    positiveButtonResource,
                    negativeButtonResource,
                    positiveButtonClickListener,
                    negativeButtonClickListener,
            )
    )
  }
}
