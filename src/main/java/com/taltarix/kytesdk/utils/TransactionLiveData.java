package com.taltarix.kytesdk.utils;

/**
 * Declares an empty class with no members or behaviour.
 */
public class TransactionLiveData {
}
