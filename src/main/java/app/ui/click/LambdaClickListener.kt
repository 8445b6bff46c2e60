/*
 * Adapts a no-argument lambda into a View click listener and ignores the clicked view.
 */
package app.ui.click

import android.view.View

class LambdaClickListener(private val callback: ()->Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback()
    }
}
