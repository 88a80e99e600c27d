package logging;

import app.log.Logger;

/** The logger that log calls read before they log. */
public final class LogHolder {
    public static final Logger logger = new Logger();

    private LogHolder() {
    }
}
