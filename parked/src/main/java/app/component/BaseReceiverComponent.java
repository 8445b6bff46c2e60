package app.component;

import r.a.b.a;

/**
 * Declares no members of its own; it only combines the listed interfaces.
 */
public abstract class BaseReceiverComponent implements r.a.a.c.b.d.b, a {

}
