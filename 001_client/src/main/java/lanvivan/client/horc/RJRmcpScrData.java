/*
 * Keeps one script's display state and translates between two code sets: the RJRCCMD values and
 * the RJRCEDIT values, whose operation and status codes double as indexes into text tables filled
 * from the guide. The constructor takes the data control and guide from the supplied
 * RJRmcpDataControl and calls initData, which overwrites the static text tables and logApp, so
 * every instance shares whatever the last construction loaded. The convert and edit methods turn
 * raw values (status, operation, file name, packed line/loop word, multi-line macro or date text)
 * into codes or display strings. Rejected input is logged under logApp and gives -1 or the empty
 * DONTCARE string. getDefault and initStatus both reset the per-instance fields to those empty
 * values.
 */
package lanvivan.client.horc;

import java.util.StringTokenizer;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;

public class RJRmcpScrData {

    /**
     * Status codes on the command side; convertStsFromCmd maps each one except NOTSET to the
     * RJRCEDIT status of the same value.
     */
    public static final int RJRCCMD_SCRSTS_NOTSET = -1;
    public static final int RJRCCMD_SCRSTS_STOP = 4;
    public static final int RJRCCMD_SCRSTS_RUN = 1;
    public static final int RJRCCMD_SCRSTS_FIN = 3;
    public static final int RJRCCMD_SCRSTS_ANL = 0;

    public static final int RJRCEDIT_SCRSTS_NOTSET = -1;
    public static final int RJRCEDIT_SCRSTS_STOP = 4;
    public static final int RJRCEDIT_SCRSTS_RUN = 1;
    public static final int RJRCEDIT_SCRSTS_FIN = 3;
    public static final int RJRCEDIT_SCRSTS_ANL = 0;
    /**
     * Status display texts indexed by RJRCEDIT status code; the five slots cover codes 0 to 4, and
     * initData fills every slot.
     */
    public static String[] RJRCEDIT_STSTXT_STRING = new String[5];

    /**
     * The two sets number operations differently: run is 2 on the command side but 1 on the edit
     * side, where it indexes RJRCEDIT_OPECOMBO_STRING.
     */
    public static final int RJRCCMD_SCROPE_NOTSET = -1;
    public static final int RJRCCMD_SCROPE_STOP = 0;
    public static final int RJRCCMD_SCROPE_RUN = 2;
    public static final int RJRCEDIT_SCROPE_NOTSET = -1;
    public static final int RJRCEDIT_SCROPE_STOP = 0;
    public static final int RJRCEDIT_SCROPE_RUN = 1;
    public static String[] RJRCEDIT_OPECOMBO_STRING = new String[2];

    public static String RJRCEDIT_SCRFILE_NOTSET = "";
    public static String RJRCCMD_SCRFILE_NOTSET = "";

    public static final int RJRCCMD_SCRRST_NOTSET = -1;
    /**
     * Result labels that initData fills from the guide; they are static, so all instances share
     * them.
     */
    public static String RJRCEDIT_SCRRSTERR_NONE,RJRCEDIT_SCRRST_MCR,RJRCEDIT_SCRRST_DATE;
    public static String RJRCEDIT_SCRRST_LINE,RJRCEDIT_SCRRST_BAR,RJRCEDIT_SCRRST_LOOP;
    public static String RJRCEDIT_SCRRST_ERR,RJRCEDIT_SCRRST_MSG;
    public static String RJRCEDIT_DONTCARE = "";

    public static final int RJ_MODIFY_OFF = 0;
    public static final int RJ_MODIFY_ON = 1;

    /**
     * Log prefix that initData picks from sysID; shared by all instances.
     */
    public static String logApp;

    /**
     * convertFileToCmd rejects names longer than this many characters.
     */
    public static final int SCRIPT_FILENAME_MAX = 32;
    public static final int SCRIPT_FILELIST_MAX = 256;

    int Status;
    int Operation;
    String File;
    int Option;
    int Step;
    int cmdResult;
    String Message;
    String Text;
    String UserId;

    String RstString,RstDate,RstMessage,RstMacro,RstLoop,RstLine,Result;
    /**
     * Holds RJ_MODIFY_ON or RJ_MODIFY_OFF; getDefault resets it to off, but initStatus leaves it
     * alone.
     */
    int ModifyFilter;

    RJDataControl dc;
    RJRmcpGuide RJHorcGuide;

    /**
     * The supplied object must provide the guide, because initData uses it at once to fill the
     * static tables.
     */
    public RJRmcpScrData(RJRmcpDataControl dtc, int sysID){
        dc = dtc.getDataControl();
        RJHorcGuide = dtc.getRmcpGuide();
        initData(sysID);
    }

    public void initData(int sysID){
        RJRCEDIT_SCRRSTERR_NONE = RJHorcGuide.ScrRslt_None.getGuidance();
        RJRCEDIT_SCRRST_MCR = RJHorcGuide.ScrRslt_Macro.getGuidance();
        RJRCEDIT_SCRRST_DATE = RJHorcGuide.ScrRslt_Date.getGuidance();
        RJRCEDIT_SCRRST_LINE = RJHorcGuide.ScrRslt_Line.getGuidance();
        RJRCEDIT_SCRRST_BAR = RJHorcGuide.ScrRslt_LoopBar.getGuidance();
        RJRCEDIT_SCRRST_LOOP = RJHorcGuide.ScrRslt_Loop.getGuidance();
        RJRCEDIT_SCRRST_ERR = RJHorcGuide.ScrRslt_Err.getGuidance();
        RJRCEDIT_SCRRST_MSG = RJHorcGuide.ScrRslt_Msg.getGuidance();

        RJRCEDIT_STSTXT_STRING[RJRCEDIT_SCRSTS_ANL] = RJHorcGuide.ScrStsAnal.getGuidance();
        RJRCEDIT_STSTXT_STRING[RJRCEDIT_SCRSTS_RUN] = RJHorcGuide.ScrStsRun.getGuidance();
        // No status code uses index 2, so the slot gets an empty string instead of staying null.
        RJRCEDIT_STSTXT_STRING[2] = "";
        RJRCEDIT_STSTXT_STRING[RJRCEDIT_SCRSTS_FIN] = RJHorcGuide.ScrStsStop.getGuidance();
        RJRCEDIT_STSTXT_STRING[RJRCEDIT_SCRSTS_STOP] = RJHorcGuide.ScrStsStop.getGuidance();

        RJRCEDIT_OPECOMBO_STRING[RJRCEDIT_SCROPE_STOP] = RJHorcGuide.ScrOpeStop.getGuidance();
        RJRCEDIT_OPECOMBO_STRING[RJRCEDIT_SCROPE_RUN] = RJHorcGuide.ScrOpeRun.getGuidance();
        // A sysID of 1 gives "[HRC]", 2 gives "[HODM]", and any other value falls back to
        // "[HORC]".
        if(sysID == 1)
            logApp = "[HRC]";
        else if(sysID == 2)
            logApp = "[HODM]";
        else
            logApp = "[HORC]";
    }

    /**
     * Looks up the combo text among the operation strings and converts the matching index: the run
     * text matches index 1 and yields command code 2. Text that matches nothing yields -1, and str
     * must not be null because compareTo is called on it.
     */
    public int convertOpeToCmd(String str){
        int result = -1;
        for(int i = 0; i < RJRCEDIT_OPECOMBO_STRING.length; i++){
            if(str.compareTo(RJRCEDIT_OPECOMBO_STRING[i]) == 0){
                result = convertOpeToCmd0(i);
                break;
            }
        }
        return result;
    }

    /**
     * Maps edit operation 0 to command 0 and 1 to 2; any other value gives -1.
     */
    public int convertOpeToCmd0(int ope){
        int result = -1;
        switch(ope){
            case RJRCEDIT_SCROPE_STOP :
                result = RJRCCMD_SCROPE_STOP;
                break;
            case RJRCEDIT_SCROPE_RUN :
                result = RJRCCMD_SCROPE_RUN;
                break;
        }
        return result;
    }

    /**
     * Reverse of convertOpeToCmd0: command 0 gives 0, 2 gives 1, and any other value, NOTSET
     * included, gives -1.
     */
    public int convertOpeFromCmd(int ope){
        int result = -1;
        switch(ope){
            case RJRCCMD_SCROPE_STOP :
                result = RJRCEDIT_SCROPE_STOP;
                break;
            case RJRCCMD_SCROPE_RUN :
                result = RJRCEDIT_SCROPE_RUN;
                break;
        }
        return result;
    }

    /**
     * The four known codes map to themselves; any other input, such as NOTSET, returns -1.
     */
    public int convertStsFromCmd(int sts){
        int result = -1;
        switch(sts){
            case RJRCCMD_SCRSTS_ANL :
                result = RJRCEDIT_SCRSTS_ANL;
                break;
            case RJRCCMD_SCRSTS_FIN :
                result = RJRCEDIT_SCRSTS_FIN;
                break;
            case RJRCCMD_SCRSTS_RUN :
                result = RJRCEDIT_SCRSTS_RUN;
                break;
            case RJRCCMD_SCRSTS_STOP :
                result = RJRCEDIT_SCRSTS_STOP;
                break;
        }
        return result;
    }

    /**
     * The name comes back unchanged only when it has 1 to 32 characters; longer or empty names are
     * logged and give the empty NOTSET string. A null str throws NullPointerException from
     * length().
     */
    public String convertFileToCmd(String str){
        String result = RJRCEDIT_SCRFILE_NOTSET;
        int length = str.length();
        if(length > SCRIPT_FILENAME_MAX){
            RJCom.putLog(dc, logApp,"convertFileFromCmd", "String lentgth over!!", 0);
        } else {
            if(str.compareTo(RJRCEDIT_DONTCARE) != 0){
                result = str;
            } else {
                RJCom.putLog(dc, logApp,"convertFileFromCmd", "String blank!!", 0);
            }
        }
        return result;
    }

    /**
     * Null is logged and becomes the empty NOTSET string; any other value passes through
     * unchanged.
     */
    public String convertFileFromCmd(String str){
        String result = RJRCEDIT_SCRFILE_NOTSET;
        if(null != str){
            result = str;
        } else {
            RJCom.putLog(dc, logApp,"convertFileFromCmd", "String Null!!",0);
        }
        return result;
    }

    public String editLineFromCmd(int line_loop) {
        // upper 16 bits hold the line number
        String result = RJRCEDIT_DONTCARE;
        // A negative word is logged and gives the empty string; otherwise the masked upper half is
        // shifted down by 16, so 0x00050003 yields "5".
        if(line_loop < 0) {
            RJCom.putLog(dc, logApp, "editLineFromCmd", "Line<0!!", 0);
        } else
            result = Integer.toString((line_loop & 0xffff0000) >> 16, 10);
        return result;
    }

    public String editLoopFromCmd(int line_loop) {
        String result = RJRCEDIT_DONTCARE;
        // Negative input gives the empty string without a log entry; otherwise the upper and lower
        // halves are joined by the guide's bar text, so 0x00050003 yields 5, then the bar text,
        // then 3.
        if(line_loop >= 0)
            result = Integer.toString((line_loop & 0xffff0000) >> 16, 10) + RJRCEDIT_SCRRST_BAR + Integer.toString(line_loop & 0x0000ffff, 10);
        return result;
    }

    public String editReturnFromCmd(int ret) {
        String result = RJRCEDIT_DONTCARE;
        // Only positive codes are formatted, through RJComUty.itoh; zero and negative codes give
        // the empty string.
        if(ret > 0) {
            result = RJComUty.itoh(ret, 4, true);
        }
        return result;
    }

    public String editMacroFromCmd(String macro){
        String result = RJRCEDIT_DONTCARE;
        try {
            if(null != macro) {
                // The macro is the first line of the multi-line text.
                result = editTypeFromCmd(macro, 1);
            } else {
                RJCom.putLog(dc, logApp, "editMacroFromCmd", "macro is null!!", 0);
                return result;
            }
        } catch(Exception e) {
            RJCom.putLog(dc, logApp, "editMacroFromCmd", "Exception!!" + e.getMessage(), 0);
        }
        return result;
    }

    public String editDateFromCmd(String date){
        String result = RJRCEDIT_DONTCARE;
        try {
            if(null != date) {
                // The date is the second line of the multi-line text.
                result = editTypeFromCmd(date, 2);
            } else {
                RJCom.putLog(dc, logApp, "editDateFromCmd", "date is null!!", 0);
                return result;
            }
        } catch(Exception e) {
            RJCom.putLog(dc, logApp, "editDateFromCmd", "Exception!!" + e.getMessage(), 0);
        }
        return result;
    }

    public String editTypeFromCmd(String mp, int count){
        // returns the count-th line of mp
        String result = RJRCEDIT_DONTCARE;
        try {
            // StringTokenizer returns no empty tokens, so blank lines are skipped and do not count
            // toward count.
            StringTokenizer st = new StringTokenizer(mp, "\n");
            // Calls nextToken count times and keeps the last token: "abc\nxyz" with count 2 gives
            // "xyz". Count 3, or an empty mp, throws, and the catch logs and returns the empty
            // string.
            for(int i = 0; i < count; i++)
                result = st.nextToken();
        } catch(Exception e) {
            RJCom.putLog(dc, logApp, "editTypeFromCmd", "Exception!!" + e.getMessage(), 0);
            result = RJRCEDIT_DONTCARE;
        }
        return result;
    }

    public String editMessageFromCmd(String message){
        String result = RJRCEDIT_DONTCARE;
        if(null != message) {
            result = message;
        } else {
            RJCom.putLog(dc, logApp, "editMessageFromCmd", "message is null!!", 0);
        }
        return result;
    }

    /**
     * Resets the fields through the converters rather than by direct assignment: Status and
     * Operation become -1, File and the result strings become empty, and ModifyFilter goes off.
     * Passing -1 and empty text into editLineFromCmd, editDateFromCmd and editMacroFromCmd also
     * writes their log entries.
     */
    public void getDefault() {
        RJCom.putLog(dc, logApp, "getDefault", "ScriptDefaultDataSet!!", 0);
        Status = convertStsFromCmd(RJRCCMD_SCRSTS_NOTSET);
        Operation = convertOpeFromCmd(RJRCCMD_SCROPE_NOTSET);
        File = convertFileFromCmd(RJRCCMD_SCRFILE_NOTSET);
        Option = RJRCEDIT_SCROPE_STOP;
        Result = editReturnFromCmd(-1);
        RstLoop = editLoopFromCmd(-1);
        RstLine = editLineFromCmd(-1);
        RstDate = editDateFromCmd(RJRCEDIT_DONTCARE);
        RstMacro = editMacroFromCmd(RJRCEDIT_DONTCARE);
        RstMessage = editMessageFromCmd(RJRCEDIT_DONTCARE);
        ModifyFilter = RJ_MODIFY_OFF;
    }

    public void setModifyOn(){
        ModifyFilter = RJ_MODIFY_ON;
    }

    public void setModifyOff(){
        ModifyFilter = RJ_MODIFY_OFF;
    }

    /**
     * Clears the same fields as getDefault by direct assignment and without logging, and also
     * clears RstString.
     */
    public void initStatus(){
        Status = RJRCEDIT_SCRSTS_NOTSET;
        Operation = RJRCEDIT_SCROPE_NOTSET;
        File = RJRCEDIT_DONTCARE;
        Option = RJRCEDIT_SCROPE_STOP;
        RstString = RJRCEDIT_DONTCARE;
        RstDate = RJRCEDIT_DONTCARE;
        RstLine = RJRCEDIT_DONTCARE;
        RstLoop = RJRCEDIT_DONTCARE;
        RstMacro = RJRCEDIT_DONTCARE;
        RstMessage = RJRCEDIT_DONTCARE;
        Result = RJRCEDIT_DONTCARE;
    }
}
