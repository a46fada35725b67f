/*
 * A sink that receives each message along with the name of the QILogger that produced it.
 */
package com.zenvito.reddy.util.logger;

public interface QILoggerOutput {

    void info(String loggerName, String msg);

    void warn(String loggerName, String msg);

    void warn(String loggerName, Throwable th, String msg);

    void debug(String loggerName, String msg);
}
