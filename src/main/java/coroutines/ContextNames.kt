package coroutines

typealias Continuation<T> = kotlin.coroutines.Continuation<T>

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
