/*
 * Named loggers that pass every message, together with their name, to one process-wide
 * QILoggerOutput set through setOutput. Messages are dropped while no output is set, and again
 * after it is set back to null. Each call to getLogger creates a new instance.
 */
package com.zenvito.reddy.util.logger;

public class QILogger {

	private static QILoggerOutput output;

	public static void setOutput(QILoggerOutput loggerOutput) {
		output = loggerOutput;
	}

	private QILogger() {
	}
	
	private QILogger(String name) {
		this.name = name;
	}

	public static QILogger getLogger(String name) {
		return new QILogger(name);
	}

	public void info(String msg) {
		if (output != null)
			output.info(getName(), msg);
	}

	public void warn(String msg) {
		if (output != null)
			output.warn(getName(), msg);
	}

	public void debug(String msg) {
		if (output != null)
			output.debug(getName(), msg);
	}

	public void warn(Throwable th, String msg) {
		if (output != null)
			output.warn(getName(), th, msg);
	}

	private String name;

	public String getName() {
		return name;
	}
}
