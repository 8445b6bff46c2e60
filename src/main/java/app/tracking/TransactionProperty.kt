/*
 * Names the property keys describing a transaction in analytics event data, as strings.
 */
package app.tracking

enum class TransactionProperty(val value: String) {
    Date("date"),
    IsFromPast("is_from_past"),
    FlowType("flow_type"),
    Amount("amount"),
    Description("description"),
    IsAttachmentExist("is_attachment_exist"),
    PaymentMode("payment_mode")
    ;
}
