package app.component;

import r.a.a.b.a;

/**
 * Declares no members of its own; it only combines the listed interfaces.
 */
public abstract class BaseFragmentComponent implements a, r.a.a.c.c.a.a_2, r.a.b.a, r.a.a.c.c.b.d {

}
