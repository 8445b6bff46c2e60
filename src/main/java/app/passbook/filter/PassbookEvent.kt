/*
 * A closed set of passbook screen events, each built on Event2; some carry data, such as an
 * account id, a date for the reports tab or a toast message.
 */
package app.passbook.filter

import app.event.Event2
import java.util.Date

sealed class PassbookEvent: Event2() {
    class NavigateBack: PassbookEvent()

    class ClearSelection: PassbookEvent()

    class ShowLoading: PassbookEvent()

    class RequestReadSmsPermission: PassbookEvent()

    class OpenAccount(val id: String): PassbookEvent()

    data class NavigateToReportsTab(val date: Date): PassbookEvent()

    data class ShowToast(val message: String): PassbookEvent()
}
