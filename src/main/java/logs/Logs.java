package logs;

import logging.LogTree;

/** Holds the log tree that the coroutine error handlers read before they log. */
public final class Logs {
    public static final LogTree tree = new LogTree();

    private Logs() {
    }
}
