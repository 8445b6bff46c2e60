/*
 * Gives events a mutable handled flag, and names Event2 as an alias of Event.
 */
package app.event

open class Event(name: String = "") {
    var handled = false
}

typealias Event2 = Event
