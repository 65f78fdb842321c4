package lanvivan.sn2.kms.util;

import java.io.File;
import java.util.Properties;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * The key server properties file (kms/kms.properties under the data folder) and the product ID
 * as the key server keeps it.
 */
public class SJkmsConfigUtyCom {

	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsConfigUtyCom";

	static final String KMS_DIRECTORY = "kms";
	private static final String PROPERTY_FILE = "kms.properties";

	private SJkmsConfigUtyCom() {
	}

	/** @return the saved key server properties, null when none are saved */
	public static Properties loadProperties() throws SJcException {
		if (!SJcFileUty.exists(KMS_DIRECTORY + File.separator + PROPERTY_FILE)) {
			return null;
		}
		return SJcFileUty.loadProperties(KMS_DIRECTORY, PROPERTY_FILE);
	}

	public static void saveProperties(Properties properties) throws SJcException {
		if (!SJcFileUty.exists(KMS_DIRECTORY)) {
			SJcFileUty.makeDirectory(KMS_DIRECTORY);
		}
		SJcFileUty.saveProperties(KMS_DIRECTORY, PROPERTY_FILE, properties);
	}

	/** Removes the saved properties (key server no longer used). */
	public static void clearProperties() throws SJcException {
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		if (SJcFileUty.exists(KMS_DIRECTORY + File.separator + PROPERTY_FILE)) {
			SJcFileUty.deleteFile(KMS_DIRECTORY, PROPERTY_FILE);
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, "clearProperties", "deleted");
		}
	}

	/** The product ID (serial number of the storage system) without surrounding blanks. */
	public static String convertProductID(String productID) {
		return (productID == null) ? null : productID.trim();
	}
}
