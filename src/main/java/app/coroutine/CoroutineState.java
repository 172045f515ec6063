package app.coroutine;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum CoroutineState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED;

    /**
     * Built from values(), so entry order follows the declaration order above.
     */
    private static final EnumEntryList states = EnumEntryLists.create(values());
}
