// Stand-in for Firebase's Kotlin entry object (no registry serves Firebase here).
package com.google.firebase.ktx

object Firebase
