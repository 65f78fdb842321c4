package lanvivan.sn2.rptdt.report;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.log.JdkLogChute;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapper;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtRPTDTMain;
import lanvivan.sn2.rptdt.report.generator.ReportInfo;
import lanvivan.sn2.rptdt.report.generator.SJdtPortReportGenerator;
import lanvivan.sn2.rptdt.report.generator.SJdtPowerConsumptionReportGenerator;
import lanvivan.sn2.rptdt.report.generator.SJdtReportGeneratorBase;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * Makes the reports into the output folder: the Velocity engine that fills the templates, the
 * texts of the keys (guidance), and the files written.
 */
public class SJdtReportGeneratorManager {

	private static Logger logger = Logger.getLogger(SJdtReportGeneratorManager.class.getName());

	/** The texts of the keys the generators name */
	private static final String GUIDANCE_BUNDLE = "lanvivan.sn2.rptdt.template.common.guidance";

	private static final String TEMPLATE_ENCODING = "UTF-8";

	/** The output folder, ending with a separator */
	public static String outputDir = null;

	private static VelocityEngine velocityEngine = null;

	private static ResourceBundle guidance = null;

	private SJdtReportGeneratorManager() {
	}

	/**
	 * Sets the output folder and starts the Velocity engine.
	 */
	public static synchronized void initialize(String dir) throws SJdtRPTDTException {
		outputDir = dir.endsWith(File.separator) ? dir : dir + File.separator;
		try {
			VelocityEngine engine = new VelocityEngine();
			engine.setProperty(RuntimeConstants.RESOURCE_LOADER, "class");
			engine.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
			engine.setProperty(RuntimeConstants.INPUT_ENCODING, TEMPLATE_ENCODING);
			engine.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM_CLASS, JdkLogChute.class.getName());
			engine.init();
			velocityEngine = engine;
			guidance = ResourceBundle.getBundle(GUIDANCE_BUNDLE);
		} catch (Exception e) {
			throw new SJdtRPTDTException(e, null, null, null);
		}
	}

	/**
	 * The generators of the reports, in the order of the menu.
	 */
	public static List<SJdtReportGeneratorBase> getReportGeneratorList() {
		List<SJdtReportGeneratorBase> list = new ArrayList<SJdtReportGeneratorBase>();
		list.add(new SJdtPortReportGenerator());
		list.add(new SJdtPowerConsumptionReportGenerator());
		return list;
	}

	/**
	 * Makes every report; a report that fails leaves its error page.
	 * @return the reports that failed
	 */
	public static List<SJdtRPTDTException> generateReports() {
		List<SJdtReportGeneratorBase> generatorList = getReportGeneratorList();
		List<ReportInfo> reportInfoList = new ArrayList<ReportInfo>();
		for (SJdtReportGeneratorBase generator : generatorList) {
			reportInfoList.add(new ReportInfo(getGuidanceValue(generator.getMenuLinkViewKey()),
					generator.getReportFramesetHtmlFileName()));
		}
		List<SJdtRPTDTException> errorList = new ArrayList<SJdtRPTDTException>();
		for (SJdtReportGeneratorBase generator : generatorList) {
			try {
				generator.generate(reportInfoList);
			} catch (SJdtRPTDTException e) {
				errorList.add(e);
			}
		}
		return errorList;
	}

	public static VelocityContext getVelocityContext() {
		return new VelocityContext();
	}

	/**
	 * The text of a key; a key that has none gives itself.
	 */
	public static String getGuidanceValue(String key) {
		try {
			return guidance.getString(key);
		} catch (MissingResourceException e) {
			logger.warning("no text for " + key);
			return key;
		}
	}

	/**
	 * Fills a template into a file.
	 */
	public static void generateFile(VelocityContext context, String vmFilePath, String generateFilePath)
			throws SJdtRPTDTException {
		try {
			Template template = velocityEngine.getTemplate(vmFilePath, TEMPLATE_ENCODING);
			Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(generateFilePath),
					SJdtCSVWrapper.CSV_ENCODING));
			try {
				template.merge(context, writer);
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			logger.severe(generateFilePath + SJdtRPTDTMain.LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			throw new SJdtRPTDTException(e, null, null, null);
		}
	}

	/**
	 * Writes rows into a CSV file; a null value is written empty.
	 */
	public static void generateFile(List<String[]> tableDataList, String generateFilePath)
			throws SJdtRPTDTException {
		try {
			Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(generateFilePath),
					SJdtCSVWrapper.CSV_ENCODING));
			try {
				for (String[] row : tableDataList) {
					for (int i = 0; i < row.length; i++) {
						if (i > 0) {
							writer.write(',');
						}
						writer.write(toCsvField(row[i]));
					}
					writer.write(SJdtRPTDTMain.LINE_SEPARATOR);
				}
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			logger.severe(generateFilePath + SJdtRPTDTMain.LINE_SEPARATOR + SJdtRPTDTUtils.getPrintStackTrace(e));
			throw new SJdtRPTDTException(e, null, null, null);
		}
	}

	private static String toCsvField(String value) {
		if (value == null) {
			return "";
		}
		if (value.indexOf(',') < 0 && value.indexOf('"') < 0) {
			return value;
		}
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Makes a folder and its parents.
	 */
	public static void generateDir(String dir) {
		File file = new File(dir);
		if (!file.isDirectory() && !file.mkdirs()) {
			logger.severe("cannot make " + dir);
		}
	}
}
