/*
 * Builds the client-side data model for external path operations, turns the user's preset entries
 * into a server request, and maps the server's reply back onto those presets. initStructure clears
 * the presets and resets the PCB type selection, then initializes the port and profile managers.
 * It fetches one external-volume summary and feeds its mapped subsystems, target ports and
 * registered physical paths to the product, target port and physical path managers. It then
 * restores the path-status display flag from resume data and refreshes PathStatusManager, which
 * reads that flag back through isGetStatus. getApplyData builds the request, and createErrInfo
 * consumes the reply, removing presets that succeeded and throwing when any remain.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJcResume;
import lanvivan.client.com.RJcTabPolicy;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetPathOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetPathOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetPhysicalPath;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetTargetPort;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_IN;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_OUT;

/**
 * Singleton data control whose state is the resume object, the status-display flag and the flag
 * telling whether a path check wait is needed after an apply.
 */
public class PathOperationDataControl
    extends AbstractDataControl implements Singleton {
  // resume keys
  static final String RESUME_KEY_GET_STATUS = "GET_STATUS";

  // error code
  protected static final int MSG_APLYABEND = 9005;

  /**
   * Tag passed to Utility.putLog for every log line written by this class.
   */
  protected static final String logName = "PathOperationDataControl";
  // Support Port Kind
  private static final byte[] SUPPORT_PORT_KIND = {
      2};
  /** 初期化時に選択されるPCBタイプ  */
  private static final byte DEFAULT_SELECT = 2;

  static {
    // Keeps the supported kinds in ascending order, because PcbTypeSelection.initialize receives
    // this same array and later looks types up in it with a binary search.
    Arrays.sort(SUPPORT_PORT_KIND);
  }

  /**
   * Created in initStructure and written by setGetStatus, so initStructure must run before
   * setGetStatus is called with a changed value.
   */
  private RJcResume mResume = null;

  /**
   * Always obtains the shared instance from SingletonManager rather than calling the constructor.
   */
  public static PathOperationDataControl getInstance() {
    return (PathOperationDataControl) SingletonManager.getInstance(
        PathOperationDataControl.class);
  }

  /**
   * Package-private, so code outside this package must go through getInstance.
   */
  PathOperationDataControl() {
  }

  public void destroy() {
  }

  /**
   * The order of steps matters: the three summary-based managers are filled before
   * PathStatusManager.update, which reads them. The status flag is also restored before that
   * update, because update decides from it whether to ask the server for path status.
   */
  public void initStructure()
      throws EXDException {
    try {
      Utility.putLog(logName, "Initialize start (Path Operation)");

      long start = System.currentTimeMillis();

      // Initialize
      PresetManager.getInstance().removeAll();
      // Registers the supported port kinds with kind 2 as the initial selection.
      PcbTypeSelection.getInstance().initialize(SUPPORT_PORT_KIND, DEFAULT_SELECT);
      { // for Log.
        StringBuffer sb = new StringBuffer("Support Port Kind ->");
        for (int i = 0; i < SUPPORT_PORT_KIND.length; i++) {
          sb.append(" [").append(RJComCHA.toPortKindString(SUPPORT_PORT_KIND[i])).append("]");
        }
        Utility.putLog(logName, sb.toString());
      }

      // Each manager step is timed on its own: startTime is reset before each step, and elapse is
      // overwritten after it.
      long startTime = System.currentTimeMillis();
      long elapse = 0;
      PortManager.getInstance().initialize();
      PortManager.getInstance().initPortTimer();
      elapse = System.currentTimeMillis() -
          startTime;
      Utility.putLog(logName,
                     "PortManager init end. <Time = " + elapse + " ms>");
      startTime = System.currentTimeMillis();
      ProfileManager.getInstance().initialize();
      elapse = System.currentTimeMillis() -
          startTime;
      Utility.putLog(logName,
                     "ProfileManager init end. <Time = " + elapse + " ms>");

      // Get Summary Of External Volume.
      EXDgetSummaryOfExternalVolume_OUT summary = getSummaryOfExternalVolume();

      // ProductManager init
      startTime = System.currentTimeMillis();
      // A single summary request serves the product, target port and physical path managers, so
      // the server is asked only once.
      EXDSubsystem[] mappedSubsystems = summary.getAllMappedSubsystem();
      ProductManager.getInstance().initialize(mappedSubsystems);
      elapse = System.currentTimeMillis() -
          startTime;
      Utility.putLog(logName,
                     "ProductManager init end. <Time = " + elapse + " ms>");

      // TargetPortManager init
      startTime = System.currentTimeMillis();
      EXDTargetPort[] targetPorts = summary.getAllTargetPort();
      TargetPortManager.getInstance().initialize(targetPorts);
      elapse = System.currentTimeMillis() -
          startTime;
      Utility.putLog(logName,
                     "TargetPortManager init end. <Time = " + elapse + " ms>");

      // PhysicalPathManager init
      startTime = System.currentTimeMillis();
      EXDPhysicalPath[] physicalPaths = summary.getAllRegisteredPhysicalPath();
      PhysicalPathManager.getInstance().initialize(physicalPaths);
      elapse = System.currentTimeMillis() -
          startTime;
      Utility.putLog(logName,
                     "PhysicalPathManager init end. <Time = " + elapse + " ms>");

      // Read resume dat.
      RJcTabPolicy tabPolicy = getCommonDataControl().getPolicyManager().getTabPolicy();
      // The resume object is built from the tab policy's private policy, and its own private
      // policy is written back to the tab policy.
      Object policy = tabPolicy.getPrivatePolicy();
      mResume = new RJcResume(policy);
      tabPolicy.setPrivatePolicy(mResume.getPrivatePolicy());
      // If the key is missing the flag keeps its default of false; Boolean.parseBoolean yields
      // true only for "true" in any letter case, and false for anything else.
      String stat = mResume.getParam(RESUME_KEY_GET_STATUS);
      if (stat != null) {
        mflgGetStatus = Boolean.parseBoolean(stat);
      }

      // Runs after the flag is restored, so the first status refresh honours the saved display
      // setting.
      PathStatusManager.getInstance().update();

      long end = System.currentTimeMillis();
      StringBuffer sb = new StringBuffer("Initialize complete. ");
      sb.append("<Time = ").append(end - start).append(" ms> ");
      Utility.putLog(logName, sb.toString());
    }
    catch (EXDException ex) {
      // EXDExceptions from any step pass through unchanged; every other exception is logged and
      // replaced by a client error 7060.
      throw ex;
    }
    catch (Exception ex) {
      getCommonDataControl();
      Utility.putExceptionLog(logName, ex);
      ex.printStackTrace();
      throw new EXDException(ERP_CLIENT, 7060);
    }
  }

    /**
     * Sends an empty summary request through comGet on the singleton and logs the round-trip time.
     * If the reply has another type, the cast throws a ClassCastException, which initStructure
     * turns into error 7060.
     */
    private EXDgetSummaryOfExternalVolume_OUT getSummaryOfExternalVolume()
        throws EXDException {
      Utility.putLog(logName, "    Start SummaryOfExternalVolume.");
      PathOperationDataControl data = PathOperationDataControl.getInstance();
      EXDgetSummaryOfExternalVolume_IN in = new
          EXDgetSummaryOfExternalVolume_IN();
      long start = System.currentTimeMillis();
      EXDgetSummaryOfExternalVolume_OUT out
          = (EXDgetSummaryOfExternalVolume_OUT) (Object)
            data.comGet(in);
      long end = System.currentTimeMillis();
      StringBuffer sb = new StringBuffer();
      sb.append("    End SummaryOfExternalVolume. ");
      sb.append("<Time = ").append(end -
                                   start).append(" ms>");
      Utility.putLog(logName, sb.toString());

      return out;
    }

    /**
     * Clears the path-check flag first, so it reflects only the apply now being prepared;
     * reflectPresetData may set it again. The list holds one request when the preset entry class
     * is PhysicalPathMaintenanceData or ChangeTargetPortParamData, and is empty for any other
     * class.
     */
    protected List getApplyData() {
      Utility.putLog(logName, "Get Apply Data.");

      mflgWaitOfPathCheckNecessary = false;
      // Create parameter.
      Class cls = PresetManager.getInstance().getEntryClass();
      List list = new ArrayList();
      if (PhysicalPathMaintenanceData.class.equals(cls)) {
        list.add(getPathOperationData());
      }
      else if (ChangeTargetPortParamData.class.equals(cls)) {
        list.add(getWWNParameterData());
      }
      Utility.putLog(logName,
                     "Total " + list.size() + " items apply entry.");

      // Logs the class of each request, for example EXDsetDisconnectPath_IN for a disconnect of
      // physical paths.
      for (Iterator ite = list.iterator(); ite.hasNext(); ) {
        Utility.putLog(logName, "    --> " + ite.next().getClass().getName());
      }
      return list;
    }

    /**
     * The preset operation selects the request type: 1 gives a disconnect request, 2 a reconnect
     * request, and any other value the base path operation request. Every preset's apply data is
     * cast to EXDPhysicalPath, wrapped, and added to the same request. With no presets, the
     * request is returned with no paths and the log reports 0 items.
     */
    private EXDsetPathOperation_IN getPathOperationData() {
      PresetManager pm = PresetManager.getInstance();
      int operation = pm.getEntryOperation();

      Collection col = pm.getAllEntry();
      EXDsetPathOperation_IN in = null;

      // 1: disconnect, 2: reconnect
      if (operation == 1) {
        in = new EXDsetDisconnectPath_IN();
      }
      else if (operation == 2) {
        in = new EXDsetReconnectPath_IN();
      }
      else {
        in = new EXDsetPathOperation_IN();
      }

      for (Iterator it = col.iterator(); it.hasNext(); ) {
        PresetData data = (PresetData) it.next();
        EXDPhysicalPath info = (EXDPhysicalPath) data.getApplyData();

        // Make EXDsetPhysicalPath
        EXDsetPhysicalPath param = new EXDsetPhysicalPath(info);

        // Set parameter
        in.setPathOperation(param);
      }

      StringBuffer sb = new StringBuffer();
      sb.append("    EXDsetPathOperation_IN : ").append(col.size()).append(
          " data set.");
      sb.append(" <OP = ").append(operation).append(">");
      Utility.putLog(logName, sb.toString());

      return in;
    }

    /**
     * Wraps each preset's EXDTargetPort in one WWN parameter request; the preset operation is only
     * written to the log here.
     */
    private EXDsetWWNParameter_IN getWWNParameterData() {
      PresetManager pm = PresetManager.getInstance();
      int operation = pm.getEntryOperation();
      Collection col = pm.getAllEntry();
      EXDsetWWNParameter_IN in = new EXDsetWWNParameter_IN();
      for (Iterator it = col.iterator(); it.hasNext(); ) {
        //データを取得
        PresetData data = (PresetData) it.next();
        //ApplyDataを取得
        EXDTargetPort info = (EXDTargetPort) data.getApplyData();
        //EXDsetTargetPortを作成
        EXDsetTargetPort param = new EXDsetTargetPort(info);
        //パラメータをセット
        in.setWWNParameter(param);
      }
      StringBuffer sb = new StringBuffer();
      sb.append("    EXDsetWWNParameter_IN : ").append(col.size()).append(
          " data set.");
      sb.append(" <OP = ").append(operation).append(">");
      Utility.putLog(logName, sb.toString());
      return in;
    }


    /**
     * Takes the result array from a path operation or WWN parameter reply; any other reply type is
     * logged and treated as empty, so no preset gets matched. If the distinct statuses are exactly
     * one non-zero value, it throws a HIC error carrying that status. For example, results 5 and 5
     * give {5} and an HIC error 5, while results 0 and 5 give {0, 5} and no HIC error. After that,
     * any preset still registered causes an MSG_APLYABEND client error.
     */
    protected void createErrInfo(Object out)
        throws EXDException {

      PresetManager pm = PresetManager.getInstance();
      Object[] infos;
      if (out instanceof EXDsetPathOperation_OUT) {
        infos = ( (EXDsetPathOperation_OUT) out).getAllPathOperation();
      }
      else if (out instanceof EXDsetWWNParameter_OUT) {
        infos = ( (EXDsetWWNParameter_OUT) out).getAllWWNParameter();
      }
      else {
        Utility.putLog(logName, "Unsupport class -> " + out.getClass().getName());
        infos = new Object[0];
      }
      Set set = reflectPresetData(infos);

      if (set.size() == 1) {
        int status = ( (Integer) set.iterator().next()).intValue();
        if (status != 0) {
          throw new EXDException(ERP_HIC, status);
        }
      }
      if (pm.getAllEntry().size() > 0) {
        throw new EXDException(ERP_CLIENT, MSG_APLYABEND);
      }
    }

    /**
     * Matches each reply item to the first preset whose equals accepts it, scanning the presets
     * linearly for each item. Each match is removed from the iterated collection and given its
     * result through setApplyResult. Statuses are gathered in a TreeSet, so repeated values appear
     * only once. Reply items that match no preset are ignored.
     */
    private Set reflectPresetData(Object[] out) {
      PresetManager pm = PresetManager.getInstance();
      TreeSet applyResult = new TreeSet();

      int entryOperation = pm.getEntryOperation();
      Collection preSetData = pm.getAllEntry();
      for (int i = 0; i < out.length; i++) {
        PresetData data = null;
        for (Iterator iterator = preSetData.iterator(); iterator.hasNext(); ) {
          data = (PresetData) iterator.next();
          // dataがoutと一致していたらデータをセットする
          if (data.equals(out[i])) {
            // 取り出して削除
            iterator.remove();
              // The status returned here decides whether the preset is dropped: only status 0
              // removes it from PresetManager, so failed entries stay for createErrInfo to count.
              int status = data.setApplyResult(ERP_HIC, out[i]);
              applyResult.add(new Integer(status));
              if (status == 0) {
                pm.remove(data);
                // パス状態チェックが必要か否か (2: reconnect)
                if (data instanceof PhysicalPathMaintenanceData) {
                  // Only a successful reconnect (operation 2) of a physical path requires waiting
                  // for the path status check; a disconnect never sets the flag.
                  if (entryOperation == 2) {
                    mflgWaitOfPathCheckNecessary = true;
                  }
                }
              }
            // Stops at the first equal preset, so one reply item consumes at most one preset.
            break;
          }
        }
      }
      return applyResult;
    }

    // パス状態表示・非表示フラグ
    private boolean mflgGetStatus = false;

    /**
     * Read by PathStatusManager.update to decide whether to fetch path status from the server.
     */
    public boolean isGetStatus() {
      return this.mflgGetStatus;
    }

    /**
     * Does nothing when the value is unchanged. The field is set before update because update
     * reads it through isGetStatus. If update fails, the flag is flipped back and the exception
     * rethrown, so the resume value is written only after a successful refresh.
     */
    public void setGetStatus(boolean mflgGetStatus)
        throws EXDException {
      if (this.mflgGetStatus != mflgGetStatus) {
        this.mflgGetStatus = mflgGetStatus;
        try {
          PathStatusManager.getInstance().update();
        }
        catch (EXDException ex) {
          this.mflgGetStatus = !this.mflgGetStatus;
          throw ex;
        }
        String param =
            String.valueOf(this.mflgGetStatus);
        mResume.putParam(RESUME_KEY_GET_STATUS, param);
      }
    }

    // パス状態チェック待ちが必要か否か
    private boolean mflgWaitOfPathCheckNecessary = false;

    /**
     * True only if the latest apply reconnected at least one physical path with status 0; each
     * getApplyData call resets it to false.
     */
    public boolean isWaitOfPathCheckNecessary() {
      return this.mflgWaitOfPathCheckNecessary;
    }

}
