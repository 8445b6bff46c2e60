package fragment.hilt.editprofile

import app.event.Event2

/**
 * Undo pairs a string resource title with the action that reverts the change.
 */
sealed class UndoAction : Event2() {
    data class Undo(val title: Int, val toastAction: app.di.main.UndoAction) : UndoAction()
    class NoUndo : UndoAction()
    /** The photo was tapped: the screen opens the photo chooser. */
    class PickImage : UndoAction()
}
