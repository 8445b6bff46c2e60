/*
 * Maps the user interfaces to their implementations with @Binds. Injecting UserRemoteDataSource or
 * UserRepository yields the Impl classes, which Hilt must be able to construct itself. These
 * bindings carry no scope of their own.
 */
package com.taltarix.cashbook.data.entities.user.di

import com.taltarix.cashbook.data.entities.user.remote.UserRemoteDataSource
import com.taltarix.cashbook.data.entities.user.remote.UserRemoteDataSourceImpl
import com.taltarix.cashbook.data.entities.user.repository.UserRepository
import com.taltarix.cashbook.data.entities.user.repository.UserRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UserRepoModule {

    @Binds
    abstract fun bindUserRemoteDataSource(userRemoteDataSourceImpl: UserRemoteDataSourceImpl): UserRemoteDataSource

    @Binds
    abstract fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository
}
