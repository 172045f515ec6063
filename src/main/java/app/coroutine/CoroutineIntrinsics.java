/*
 * Static forwarders that let Java code create, intercept and start coroutines and read the
 * suspension marker. Each method hands its arguments unchanged to PlatformIntrinsics or
 * SuspensionIntrinsics and returns what comes back, with no state or checks of its own.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Abstract and made only of static members, so it is used through its methods and never
 * instantiated.
 */
public abstract class CoroutineIntrinsics extends SuspensionIntrinsics{
    public static Continuation createState(Function2 creator, Object receiver,  Continuation  completion){
        return PlatformIntrinsics.createUnintercepted(creator, receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation){
        return PlatformIntrinsics.interceptContinuation(continuation);
    }

    public static Object invokeSuspend(Function3 block,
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
