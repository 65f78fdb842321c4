/*
 * Builds one HTML report as a set of framed pages, each rendered from a Velocity template through
 * SJdtReportGeneratorManager. A subclass supplies the report name, guidance keys, file names and
 * the body page, and generate() drives the fixed sequence: output folder, top frameset, menu
 * frameset, menu body, contents frameset, title, footer and menu hooks, then the body. Each step
 * tags a failure with the report frameset file name and its own status code, and a failed body is
 * replaced by an error page. The helper methods after that turn raw CSV values into display text.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtRPTDTMain;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * Subclasses must implement the name and key getters so that they are usable during construction,
 * because the output directory fields below call getReportName() while the base object is still
 * being built.
 */
public abstract class SJdtReportGeneratorBase {

    /**
     * Shared by all instances; generate() logs failures with stack traces here and, after a
     * successful run, memory usage.
     */
    private static Logger logger = Logger
            .getLogger(SJdtReportGeneratorBase.class.getName());

    /**
     * Velocityテンプレートファイルのパス
     * 共通テンプレートのパスを格納する
     */
    public static final String REPORT_FRAMESET_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/reportFrameset.vm";
    /**
     * The private template paths are used only by the steps defined in this class, whereas
     * REPORT_FRAMESET_VM_FILE_PATH and CONTENTS_FRAMESET_3PANE_VM_FILE_PATH are also visible to
     * subclasses.
     */
    private static final String MENU_FRAMESET_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/menuFrameset.vm";
    private static final String MENU_BODY_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/menuBody.vm";
    private static final String CONTENTS_FRAMESET_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsFrameset.vm";
    /** "contentsFrameset_3pane.vm"ファイルのパス */
    protected static final String CONTENTS_FRAMESET_3PANE_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsFrameset_3pane.vm";
    private static final String CONTENTS_TITLE_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsTitle.vm";
    /**
     * Rendered only by generateContentsBodyAsError in place of a report body that could not be
     * built.
     */
    private static final String CONTENTS_BODY_ERROR_VM_FILE_PATH = "/lanvivan/sn2/rptdt/template/common/vm/contentsBody_Error.vm";

    /** レポートごとの出力先ディレクトリ */
    protected final String OUTPUT_HTML_DIR = SJdtReportGeneratorManager.outputDir
            + getReportName() + File.separator + "html" + File.separator;
    /**
     * These initializers run during base construction, before any subclass field initializer, so
     * getReportName() must not rely on subclass instance fields.
     * SJdtReportGeneratorManager.outputDir is read once per instance and concatenated without a
     * separator, so it must already be set and end with one. For example, "/out/" plus "Cache"
     * gives "/out/Cache/css/".
     */
    protected final String OUTPUT_CSS_DIR = SJdtReportGeneratorManager.outputDir
            + getReportName() + File.separator + "css" + File.separator;
    protected final String OUTPUT_IMG_DIR = SJdtReportGeneratorManager.outputDir
            + getReportName() + File.separator + "img" + File.separator;
    protected final String OUTPUT_DATA_DIR = SJdtReportGeneratorManager.outputDir
            + getReportName() + File.separator + "data" + File.separator;

    /** "menuFrameset_"プレフィック */
    protected static final String MENU_FRAMESET_PREFIX = "menuFrameset_";
    /** "menuBody_"プレフィックス */
    protected static final String MENU_BODY_PREFIX = "menuBody_";
    /** "contentsFrameset_"プレフィックス */
    protected static final String CONTENTS_FRAMESET_PREFIX = "contentsFrameset_";
    /** "contentsTitle_"プレフィックス */
    protected static final String CONTENTS_TITLE_PREFIX = "contentsTitle_";
    /** "contentsFooter_"プレフィックス */
    protected static final String CONTENTS_FOOTER_PREFIX = "contentsFooter_";

    /** "contentsBody_"プレフィックス */
    protected static final String CONTENTS_BODY_PREFIX = "contentsBody_";
    /** "contentsMenu_"プレフィックス */
    protected static final String CONTENTS_MENU_PREFIX = "contentsMenu_";
    /** メニューの表示文字のキー */
    public static final String MENU_LINK_VIEW = "Common.menu.";
    /** 解説文のキー */
    public static final String EXPLANATION = "Common.explanation.";

    /**
     * Shown for any On/Off value that is neither "On" nor "Off", including null.
     */
    protected static final String NOT_APPLICABLE = "N/A";

    /** "-" */
    protected static final String STR_HYPHEN = "-";
    /** " " */
    protected static final String STR_BLANK = " ";
    /** "/" */
    protected static final String DELIMITER_SLASH = "/";

    /** iscsiカード */
    protected static final String[] PACKAGETYPE_ISCSI = {"10iSCSI2o(CHB)","10iSCSI2c(CHB)"};

    /** NASモジュールカード */
    public static final String PACKAGETYPE_HNAS = "NAS Module(CHB)";

    /** 0を除いた数値正規表現 */
    protected static final String NUMBER_EXCLUDED_ZERO_REGEX = "^[1-9]\\d{0,9}$";

    /** 1000 */
    private static final BigDecimal BIG_DECIMAL_1000 = new BigDecimal(1000);

    /**
     * レポート生成のメインメソッド
     * @param reportInfoList
     * @throws SJdtRPTDTException
     */
    public void generate(List<ReportInfo> reportInfoList)
    throws SJdtRPTDTException {
        // Only the html folder is created here; the css, img and data paths are left to whoever
        // writes into them.
        generateReportDir();
        // Each step in this block has already stamped its own status code on the exception, so the
        // failure is only logged and rethrown, and no error page is written.
        try {
            generateReportFrameset();
            generateMenuFrameset();
            generateMenuBody(reportInfoList);
            generateContentsFrameset();
            generateContentsTitle();
            // Footer and contents-menu are empty hooks here; subclasses override them when their
            // report needs those pages.
            generateContentsFooter();
            generateContentsMenu();
        } catch(SJdtRPTDTException e) {
            logger.severe(e.getMessage() + SJdtRPTDTMain.LINE_SEPARATOR
                    + SJdtRPTDTUtils.getPrintStackTrace(e));
            throw e;
        }
        // The body runs in its own try block so that a failure here still leaves a readable error
        // page in the body frame.
        try {
            generateContentsBody();
        } catch(SJdtRPTDTException e) {
            logger.severe(e.getMessage() + SJdtRPTDTMain.LINE_SEPARATOR
                    + SJdtRPTDTUtils.getPrintStackTrace(e));
            // The error page reads this status back through getReportStatus(), so it must be set
            // before generateContentsBodyAsError is called.
            e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107107");
            // If writing the error page itself fails, that exception, carrying code 20520-107108,
            // propagates instead of e.
            generateContentsBodyAsError(e);
            throw e;
        } catch(Exception e) {
            logger.severe(e.getMessage() + SJdtRPTDTMain.LINE_SEPARATOR
                    + SJdtRPTDTUtils.getPrintStackTrace(e));
            SJdtRPTDTException re = new SJdtRPTDTException(e, null,
                    getReportFramesetHtmlFileName(), "20520-107107");
            generateContentsBodyAsError(re);
            throw re;
        }
        // Reached only when every step, including the body, has succeeded.
        logger.info(SJdtRPTDTUtils.getMemoryInfo());
    }

    /**
     * フォルダ生成
     */
    protected void generateReportDir() {
        SJdtReportGeneratorManager.generateDir(OUTPUT_HTML_DIR);
    }

    /**
     * フレームファイルを生成
     * @throws SJdtRPTDTException
     */
    protected void generateReportFrameset()
            throws SJdtRPTDTException {
        try {
            VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
            // The same guidance key gives the report title, the current menu entry text and the
            // contents title, so all three show the same text.
            context.put("reportTitle",
                    SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));
            context.put("reportName", getReportName());
            // The report name is used for both frame names and also for the directory, so the
            // template builds frame sources from it.
            context.put("menuFramesetName", getReportName());
            context.put("contentsFramesetName", getReportName());
            // Written to the output root rather than OUTPUT_HTML_DIR, so the top-level page sits
            // beside the per-report folders.
            String generateFilePath = SJdtReportGeneratorManager.outputDir
                                    + getReportFramesetHtmlFileName();
            SJdtReportGeneratorManager.generateFile(context,
                    REPORT_FRAMESET_VM_FILE_PATH, generateFilePath);
        } catch (SJdtRPTDTException e) {
            e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107101");
            throw e;
        }
    }

    /**
     * メニューフレームを生成
     * @throws SJdtRPTDTException
     */
    private void generateMenuFrameset()
            throws SJdtRPTDTException {
        try {
            VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
            context.put("reportName", getReportName());
            String generateFilePath = OUTPUT_HTML_DIR
                                    + getMenuFramesetHtmlFileName();
            SJdtReportGeneratorManager.generateFile(context,
                    MENU_FRAMESET_VM_FILE_PATH, generateFilePath);
        } catch (SJdtRPTDTException e) {
            e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107102");
            throw e;
        }
    }

    /**
     * メニューボディを生成
     * @param reportInfoList
     * @throws SJdtRPTDTException
     */
    private void generateMenuBody(List<ReportInfo> reportInfoList)
            throws SJdtRPTDTException {
        try {
            VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
            // The whole list goes to the template, so every report's menu lists all reports, and
            // currentMenuLinkStr lets the template pick out this one.
            context.put("reportInfoList", reportInfoList);
            context.put("currentMenuLinkStr",
                    SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));
            String generateFilePath = OUTPUT_HTML_DIR
                                    + getMenuBodyHtmlFileName();
            SJdtReportGeneratorManager.generateFile(context,
                    MENU_BODY_VM_FILE_PATH, generateFilePath);
        } catch (SJdtRPTDTException e) {
            e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107103");
            throw e;
        }
    }

    /**
     * コンテンツフレームを生成
     * @throws SJdtRPTDTException
     */
    protected void generateContentsFrameset()
            throws SJdtRPTDTException {
        try {
            VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
            context.put("reportName", getReportName());
            String generateFilePath = OUTPUT_HTML_DIR
                                    + getContentsFramesetHtmlFileName();
            SJdtReportGeneratorManager.generateFile(context,
                    CONTENTS_FRAMESET_VM_FILE_PATH, generateFilePath);
        } catch (SJdtRPTDTException e) {
            e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107104");
            throw e;
        }
    }

    /**
     * タイトル・ボディ・フッターの3ペイン構成のコンテンツフレームを生成
     * @throws SJdtRPTDTException
     */
    protected void generateContentsFrameset3pane()
            throws SJdtRPTDTException {
        try {
            VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
            // generate() does not call this method; a subclass that wants title, body and footer
            // panes calls it itself, for example from an override of generateContentsFrameset. It
            // writes the same file and uses the same status code as the two-pane version.
            context.put("contentsTitleName", getReportName());
            context.put("contentsBodyName", getReportName());
            context.put("contentsFooterName", getReportName());
            String generateFrontFilePath = OUTPUT_HTML_DIR
                                    + getContentsFramesetHtmlFileName();
            SJdtReportGeneratorManager.generateFile(context,
                    CONTENTS_FRAMESET_3PANE_VM_FILE_PATH, generateFrontFilePath);
        } catch (SJdtRPTDTException e) {
            e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107104");
            throw e;
        }
    }

    /**
     * コンテンツタイトルを生成
     * @throws SJdtRPTDTException
     */
    protected void generateContentsTitle()
            throws SJdtRPTDTException {
        try {
            VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
            // Velocity looks values up by this exact key string, so the key has to match the name
            // used in contentsTitle.vm.
            context.put("contensTitle",
                    SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));
            context.put("explanation",
                    SJdtReportGeneratorManager.getGuidanceValue(getExplanationKey()));
            String generateFilePath = OUTPUT_HTML_DIR
                                    + getContentsTitleHtmlFileName();
            SJdtReportGeneratorManager.generateFile(context,
                    CONTENTS_TITLE_VM_FILE_PATH, generateFilePath);
        } catch (SJdtRPTDTException e) {
            e.setReportStatus(getReportFramesetHtmlFileName(), "20520-107105");
            throw e;
        }
    }

    /**
     * コンテンツフットを生成
     * @throws SJdtRPTDTException
     */
    protected void generateContentsFooter()
            throws SJdtRPTDTException {
    }

    /**
     * コンテンツメニューを生成
     * @throws SJdtRPTDTException
     */
    protected void generateContentsMenu()
            throws SJdtRPTDTException {
    }

    /**
     * エラーのためのコンテンツボディを生成
     * @param e
     */
    public void generateContentsBodyAsError(SJdtRPTDTException e)
            throws SJdtRPTDTException {
        try {
            VelocityContext context = SJdtReportGeneratorManager.getVelocityContext();
            // The labels come from guidance keys, while the code and message values come from the
            // exception passed in.
            context.put("errorTitle", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.title"));
            context.put("errorDescription", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.description"));
            context.put("errorCode", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.code"));
            context.put("errorMessage", SJdtReportGeneratorManager.getGuidanceValue("Error.contensBody.message"));
            String errorCode = e.getReportStatus();
            String errorMessage = e.getMessage();
            context.put("valueOfErrorCode", errorCode);
            context.put("valueOfErrorMessage", errorMessage);
            // Uses the normal body file name, so the error page overwrites any partial body and
            // appears in the same frame.
            String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
            SJdtReportGeneratorManager.generateFile(context, CONTENTS_BODY_ERROR_VM_FILE_PATH, generateFilePath);
        } catch (SJdtRPTDTException re) {
            // A failure while rendering the error page gets its own code, 20520-107108, which is
            // distinct from the body failure code 20520-107107.
            re.setReportStatus(getReportFramesetHtmlFileName(), "20520-107108");
            throw re;
        }
    }

    /**
     * csvファイルのデータをHTMLに表示可能な形式に変換する<br>
     * [On:有効]
     * [Off:無効]
     * @param csvStr
     * @return
     */
    protected String getOnOffToDisplayStr(String csvStr) {
        String displayStr = null;
        // The match is exact and case-sensitive: "on" or " On" gives N/A, and a null argument is
        // allowed.
        if ("On".equals(csvStr)) {
            displayStr = "Enabled";
        } else if ("Off".equals(csvStr)) {
            displayStr = "Disabled";
        } else {
            displayStr = NOT_APPLICABLE;
        }
        return displayStr;
    }

    /**
     * csvファイルDeviceType,rpmをHTMLに表示可能な形式に変換する
     * @param deviceType
     * @param rpm
     * @return
     */
    public String getDriveTypeRpm(String deviceType, String rpm) {
        // SSD
        if(deviceType.startsWith("SSD")) {
            String driveTypeRpm = StringUtils.EMPTY;
            // For SSDs the rpm text is shown unchanged only on the device kind that isHmdev()
            // reports; otherwise a hyphen is shown, for example "SSD/-". deviceType must not be
            // null, since startsWith dereferences it.
            if (SJdtRPTDTDevice.isHmdev()) {
                driveTypeRpm = deviceType + DELIMITER_SLASH + rpm;
            } else {
                driveTypeRpm = deviceType + DELIMITER_SLASH + STR_HYPHEN;
            }
            return driveTypeRpm;
            // SAS
        }
        // Only 1 to 10 digits without a leading zero are converted; "0", "", "abc" or a padded
        // value all fall back to zero, giving "SAS/0k". rpm must not be null here.
        BigDecimal rpmBigDecimal = BigDecimal.ZERO;
        if (rpm.matches(NUMBER_EXCLUDED_ZERO_REGEX)) {
            // Dividing by 1000 always ends in a finite decimal, so divide() cannot throw. For
            // example, "10000" gives 10 and "SAS/10k", while "7200" gives 7.2 and "SAS/7.2k".
            rpmBigDecimal = new BigDecimal(rpm).divide(BIG_DECIMAL_1000);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(deviceType);
        sb.append(DELIMITER_SLASH);
        sb.append(rpmBigDecimal.toString());
        sb.append("k");
        return sb.toString();
    }

    /**
     * 空欄が入力された場合に、-に代替する
     * @param csvStr
     * @return
     */
    protected String changeHyphenDisplayStr(String csvStr) {
        String displayStr = null;
        // Only the exact empty string is replaced: null is returned as null, and whitespace such
        // as " " is returned unchanged.
        if ("".equals(csvStr)) {
            displayStr = STR_HYPHEN;
        } else {
            displayStr = csvStr;
        }
        return displayStr;
    }

    /**
     * 内部グループか判定する
     * @param eccGroup
     * @return true：内部グループ false：外部グループ
     */
    public boolean isInternalGroup(String eccGroup) {
        boolean result = false;
        // Null and "" are treated as external groups rather than failing on substring.
        if (StringUtils.isEmpty(eccGroup)) {
            return result;
        }
        // 先頭文字が数字なら内部グループ
        String s = eccGroup.substring(0,1);
        // Only the first character is checked. For example, "1-3" is internal and "E1-3" is
        // external.
        if(StringUtils.isNumeric(s)) {
            result = true;
        }
        return result;
    }

    /**
     * iscsi検査
     * @param packageType
     * @return iscsiカードならtrue
     */
    public boolean isIscsi(String packageType) {

        boolean result = false;
        for (String searchStr : PACKAGETYPE_ISCSI) {
            // The match is exact and case-sensitive against both iSCSI package names; a null
            // packageType throws NullPointerException.
            if (packageType.equals(searchStr)) {
                result = true;
                break;
            }
        }
        return result;
    }


    /**
     * Unified検査
     * @param packageType
     * @return NASモジュールカードならtrue
     */
    public boolean isUnified(String packageType) {

        boolean result = false;
        // The match is exact against the NAS module package name; a null packageType throws
        // NullPointerException rather than returning false.
        if (packageType.equals(PACKAGETYPE_HNAS)) {
            result = true;
        }
        return result;
    }

    /**
     * レポート名称を返す<br>
     * キャッシュ、HTP、ユーザデータ...
     * @return
     */
    public abstract String getReportName();
    /**
     * メニューリンクのキーを返す
     * @return
     */
    public abstract String getMenuLinkViewKey();
    /**
     * 説明文のキーを返す
     * @return
     */
    public abstract String getExplanationKey();
    /**
     * ReportFramesetHTMLファイル名をファイル名のみ返す
     * @return
     */
    public abstract String getReportFramesetHtmlFileName();
    /**
     * MenuFramesetHTMLファイル名をファイル名のみ返す
     * @return
     */
    public abstract String getMenuFramesetHtmlFileName();
    /**
     * MenuBodyHTMLファイル名をファイル名のみ返す
     * @return
     */
    public abstract String getMenuBodyHtmlFileName();
    /**
     * ContentsFramesetHTMLファイル名をファイル名のみ返す
     * @return
     */
    public abstract String getContentsFramesetHtmlFileName();
    /**
     * ContentsTitleHTMLファイル名をファイル名のみ返す
     * @return
     */
    public abstract String getContentsTitleHtmlFileName();
    /**
     * ContentsBodyHTMLファイル名をファイル名のみ返す
     * @return
     */
    public abstract String getContentsBodyHtmlFileName();
    /**
     * ContentsBodyを生成
     */
    public abstract void generateContentsBody() throws SJdtRPTDTException;
    /**
     * グラフがあるレポートならtrueを返す
     * @return
     */
    public abstract boolean isGraphicReport();
    /**
     * tablesorterを利用するならtrueを返す
     * @return
     */
    public abstract boolean useTableSort();
    /**
     * コンテンツフットを利用するならtrueを返す
     * @return
     */
    public abstract boolean useContentsFooter();
}
