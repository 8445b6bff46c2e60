/*
 * Holds an Android Context and SharedPreferencesHelper, exposing both as a ContextProvider.
 */
package app.auth.context

import android.content.Context
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper

class ContextHolder(val context: Context, val sharedPreferencesHelper: SharedPreferencesHelper) : ContextProvider
