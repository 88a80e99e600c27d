package app.logging;

import app.log.Logger;

/** The logger that the login's log calls read before they log. */
public final class LoggerHolder {
    public static final Logger logger = new Logger();

    private LoggerHolder() {
    }
}
