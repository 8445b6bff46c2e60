package app.ui.authentication.phone.navigation

import android.os.CountDownTimer
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel

class PhoneTimer(
    private val phoneViewModel: PhoneViewModel,
    countDownInterval: Long,
    seconds: Long,
    interval: Long
) : CountDownTimer(seconds, interval) {

    override fun onFinish() {
        // Only reports the timeout while the screen is still waiting for the sent code.
        if (phoneViewModel.phoneState.value is PhoneNavigationAction.CodeSent) {
            // Set before the event is posted, so whoever handles TimerFinished already reads true.
            phoneViewModel.isTimerFinished = true
            phoneViewModel.phoneEvent.postValue(PhoneNavigationAction.TimerFinished())
        }
    }

    /**
     * Ticks are ignored; only completion matters.
     */
    override fun onTick(millisUntilFinished: Long) {}

}
