package app.hilt.transaction.add

import android.content.res.ColorStateList
import i.r.v_2

class SwitchStyleHolder(private val onColor: Int,
                        private val strokeColor: ColorStateList?,
                        private val offColor: Int,
                        private val onButtonClick: (SwitchStatus) -> Unit) {

    val textColorState = v_2<Int>()
    val backgroundColorState = v_2<ColorStateList>()
    val iconTintState = v_2<Int>()
    val strokeColorState = v_2<ColorStateList>()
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
