/*
 * Static logging and assertion helpers controlled by Flag fields. debugLog and debugVLog pass a
 * message on only when debug output is on, and debugVLog also needs its level not to exceed the
 * verbosity flag. log always writes to the Android log, and also to one shared DebugLogFileWriter
 * created on first use when the file flag is on. Failed assertions print a stack trace and throw
 * only if crash-on-assertions is set.
 */
package com.lorbebex.common.android.utils;

import android.util.AndroidRuntimeException;
import android.util.Log;

public class DebugUtils {

	private static DebugLogFileWriter debugLogFileWriter;

	// flags
	// -----------------------------
	
	public static Flag<Boolean> FLAG_IS_DEBUG_OUTPUT_ENABLED = Flag.setValue(false);
	/**
	 * Flag is immutable, so changing a setting means assigning a new Flag to one of these public
	 * fields.
	 */
	public static Flag<Boolean> FLAG_IS_DEBUG_LOG_FILE_ENABLED = Flag.setValue(false);
	public static Flag<Integer> FLAG_DEBUG_VERBOSITY_LEVEL = Flag.setValue(0);
	
	public static Flag<Boolean> FLAG_CRASH_ON_ASSERTIONS = Flag.setValue(false);
	
	public static void debugLog(String tag, String message) {
		if (FLAG_IS_DEBUG_OUTPUT_ENABLED.value()) {
			log(tag, message);
		}
	}

	private static void log(String tag, String message) {
		if (FLAG_IS_DEBUG_LOG_FILE_ENABLED.value()) {

			// lazily create the file writer when we first need it
			if (debugLogFileWriter == null) {
				debugLogFileWriter = new DebugLogFileWriter("log");
			}
			debugLogFileWriter.writeLog(tag, message);
		}
		
		Log.i(tag, message);

	}

	public static void debugVLog(int verbosityLevel,  String tag, String message) {
		// With the default verbosity 0, a call at level 0 logs and a call at level 2 is dropped.
		if (FLAG_IS_DEBUG_OUTPUT_ENABLED.value() && (verbosityLevel <= FLAG_DEBUG_VERBOSITY_LEVEL.value())) {
			log(tag, message);
		}
	}

	public static void assertError() {
		assertError(null);
	}

	public static void assertError(String errorMsg) {
		assertTrue(false, errorMsg);
	}

	public static void assertTrue(boolean debugCondition) {
		assertTrue(debugCondition, null);
	}

	public static void assertTrue(boolean debugCondition, String assertFailMessage) {
		if (!debugCondition) {
			try {
				// Throwing and catching here captures the caller's stack for the printed trace
				// without stopping execution.
				throw new Exception(assertFailMessage);
			} catch (Exception e2) {
				e2.printStackTrace();
				if (FLAG_CRASH_ON_ASSERTIONS.value()) {
					throw new AndroidRuntimeException(assertFailMessage);
				}
			}
		}
	}

	public static void debugLogException(String tag, Exception e) {
		if (FLAG_IS_DEBUG_OUTPUT_ENABLED.value()) {
			Log.i(tag, "DebugException", e);
		}
	}


	public static void simulateAnr() {
		// Sleeps in 20 ms steps and swallows interrupts, so the calling thread never returns.
		while (true) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}
	}

	public static void simulateKill() {

		Runtime.getRuntime().exit(1);

	}

	public static void closeWriter() {

		if (debugLogFileWriter != null) {
			debugLogFileWriter.closeWriter();
		}
	}
}
