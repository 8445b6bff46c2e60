/*
 * Declares the Dagger binding that supplies CFirebaseAuthService wherever FirebaseAuthService is
 * injected.
 */
package com.taltarix.cashbook.ui.authentication.services.di

import com.taltarix.cashbook.ui.authentication.services.firebase.CFirebaseAuthService
import com.taltarix.cashbook.ui.authentication.services.firebase.FirebaseAuthService
import dagger.Binds
import dagger.Module

@Suppress("unused")
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun firebaseAuthService(cFirebaseAuthService: CFirebaseAuthService): FirebaseAuthService

}
