// Stand-in for Firebase Analytics KTX: not the real library.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The same one instance as FirebaseAnalytics.getInstance(context). */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.sharedInstance()
