package com.taltarix.kytesdk.model;

import gc.b_2;

/**
 * Each slot has no initializer, so it stays null until assigned.
 */
public class Field {

    @b_2("amount")
    public FieldSubItem amount;

    @b_2("balance")
    public FieldSubItem balance;

    @b_2("date")
    public FieldSubItem date;

    @b_2("from")
    public FieldSubItem from;

    @b_2("pan")
    public FieldSubItem pan;

    @b_2("towards")
    public FieldSubItem towards;
}
