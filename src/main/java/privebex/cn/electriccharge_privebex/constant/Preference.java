/*
 * Holds app-wide constants: a picture cache path, a debug flag, and string keys used elsewhere for
 * preferences and actions.
 */
package privebex.cn.electriccharge_privebex.constant;

import android.os.Environment;

public class Preference {
	/**
	 * Built once, when the class is first loaded, from the external storage root.
	 */
	public static final String PIC_CACHE_DIR = Environment.getExternalStorageDirectory() + "/priveBex";
	public static final boolean DEBUG = false;
	public static final String GROUP_ID = "stakeGroupId";
	public static final String ACTION_NAME = "com.location.location.handle";
	/**
	 * User uses this as the name of its SharedPreferences file.
	 */
	public static final String USERCACHE = "CachUser";
}
