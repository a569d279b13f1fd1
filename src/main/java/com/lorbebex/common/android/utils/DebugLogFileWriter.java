/*
 * Appends timestamped lines to a debug log file in a fixed directory on external storage. The
 * constructor creates the directory if needed and opens a file named from the prefix plus month,
 * day, hour and minute. If opening fails, the writer stays null and writeLog retries with prefix
 * "log". Each line is flushed at once.
 */
package com.lorbebex.common.android.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLogFileWriter {

	private FileWriter debugFileWriter = null;

	private static SimpleDateFormat logTimeformatter = new SimpleDateFormat("HHmm-ss");

	public DebugLogFileWriter(String logTypeName) {
		debugFileWriter  = createDebugFileWriter(logTypeName);
	}

	private static String DEBUG_FILE_DIR_PATH = "/sdcard/cardiotrainer/logs";

	private FileWriter createDebugFileWriter(String prefix) {

		SimpleDateFormat formatter = new SimpleDateFormat("MMMdd-HHmm");

		File subDir = new File(DEBUG_FILE_DIR_PATH);	
		if (!subDir.exists()) {			
			subDir.mkdirs();								
		}
		FileWriter writer = null;
		try {
			// FileWriter with a single path argument truncates an existing file, so reopening with
			// the same prefix in the same minute starts that file over.
			writer  = new FileWriter(DEBUG_FILE_DIR_PATH + "/" + prefix + "-" +  formatter.format(new Date()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return writer;
	}

	public void writeLog(String tag, String msg) {

		// retry creating the file writer if it couldn't be created earlier
		if (debugFileWriter == null)  {
			debugFileWriter = createDebugFileWriter("log");
			// If the retry fails, a stack trace is printed and the message is dropped; the
			// assertion throws only when crash-on-assertions is set.
			DebugUtils.assertTrue(debugFileWriter != null);
			if (debugFileWriter == null)  {
				return;
			}
		}
		try {
			debugFileWriter.write(getTimeStampedMessage(tag, msg));
			debugFileWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static  String getTimeStampedMessage(String tag, String msg) {
		long timeMillis = System.currentTimeMillis();
		String s = logTimeformatter.format(timeMillis);
		s += "-";
		// Milliseconds are appended without zero padding, so 7 ms past the second gives
		// "1405-09-7", not "1405-09-007".
		s += Long.toString((timeMillis % 1000));
		s += " ";
		s += tag;
		s += " ";
		s += msg;
		s += "\n";
		
		return s;
	}

	public void closeWriter() {
		try {

			if (debugFileWriter != null)  {
				debugFileWriter.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
