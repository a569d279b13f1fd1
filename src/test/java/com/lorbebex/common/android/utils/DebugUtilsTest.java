/*
 * Tests DebugUtils' logcat output, its optional log file, its assertion checks and its simulated
 * ANR and kill. These tests change static flags and the static file writer, so putFlagsBack runs
 * after every test to close the writer, clear the writer field and turn all three flags off.
 * Without that reset, one test's settings would leak into the next. The kill test runs main in a
 * separate JVM so that the process exit does not end the test run.
 */
package com.lorbebex.common.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.AndroidRuntimeException;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DebugUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void putFlagsBack() {
		// Closes the writer before clearing the field, so a file opened during the test is not
		// left open when its reference is dropped.
		DebugUtils.closeWriter();
		ReflectionHelpers.setStaticField(DebugUtils.class, "debugLogFileWriter", null);
		DebugUtils.FLAG_IS_DEBUG_OUTPUT_ENABLED = Flag.setValue(false);
		DebugUtils.FLAG_IS_DEBUG_LOG_FILE_ENABLED = Flag.setValue(false);
		DebugUtils.FLAG_CRASH_ON_ASSERTIONS = Flag.setValue(false);
	}

	@Test
	public void logsToLogcatOnlyWhileOutputIsOnAndDropsHigherVerbosity() {
		// With output off, neither plain messages nor exceptions reach logcat.
		DebugUtils.debugLog("off", "dropped");
		DebugUtils.debugLogException("off", new Exception("dropped"));
		assertTrue(ShadowLog.getLogsForTag("off").isEmpty());

		DebugUtils.FLAG_IS_DEBUG_OUTPUT_ENABLED = Flag.setValue(true);
		DebugUtils.debugLog("on", "message");
		DebugUtils.debugVLog(0, "on", "level 0");
		// Level 1 is dropped while level 0 is kept, which gives three entries below: the message,
		// the level 0 message and the exception.
		DebugUtils.debugVLog(1, "on", "level 1");
		DebugUtils.debugLogException("on", new Exception("failure"));

		assertEquals(3, ShadowLog.getLogsForTag("on").size());
		assertEquals("message", ShadowLog.getLogsForTag("on").get(0).msg);
		assertEquals("level 0", ShadowLog.getLogsForTag("on").get(1).msg);
		assertEquals("failure", ShadowLog.getLogsForTag("on").get(2).throwable.getMessage());
	}

	@Test
	public void fileLoggingWritesOneTimeStampedLineAMessageUntilClosed() throws Exception {
		// Points the log directory at the temporary folder so the test can list exactly the files
		// that were created.
		ReflectionHelpers.setStaticField(DebugLogFileWriter.class, "DEBUG_FILE_DIR_PATH", folder.getRoot().getPath());
		DebugUtils.FLAG_IS_DEBUG_OUTPUT_ENABLED = Flag.setValue(true);
		DebugUtils.FLAG_IS_DEBUG_LOG_FILE_ENABLED = Flag.setValue(true);
		try {
			DebugUtils.debugLog("tag", "first");
			DebugUtils.debugLog("tag", "second");
			DebugUtils.closeWriter();
			// This message must still reach logcat (three entries in total), but the assertions
			// below show that after closeWriter it went neither into the existing file nor into a
			// new one.
			DebugUtils.debugLog("tag", "after close");
		} finally {
			// Set in finally so that a failing log call does not leave the temporary path in the
			// static field for later tests.
			ReflectionHelpers.setStaticField(DebugLogFileWriter.class, "DEBUG_FILE_DIR_PATH", "/sdcard/cardiotrainer/logs");
		}

		File[] files = folder.getRoot().listFiles();
		assertEquals(1, files.length);
		// The name must be "log-", then letters, an optional dot, two digits, a dash and four
		// digits.
		assertTrue(files[0].getName(), files[0].getName().matches("log-\\p{L}+\\.?\\d{2}-\\d{4}"));
		String lines = new String(Files.readAllBytes(files[0].toPath()));
		// Exactly two lines, each a digit stamp, then the tag and the message, which confirms the
		// message after closing was not written.
		assertTrue(lines, lines.matches("\\d{4}-\\d{2}-\\d{1,3} tag first\n\\d{4}-\\d{2}-\\d{1,3} tag second\n"));
		assertEquals(3, ShadowLog.getLogsForTag("tag").size());
	}

	@Test
	public void fileLoggingLeavesTheFileOutWhenItsFolderCannotBeWritten() throws Exception {
		// newFile creates a plain file, so a "logs" directory cannot be created under it and file
		// logging has nowhere to write.
		ReflectionHelpers.setStaticField(DebugLogFileWriter.class, "DEBUG_FILE_DIR_PATH", folder.newFile().getPath() + "/logs");
		DebugUtils.FLAG_IS_DEBUG_OUTPUT_ENABLED = Flag.setValue(true);
		DebugUtils.FLAG_IS_DEBUG_LOG_FILE_ENABLED = Flag.setValue(true);
		try {
			DebugUtils.debugLog("tag", "first");
			DebugUtils.debugLog("tag", "second");
		} finally {
			ReflectionHelpers.setStaticField(DebugLogFileWriter.class, "DEBUG_FILE_DIR_PATH", "/sdcard/cardiotrainer/logs");
		}
		// Both messages still reach logcat, and the call does not throw even though the file
		// cannot be opened.
		assertEquals(2, ShadowLog.getLogsForTag("tag").size());
	}

	@Test
	public void failedCheckGoesOnUnlessCrashingIsOn() {
		DebugUtils.assertTrue(true);
		// While crashing is off, a failed check and an unconditional error both return normally.
		DebugUtils.assertTrue(false);
		DebugUtils.assertError();

		DebugUtils.FLAG_CRASH_ON_ASSERTIONS = Flag.setValue(true);
		DebugUtils.assertTrue(true);
		try {
			// With crashing on, the error surfaces as AndroidRuntimeException carrying the given
			// message.
			DebugUtils.assertError("broken");
			fail();
		} catch (AndroidRuntimeException e) {
			assertEquals("broken", e.getMessage());
		}
	}

	@Test
	public void simulatedAnrStaysBlockedAfterAnInterrupt() throws Exception {
		Thread thread = new Thread(DebugUtils::simulateAnr);
		// A daemon thread, so the blocked thread cannot keep the JVM alive after the tests finish.
		thread.setDaemon(true);
		thread.start();
		thread.interrupt();
		// After an interrupt and a 200 ms wait the thread must still be alive, so the simulated
		// hang does not end on interrupt.
		thread.join(200);
		assertTrue(thread.isAlive());
	}

	@Test
	public void simulatedKillEndsTheProcessWithStatusOne() throws Exception {
		// Starts a fresh JVM on the same classpath with this class as its main class, so
		// simulateKill ends that child and not the test runner.
		Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), DebugUtilsTest.class.getName()).redirectErrorStream(true).start();
		// Empty output rules out the stack trace that main prints if simulateKill throws.
		assertEquals("", new String(child.getInputStream().readAllBytes()));
		// Status 1 comes from simulateKill; main's own fallback exit uses 3, so a return or an
		// exception from simulateKill fails this check.
		assertEquals(1, child.waitFor());
	}

	/** The child JVM: any exit other than simulateKill's gives status 3. */
	public static void main(String[] args) {
		try {
			DebugUtils.simulateKill();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		System.exit(3);
	}
}
