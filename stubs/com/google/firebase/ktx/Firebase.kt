// Stand-in for Firebase KTX (the Firebase receiver object): not the real library.
package com.google.firebase.ktx

object Firebase
