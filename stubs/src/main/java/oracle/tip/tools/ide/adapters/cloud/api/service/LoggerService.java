/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.service;

/** The host's log; this stand-in prints to standard error. */
public interface LoggerService {
    enum Level { INFO, WARNING }

    void log(Level level, String message);

    default void logWarning(String message) {
        log(Level.WARNING, message);
    }

    default void logInfo(String message) {
        log(Level.INFO, message);
    }
}
