/*
 * Gives each App instance its own error logger and a two-stage data queue. Items are added to a
 * buffer and moved in order to a flushed list. ServiceDispatcher.sendQueuedData reads the flushed
 * list and then clears it.
 */
package app.event.launch;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class App {
    private final Logger logger = new Logger();
    private final Store store = new Store();

    public Logger getLogger() {
        return logger;
    }

    public Store getStore() {
        return store;
    }

    static final class Logger {
        final ErrorLog error = new ErrorLog();
    }

    static final class ErrorLog {
        void log(String message) {
            Log.e("App", message);
        }

        void logWithValue(String message, Object value) {
            // Builds the line by string concatenation, so a null value prints as "null".
            Log.e("App", message + ": " + value);
        }
    }

    public static final class Store {
        private final List<Object> buffered = new ArrayList<>();
        final List<Object> flushed = new ArrayList<>();

        public void add(Object item) {
            buffered.add(item);
        }

        public void flush() {
            flushed.addAll(buffered);
            buffered.clear();
        }
    }
}
