package app.stateflow

import kotlin.coroutines.Continuation

// Stands for null in StateFlowImpl._state.
internal val NULL = Any()

// Slot states: allocated with no waiter, and an update pending.
internal val NO_WAITER = Any()
internal val RESUMED = Any()

internal val EMPTY_RESUMES = arrayOfNulls<Continuation<Unit>>(0)
