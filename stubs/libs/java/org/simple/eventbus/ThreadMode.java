// Stand-in for AndroidEventBus's ThreadMode (stubs/libs): where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread. */
    MAIN,
    /** At once, on the posting thread. */
    POST,
    /** On a new background thread. */
    ASYNC
}
