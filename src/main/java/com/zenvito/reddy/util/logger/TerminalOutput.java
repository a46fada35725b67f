/*
 * Writes all levels to standard output without a level marker and without the logger name.
 */
package com.zenvito.reddy.util.logger;

public class TerminalOutput implements QILoggerOutput {

    @Override
    public void info(String loggerName, String msg) {
        System.out.println(msg);
    }

    @Override
    public void warn(String loggerName, String msg) {
        System.out.println(msg);
    }

    @Override
    public void debug(String loggerName, String msg) {
        System.out.println(msg);
    }

    @Override
    public void warn(String loggerName, Throwable th, String msg) {
        // The stack trace goes to standard error before the message goes to standard output, so
        // the two may interleave; a null throwable throws NullPointerException.
        th.printStackTrace();
        System.out.println(msg);
    }
}
