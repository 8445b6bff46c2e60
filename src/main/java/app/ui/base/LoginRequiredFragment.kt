/*
 * Fragment base that needs a logged-in user, checked through the view model's userRepository. When
 * no user is logged in, it finishes the host activity and starts MainActivity, but still creates
 * the view. When a user is logged in, onViewCreated calls the onLoggedIn hook.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.taltarix.cashbook.ui.main.MainActivity

abstract class LoginRequiredFragment(@LayoutRes resource: Int) : BaseFragment(resource) {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!viewModel.userRepository.isUserLoggedIn()) {
            activity?.also {
                it.finish()
                it.startActivity(Intent(it, MainActivity::class.java))

            }
        }
        // The view is inflated even when logged out; onViewCreated then skips onLoggedIn.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.userRepository.isUserLoggedIn()) {
            onLoggedIn()
        }
    }

    /**
     * Read in onCreateView, so subclasses must make it available before the view is created.
     */
    abstract val viewModel: UserViewModel

    open fun onLoggedIn() {

    }
}
