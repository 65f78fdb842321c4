/*
 * Hands out one cached CSV wrapper per file name, read from a single input folder. getCsvWrapper
 * picks the wrapper subclass that WRAPPER_CLASS_MAP names for the file, or a plain SJdtCSVWrapper
 * for any other name. It loads the file once and keeps the result until initialize points at a new
 * folder and empties the cache. Both methods are static and synchronized, so the folder and the
 * cache form one shared state.
 */
package lanvivan.sn2.rptdt.csv;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import lanvivan.sn2.rptdt.csv.wrapper.SJdtDkuTempInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtEnvMonInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiHostInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.main.SJdtRPTDTMain;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * The CSV files of the input folder, each read once by the wrapper of its name.
 */
public class SJdtCSVWrapperManager {

	private static Logger logger = Logger.getLogger(SJdtCSVWrapperManager.class.getName());

	private static final Map<String, Class<? extends SJdtCSVWrapper>> WRAPPER_CLASS_MAP = new HashMap<String, Class<? extends SJdtCSVWrapper>>();

	static {
		WRAPPER_CLASS_MAP.put("PkInfo.csv", SJdtPkInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("LunInfo.csv", SJdtLunInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("WwnInfo.csv", SJdtWwnInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("LdevInfo.csv", SJdtLdevInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("PdevInfo.csv", SJdtPdevInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("LunPortInfo.csv", SJdtLunPortInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("IscsiPortInfo.csv", SJdtIscsiPortInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("IscsiHostInfo.csv", SJdtIscsiHostInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("EnvMonInfo.csv", SJdtEnvMonInfoCSVWrapper.class);
		WRAPPER_CLASS_MAP.put("DkuTempInfo.csv", SJdtDkuTempInfoCSVWrapper.class);
	}

	/**
	 * Until initialize is called, files are read relative to the process's working directory.
	 */
	private static File inputDir = new File(".");

	private static final Map<String, SJdtCSVWrapper> wrapperMap = new HashMap<String, SJdtCSVWrapper>();

	private SJdtCSVWrapperManager() {
	}

	/**
	 * Sets the folder the CSV files are read from, and forgets the files read before.
	 */
	public static synchronized void initialize(String dir) {
		inputDir = new File(dir);
		wrapperMap.clear();
	}

	/**
	 * The wrapper of a CSV file of the input folder; a file that is not there, or cannot be read,
	 * gives an empty one.
	 */
	public static synchronized SJdtCSVWrapper getCsvWrapper(String fileName) {
		SJdtCSVWrapper wrapper = wrapperMap.get(fileName);
		if (wrapper != null) {
			return wrapper;
		}
		Class<? extends SJdtCSVWrapper> clazz = WRAPPER_CLASS_MAP.get(fileName);
		try {
			// The no-argument constructor is looked up reflectively, so each mapped subclass needs
			// one. Any failure becomes an IllegalStateException carrying the file name, and
			// nothing is cached.
			wrapper = (clazz == null) ? new SJdtCSVWrapper() : clazz.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(fileName, e);
		}
		try {
			wrapper.load(new File(inputDir, fileName));
		} catch (IOException e) {
			// A read failure is logged but not rethrown; isFileExists then stays false, because
			// load sets it only after reading finishes.
			logger.severe(fileName + SJdtRPTDTMain.LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
		}
		// The wrapper is cached whatever the load produced, so a missing or failed file is not
		// retried until initialize is called.
		wrapperMap.put(fileName, wrapper);
		return wrapper;
	}
}
