/*
 * Per-row data for an attachment card: its address, a deletable flag and a click action.
 */
package app.attachments.adapter

class AttachmentModel(val url: String, val isDeletable: Boolean, val itemClick: () -> Unit) {

}
