/*
 * Dialog-fragment base that inflates getLayoutId() as a plain view. Once the view exists, it
 * attaches a data binding to that view and passes it to bindLayout. It then sets the binding's
 * lifecycle owner to the view lifecycle and calls initViews last.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment : androidx.fragment.app.DialogFragment() {

    @LayoutRes
abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the binding of the inflated layout (inflation alone leaves none on the view).
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        // Subclasses receive the binding before lifecycleOwner is set, and the value is nullable.
        bindLayout(binding)
        binding?.lifecycleOwner = viewLifecycleOwner
        // Runs after binding setup, so views and the binding are ready here.
        initViews()
    }

    abstract fun bindLayout(binding: ViewDataBinding?)

    abstract fun initViews()
}
