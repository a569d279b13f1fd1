/*
 * Extends the default flags with one restore-by-start-time URL, and with a DEBUG_USER that hides
 * the parent's false with true.
 */
package com.lorbebex.CardioTrainer;

public class LocalConfigurationFlags extends DefaultConfigurationFlags {

    public static final String RESTORE_RAW_EXERCISE_DATA_BY_START_TIME_QUERY_BASE_URL = "http://test.app-maker.example/servlets/HighScoreServer/account/getRawExerciseDataByStartTime.htm";

	// General
	//------------------------
	
	public static boolean DEBUG_USER = true;
}
