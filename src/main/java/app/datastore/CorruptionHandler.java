/*
 * DataStore corruption handler that recovers nothing: the CorruptionException it is given is
 * rethrown unchanged, so the failed read ends with that exception.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

public final class CorruptionHandler implements androidx.datastore.core.CorruptionHandler{
    @Override
    public Object handleCorruption( final CorruptionException ex,
                     final Continuation continuation) {
        // sneakyThrow never returns; the throw keyword here only satisfies the compiler's need for
        // a return or throw.
        throw sneakyThrow(ex);
    }

    // Rethrows the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; at the
        // call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
