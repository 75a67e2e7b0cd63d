package app.coroutines;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.Element;

import keys.InterceptorKey;
import util.Intrinsics;

/**
 * Continuation that keeps its own context, by default the completion's, and tracks its intercepted
 * continuation so it can be released.
 */
public abstract class ContinuationWrapper extends BaseContinuation {
    public final CoroutineContext context;
    public transient Continuation intercepted;

    public ContinuationWrapper(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    /**
     * context is null only when completion is null; getContext then fails its null check.
     */
    public ContinuationWrapper(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = getContext();
            int keyId = ContinuationInterceptor.KEY_ID;
            Element element = context.get(InterceptorKey.INSTANCE);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            ((kotlinx.coroutines.internal.c_2) intercepted).m();
        }

        this.intercepted = CompletedContinuation.INSTANCE;
    }


}
