/*
 * Maps ABRepositoryImpl to ABRepository through an abstract method that takes the implementation
 * and returns the interface.
 */
package com.taltarix.cashbook.data.entities.ab.di

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository
import com.taltarix.cashbook.data.entities.ab.repository.ABRepositoryImpl

abstract class ABRepoModule {

    abstract fun bindABRepository(abRepositoryImpl: ABRepositoryImpl): ABRepository
}
