/*
 * Bottom-sheet base with the same inflate-then-bind order as BindingFragment, but the layout id
 * comes from the constructor. It adds a runtime-permission check. It also adds a navigate wrapper
 * that reports navigation failures to Crashlytics instead of throwing them.
 */
package app.ui.base

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class NavigatingBindingFragment(val layoutId: Int) : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        bindLayout(binding)
        binding?.lifecycleOwner = viewLifecycleOwner
        initViews()
    }

    abstract fun bindLayout(binding: ViewDataBinding?)
    abstract fun initViews()
    fun hasPermission(permission: String): Boolean {
        // Below API 23 there are no runtime permissions, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activity = activity
            // Returns false when the fragment has no activity or the permission is not granted.
            if (activity == null || activity.checkSelfPermission(permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Wrapper around the [NavController.navigate] which is able to catch exceptions rendered by the navigator.
     *
     * @param directions direction to navigate to.
     */
    fun navigate(directions: NavDirections) {
        try {
            findNavController().navigate(directions)
        } catch (throwable: Exception) {
            // Errors from navigation are recorded and swallowed, for example a missing
            // NavController or an action unknown at the current destination. The screen then stays
            // where it is.
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
