/*
 * Holds the app's build-time settings: server endpoints, feature switches, fake-data switches for
 * testing location and uploads, and the add-on behavior enum. Fields declared static final with a
 * constant value are compile-time constants, so Java copies them into every class that reads them,
 * and changing one means recompiling those classes. The fields without final, such as DEBUG_USER,
 * VERSION and the menu and emulator switches, are read at run time and any code can reassign them.
 */
package com.lorbebex.CardioTrainer;

public class DefaultConfigurationFlags {

	// GENERAL
	// ------------------------
	public static final boolean DEBUG_PROFILING_ENABLED = false;
	public static final String DEBUG_PROFILING_TRACE_NAME = "";

	/**
	 * Evaluates to 86,400,000, which is one day when read as milliseconds.
	 */
	public static final int PROMOTIONAL_MESSAGE_UPDATE_TIME = 1000 * 60 * 60 * 24;

    public static final String PERMANENT_ACCOUNT_REGISTER_BASE_URL = "http://www.app-maker.example/servlets/HighScoreServer/account/loginOrRegister.htm";
    public static final String RESTORE_EXERCISE_HISTORY_INDEX_QUERY_BASE_URL = "http://www.app-maker.example/servlets/HighScoreServer/account/getExerciseHistory.htm";
    public static final String RESTORE_RAW_EXERCISE_DATA_QUERY_BASE_URL = "http://www.app-maker.example/servlets/HighScoreServer/account/getRawExerciseData.htm";

    public static final String UPLOAD_SERVER_HOST = "http://www.app-maker.example";

    /**
     * These four URLs are built from UPLOAD_SERVER_HOST, so changing the host moves all of them;
     * the three account URLs above spell out their host themselves and do not follow it.
     */
    public static final String TRACK_POST_URL = UPLOAD_SERVER_HOST + "/cardiotrainer/track_uploader.php";
	public static final String PROMOTIONAL_WEB_LINK = UPLOAD_SERVER_HOST + "/cardiotrainer/welcome_message.php";
	public static final String HIGH_SCORE_POST_URL = UPLOAD_SERVER_HOST + "/servlets/HighScoreServer/get_high_scores.htm";
	public static final String BASE_HELP_URL = UPLOAD_SERVER_HOST + "/cardiotrainer/help.php";

    
	public static final boolean ALWAYS_SHOW_NEW_EXPERIMENT = false;
	public static final boolean NO_MAP_ENABLED = true;

    public static final boolean USE_GOOGLE_HEALTH_SANDBOX = false;

	/**
	 * A subclass field with the same name hides this one rather than replacing it, so the value a
	 * reader sees depends on which class it names.
	 */
	public static boolean DEBUG_USER = false;
	public static boolean FORCE_CRASH_REPORTING_FOR_DEBUG_USERS = false;
	public static String[] DEBUG_PROFILE_ACCESS_CODES = { "devuser1", "devuser2", "devuser3", "devuser4", "devuser5", "devuser6",
			"test0000", "test0001", "test0002", "test0003", "test0004", "test0005" };

	// NETWORK FEATURE ROLLOUT FLAGS
	// ---------------------------------------
	public static final boolean USE_FIXED_ACCESS_CODE = false;
	public static final String FIXED_ACCESS_CODE = "00000000";

	/**
	 * An enum value is not a compile-time constant, so unlike the boolean flags here it is not
	 * copied into the classes that read it.
	 */
	public static final AddOnBehavior ADDON_BEHAVIOR = AddOnBehavior.TRIAL;

	
	// DEBUG FEATURE FLAGS
	// ---------------------------------------

	public static final boolean USE_GPS_FAKE_DATA = false;
	public static final boolean USE_NETWORK_FAKE_DATA = false;
	public static final int FAKE_DATA_PERIOD_TIME = 1000;
	public static final boolean USE_RANDOM_ACCURACY_FOR_FAKE_DATA = false;
	public static final String FAKE_LOCATION_FILE = "/sdcard/CentralParkIntermittentGps.csv";

	public static final boolean SET_ALL_TRACKS_TO_UNSYNCHRONIZED_ON_RESTART = false;
	public static final boolean FAKE_VERY_SLOW_TRACKS_DURING_UPLOAD = false;

	public static final boolean USE_FAKE_LAST_KNOWN_LOCATION = false;
	
	public static final boolean USE_NETWORK_DATA_FOR_TRACKING = false;
	
	public static final boolean IS_DEBUG_GPS_LOG_FILE_ENABLED = false;


	public static final boolean IS_RELEASE_BINARY = true;


	// DEBUG FLAGS
	// ---------------------------------------
	public static final boolean DEBUG_TRACK_RENDERING_ENABLED = false;
	public static final boolean ENABLE_DEBUG_VIBRATION_FOR_DROIDX_WATCHDOG = false;

	public static final boolean DEBUG_SHOW_RAY_VOICEOUTPUT_TOASTS = false;

	
	/**
	 * ADDON_BEHAVIOR picks TRIAL; HIDDEN and BUNDLED are the other choices.
	 */
	public static enum AddOnBehavior {
		TRIAL, 
		HIDDEN, 
		BUNDLED
	}
	
	public static String VERSION = "2.8.0";
	public static boolean IS_RUNNING_ON_CUPCAKE_EMULATOR = false;
    public static boolean ENABLE_MENU_COPY_TO_SDCARD = false;
    public static boolean ENABLE_MENU_FILTER_HISTORY = false;	//<-- DEFAULT OFF
    public static boolean DISABLE_STANDARD_PAID_ANDROID_MARKET = false;

    public static boolean ENABLE_GOOGLE_HEALTH_PERMANENT_ACCOUNT_RESET = false;	// <-- DEFAULT OFF
}
