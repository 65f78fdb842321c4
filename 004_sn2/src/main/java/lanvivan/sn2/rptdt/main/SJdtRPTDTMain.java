package lanvivan.sn2.rptdt.main;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * The report tool: makes the HTML reports of the storage system's configuration from the CSV
 * files of the SVP. Arguments: the folder of the CSV files, the output folder (the report servlet
 * serves &lt;SN_DataPath&gt;data/Report), and the model info ("HM_" and the model S, M or H for an
 * HM storage system; none for another).
 */
public class SJdtRPTDTMain {

	private static Logger logger = Logger.getLogger(SJdtRPTDTMain.class.getName());

	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/** Every report was made */
	public static final int RESULT_OK = 0;

	/** The arguments are wrong: nothing was made */
	public static final int RESULT_ARGUMENT_ERROR = 1;

	/** A report failed (its error page was made where it could be) */
	public static final int RESULT_REPORT_ERROR = 2;

	/** The model info of an HM storage system */
	private static final String MODEL_INFO_REGEX = SJdtRPTDTDevice.HM_PREFIX + "[SMH]";

	private static final String USAGE = "usage: SJdtRPTDTMain <csv folder> <output folder> [HM_S|HM_M|HM_H]";

	public static void main(String[] args) {
		System.exit(execute(args));
	}

	public static int execute(String[] args) {
		if (args.length < 2 || args.length > 3) {
			logger.severe(USAGE);
			return RESULT_ARGUMENT_ERROR;
		}
		if (!new File(args[0]).isDirectory()) {
			logger.severe("no csv folder " + args[0] + LINE_SEPARATOR + USAGE);
			return RESULT_ARGUMENT_ERROR;
		}
		String modelInfo = (args.length == 3) ? args[2] : "";
		if (modelInfo.length() > 0 && !modelInfo.matches(MODEL_INFO_REGEX)) {
			logger.severe("unknown model info " + modelInfo + LINE_SEPARATOR + USAGE);
			return RESULT_ARGUMENT_ERROR;
		}
		SJdtRPTDTDevice.setModelInfo(modelInfo);
		SJdtCSVWrapperManager.initialize(args[0]);
		try {
			SJdtReportGeneratorManager.initialize(args[1]);
			SJdtReportGeneratorManager.generateDir(SJdtReportGeneratorManager.outputDir);
			List<SJdtRPTDTException> errorList = SJdtReportGeneratorManager.generateReports();
			for (SJdtRPTDTException e : errorList) {
				logger.severe(e.getReportFileName() + " " + e.getReportStatus());
			}
			return errorList.isEmpty() ? RESULT_OK : RESULT_REPORT_ERROR;
		} catch (SJdtRPTDTException e) {
			logger.severe(e.getMessage() + LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			return RESULT_REPORT_ERROR;
		}
	}
}
