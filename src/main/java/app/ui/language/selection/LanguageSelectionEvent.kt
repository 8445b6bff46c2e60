/*
 * The two outcomes the fragment handles: Dismiss closes the dialog, and Complete restarts into
 * MainActivity.
 */
package app.ui.language.selection

import app.event.Event2

sealed class LanguageSelectionEvent : Event2(){

    class Dismiss : LanguageSelectionEvent()

    class Complete : LanguageSelectionEvent()

}
