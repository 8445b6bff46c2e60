package app.hilt.transaction.add

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData

class SwitchStyleHolder(private val onColor: Int,
                        private val strokeColor: ColorStateList?,
                        private val offColor: Int,
                        private val onButtonClick: (SwitchStatus) -> Unit) {

    val textColorState = MutableLiveData<Int>()
    val backgroundColorState = MutableLiveData<ColorStateList>()
    val iconTintState = MutableLiveData<Int>()
    val strokeColorState = MutableLiveData<ColorStateList>()
    var status:SwitchStatus? = null
    var tint: ColorStateList? = null

    /**
     * Off mirrors On: text and icon colours swap, and tint and strokeColor trade the background
     * and stroke slots.
     */
    fun updateStatus(tint: ColorStateList?, status: SwitchStatus) {
        this.tint = tint
        this.status = status
        when(status) {
            is SwitchStatus.On -> {
                textColorState.l(onColor)
                // Both tint and strokeColor must be non-null for either status, or the !! throws.
                backgroundColorState.l(tint!!)
                iconTintState.l(offColor)
                strokeColorState.l(strokeColor!!)
            }
            is SwitchStatus.Off -> {
                textColorState.l(offColor)
                backgroundColorState.l(strokeColor!!)
                iconTintState.l(onColor)
                strokeColorState.l(tint!!)
            }
        }
    }
}
