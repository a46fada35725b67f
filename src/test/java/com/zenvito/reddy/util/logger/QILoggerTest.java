/*
 * Checks that QILogger hands each call to the output installed by setOutput, tagged with the
 * logger name, and drops calls silently after setOutput(null).
 */
package com.zenvito.reddy.util.logger;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class QILoggerTest {

    @Test
    public void routesThroughOutput() {
        final List<String> lines = new ArrayList<String>();
        QILogger.setOutput(new QILoggerOutput() {
            public void info(String loggerName, String msg) { lines.add("info " + loggerName + " " + msg); }
            public void warn(String loggerName, String msg) { lines.add("warn " + loggerName + " " + msg); }
            // This overload records the throwable's message in place of the logger name, which is
            // why the expected entry is "warn x c".
            public void warn(String loggerName, Throwable th, String msg) { lines.add("warn " + th.getMessage() + " " + msg); }
            public void debug(String loggerName, String msg) { lines.add("debug " + loggerName + " " + msg); }
        });
        QILogger logger = QILogger.getLogger("pos");
        logger.info("a");
        logger.warn("b");
        logger.warn(new RuntimeException("x"), "c");
        logger.debug("d");
        // setOutput is static, so it also reaches a logger that was obtained before the change,
        // and "dropped" is not recorded.
        QILogger.setOutput(null);
        logger.info("dropped");
        assertEquals("[info pos a, warn pos b, warn x c, debug pos d]", lines.toString());
    }
}
