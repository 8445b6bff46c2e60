/*
 * Holds a switch's fixed colours and click callback, and exposes LiveData that views can observe
 * for text, background, icon and stroke colours. updateStatus records the tint and status, then
 * swaps the colours between states. On uses the tint as background and strokeColor as outline,
 * while Off reverses them.
 */
package app.hilt.transaction.add

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData

class SwitchStyleHolder(@JvmField val onColor: Int,
                        @JvmField val strokeColor: ColorStateList?,
                        @JvmField val offColor: Int,
                        @JvmField val onButtonClick: (SwitchStatus) -> Unit) {

    @JvmField val textColorState = MutableLiveData<Int>()
    @JvmField val backgroundColorState = MutableLiveData<ColorStateList>()
    @JvmField val iconTintState = MutableLiveData<Int>()
    @JvmField val strokeColorState = MutableLiveData<ColorStateList>()
    @JvmField var status:SwitchStatus? = null
    @JvmField var tint: ColorStateList? = null

    fun updateStatus(tint: ColorStateList?, status: SwitchStatus) {
        this.tint = tint
        this.status = status
        // Both branches need tint and strokeColor non-null or the !! throws. Assigning value means
        // the call must run on the main thread.
        when(status) {
            is SwitchStatus.On -> {
                textColorState.value = onColor
                backgroundColorState.value = tint!!
                iconTintState.value = offColor
                strokeColorState.value = strokeColor!!
            }
            is SwitchStatus.Off -> {
                textColorState.value = offColor
                backgroundColorState.value = strokeColor!!
                iconTintState.value = onColor
                strokeColorState.value = tint!!
            }
        }
    }
}
