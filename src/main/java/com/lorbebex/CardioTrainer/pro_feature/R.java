package com.lorbebex.CardioTrainer.pro_feature;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int blue_theme_bg = 2130837504;
		public static final int pro_icon = 2130837505;
		public static final int pro_icon_hdpi = 2130837506;
	}

	public static final class string {
		public static final int activity_label = 2130903041;
		public static final int app_name = 2130903040;
		public static final int install_dialog_button_text = 2130903044;
		public static final int install_dialog_msg = 2130903043;
		public static final int install_dialog_title = 2130903042;
	}

	public static final class style {
		public static final int Theme_BlueBackground = 2130968576;
	}
}
