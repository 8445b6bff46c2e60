/*
 * Each subclass fixes one navigation action into the cashbook PIN-entry screen, and each is built
 * with the same argument 4. The action is exposed as plain NavDirections through graph, so code
 * holding a NavigationEvent.Navigate can navigate without knowing the concrete action type.
 */
package app.di.main

import androidx.navigation.NavDirections
import app.hilt.container.ActionHomeContainerFragmentToEnterCashbookPinFragment
import app.hilt.transaction.add.ActionAddTransactionFragmentToEnterCashbookPinFragment
import app.navigation.lock.EnterCashbookPinAction
import settings.nav.ActionSettingsFragmentToEnterCashbookPinFragment

sealed class NavGraphDestination(val graph: NavDirections) {
    class HomeGraph : NavGraphDestination(
        ActionHomeContainerFragmentToEnterCashbookPinFragment(4)
    )

    class ReportsGraph : NavGraphDestination(
        ActionAddTransactionFragmentToEnterCashbookPinFragment(4)
    )

    class ProfileGraph : NavGraphDestination(
        EnterCashbookPinAction(4)
    )

    class SyncGraph : NavGraphDestination(
        ActionSettingsFragmentToEnterCashbookPinFragment(4)
    )
}
