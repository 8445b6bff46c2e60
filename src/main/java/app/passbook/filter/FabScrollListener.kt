/*
 * Shrinks the add button while the content scrolls down and extends it while scrolling up, and
 * leaves it alone when the vertical position is unchanged.
 */
package app.passbook.filter

import android.view.View
import app.databinding.PassbookBinding5 as PassbookContentBinding

class FabScrollListener(private val binding: PassbookContentBinding) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val difference = scrollY - oldScrollY

        if (difference > 0)
            binding.addButton.shrink()
         else if (difference < 0)
            binding.addButton.extend()
    }
}
