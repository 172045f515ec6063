/*
 * Enum of three coroutine resume states, with a privately held entries list.
 */
package app.coroutine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED;

    private static final EnumEntries states = EnumEntriesKt.enumEntries(values());
}
