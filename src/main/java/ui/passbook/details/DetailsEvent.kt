/*
 * One-shot events the passbook details view model sends for the details fragment to act on.
 */
package ui.passbook.details

import app.event.Event2
import java.util.Date

sealed class DetailsEvent: Event2() {

  class Dismiss: DetailsEvent()
  class ShowMessage(val message: String): DetailsEvent()
  class SelectDate(val date: Date): DetailsEvent()
  class OpenHome: DetailsEvent()
  class EditEntry(val transactionId: String, val allowEdit: Boolean): DetailsEvent()
}
