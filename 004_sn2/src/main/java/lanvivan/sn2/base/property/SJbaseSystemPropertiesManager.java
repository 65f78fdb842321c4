/*
 * Runs once at start-up and copies key-value settings from up to two properties files into the
 * system properties. Both files are read into one Properties object in order, so the second file's
 * values overwrite those of the first. The merged keys are then written to System with trimmed
 * values. A missing or unreadable file is logged and skipped, and start-up continues.
 */
package lanvivan.sn2.base.property;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Start-up plugin that loads the settings file into the system properties, where SJcEnvUty
 * reads them. The file is SN_EnvFile, by default
 * &lt;SN_DataPath&gt;/data/base/setting/system/properties/SN2_Startup.properties; the values of
 * SN_EnvFileV (SN2_StartupV.properties beside it) take the place of those of the same keys. A
 * property already given to the JVM keeps its value.
 */
public class SJbaseSystemPropertiesManager implements SJbasePluginInterface {

	private static final String LOG_FUNCTION = "SystemProperties";
	/**
	 * The title is taken from the runtime class, so it names a subclass if one is used.
	 */
	private final String LOG_TITLE = this.getClass().getSimpleName();

	private static final String ENV_FILE = "SN2_Startup.properties";
	private static final String ENV_FILE_V = "SN2_StartupV.properties";

	public SJbaseSystemPropertiesManager() {
	}

	@Override
	public void initialize(int lastStatus) {
		final String LOG_SUBTITLE = "initialize";
		SJcLoggerInterface logger = SJcLogUty.getLogger("SN_System.log");
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - lastStatus:" + lastStatus);

		Properties props = new Properties();
		// SN_EnvFile, SN_EnvFileV and SN_DataPath are read before anything is loaded, so only
		// values given to the JVM affect which files are used.
		load(props, getFilePath("SN_EnvFile", ENV_FILE), logger);
		// This file loads second, so it wins on shared keys. For example, port=80 in the first
		// file and port=8080 here leaves 8080.
		load(props, getFilePath("SN_EnvFileV", ENV_FILE_V), logger);

		int count = 0;
		for (String key : props.stringPropertyNames()) {
			if (System.getProperty(key) == null) {
				// The trim removes trailing spaces that Properties.load keeps, so "8080 " is
				// stored as "8080".
				System.setProperty(key, props.getProperty(key).trim());
				// The count covers only keys that were newly set, not keys skipped because they
				// were already present.
				count++;
			}
		}
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - set:" + count);
	}

	@Override
	public void finish() {
		// finish only logs, and the properties that were set stay in place.
		SJcLogUty.getLogger("SN_System.log").info(LOG_FUNCTION, LOG_TITLE, "finish", "Called.");
	}

	private String getFilePath(String key, String fileName) {
		String path = System.getProperty(key);
		// An empty value is treated like an absent one, so the default location is used.
		if (path == null || path.length() == 0) {
			String dataPath = SJcFileUty.concatFolderPath(System.getProperty("SN_DataPath"), "data");
			String dir = SJcFileUty.concatFolderPath(SJcFileUty.concatFolderPath(dataPath,
					SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM), "properties");
			// The directory and the file name are joined here with no separator added.
			path = dir + fileName;
		}
		return path;
	}

	private void load(Properties props, String path, SJcLoggerInterface logger) {
		// A missing path, or a path that names a directory, is logged and leaves props unchanged.
		if (!new File(path).isFile()) {
			logger.info(LOG_FUNCTION, LOG_TITLE, "load", "No file:" + path);
			return;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			props.load(in);
			logger.info(LOG_FUNCTION, LOG_TITLE, "load", "Loaded:" + path);
		} catch (IOException e) {
			// A read failure is logged rather than thrown, so the other file and the keys already
			// loaded still apply.
			logger.error(LOG_FUNCTION, LOG_TITLE, "load", "Failed to read:" + path, e);
		} finally {
			if (in != null) {
				try {
					// A failure on close is ignored because the values have already been read.
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
