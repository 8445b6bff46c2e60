package com.taltarix.cashbook;

/**
 * The app's data-binding field ids, as the DataBinding build step would generate them. The binding
 * classes compare observed-field changes against _all (0, "every field changed"); their variable
 * ids are written as literals in the classes themselves.
 */
public class BR {
  public static final int _all = 0;
}
