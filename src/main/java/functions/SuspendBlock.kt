package functions

import kotlin.coroutines.Continuation

// A suspend function of one receiver, as its compiled form takes it: receiver, then continuation.
typealias SuspendBlock = Function2<Any?, Continuation<Any?>, Any?>
