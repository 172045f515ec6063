package app.coroutine;

import continuation.Continuation;
import functions.SuspendFunction;
import functions.SuspendFunctionWithParam;

/**
 * Each method only forwards its arguments to PlatformIntrinsics or SuspensionIntrinsics and adds
 * no checks, so null handling is theirs.
 */
public abstract class CoroutineIntrinsics extends SuspensionIntrinsics{
    public static Continuation createState(SuspendFunction creator, Object receiver,  Continuation  completion){
        return PlatformIntrinsics.createUnintercepted(creator, receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation){
        return PlatformIntrinsics.interceptContinuation(continuation);
    }

    public static Object invokeSuspend(SuspendFunctionWithParam block,
                                       Object receiver,
                                       Object param,
                                       Continuation completion
    ){
        return PlatformIntrinsics.startUnintercepted(block, receiver, param, completion);
    }

    public static Object getSuspendedMarker() {
        return SuspensionIntrinsics.suspendedMarker();
    }
}
