package com.taltarix.kytesdk.model;

/**
 * An item a passbook processor makes from a message, e.g. a bank {@link Transaction}.
 */
public interface PassbookItem {

    /**
     * Time of the message the item was made from, in milliseconds.
     */
    long getUpdatedAt();
}
