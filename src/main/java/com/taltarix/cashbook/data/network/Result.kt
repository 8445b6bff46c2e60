package com.taltarix.cashbook.data.network

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {

    /**
     * The when has no else because the subclasses are sealed, so a new subclass needs a branch
     * here.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            // Loading is a singleton object, so it is matched by equality rather than by is.
            Loading -> "Loading"
        }
    }

    data class Success<T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    object Loading : Result<Nothing>()

}
