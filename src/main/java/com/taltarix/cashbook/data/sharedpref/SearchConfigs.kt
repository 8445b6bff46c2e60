/*
 * Contract for two persisted search hints.
 */
package com.taltarix.cashbook.data.sharedpref

interface SearchConfigs {

    var lastSeenHintAnimationDate: String
    var userClickedOnSearch: Boolean
}
