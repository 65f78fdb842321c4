/*
 * Usage-monitor tab for the HUR function, built on the shared usage panel. initHurData supplies
 * the guides, per-slot data kinds, monitor data and message output. showPanel fetches monitoring
 * info and restarts the polling timer. On each tick, recvPolingTimer calls getMonitorData for
 * every active chart slot: that builds a request through getMonArg, waits for the data control,
 * and leaves the result in the shared usgData field, which drawChart then renders. If the device's
 * monitoring state or interval changes, all charts are ended and the panel is rebuilt without
 * restarting the timer. Both constructors must assign dataCtrl and its guides before initHurData
 * runs, because it reads them.
 */
package lanvivan.client.hur;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcpUsageState;
import lanvivan.client.horc.RJHorcChildPanelUsage;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJUsgChartData;
import lanvivan.client.horc.RJUsgChkData;
import lanvivan.client.horc.RJUsgTabPanel;
import lanvivan.serverux.arg.monitor.ArgHURGrp;
import lanvivan.serverux.arg.monitor.ArgHURLDEV;
import lanvivan.serverux.arg.monitor.ArgHURLU;
import lanvivan.serverux.arg.monitor.ArgHURSystem;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HURgetUsageInf;
import lanvivan.serverux.data.MonMonitoringData;
import lanvivan.serverux.data.MonMonitoringInfo;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHurChildPanelUsage extends RJHorcChildPanelUsage implements RJUsgTabPanel, RJHurMacro, RJHurUsgMacro {
  /**
   * HUR data control; every guide lookup goes through it. While it or either guide is unset,
   * getBorderColor returns black and initHurData returns false.
   */
  RJHurDataControl dataCtrl;
  /**
   * Holds the result of the latest getMonitorData or createDumyData call. recvPolingTimer resets
   * it to null before each slot.
   */
  RJHurUsgData usgData;
  /**
   * Cleared in getHurUsgData whenever the monitoring status is set; nothing in this class adds to
   * it.
   */
  ArrayList alJNLGrps = new ArrayList();
  /**
   * Mode 2 enables the operation components, allows writes when the data control permits them, and
   * lets drawChart title charts with group nicknames.
   */
  public RJHurChildPanelUsage(RJHurDataControl pDataCtrl, RJHurRmcpGuide pGuide) {
    super(new RJRmcpDataControl(pDataCtrl.getCommonDC(), pGuide));
    dataCtrl = pDataCtrl;
    setStartMode(2);
    setOperationComponentState(true);
    initHurData();
    putLog(logApp, "[Init]", "UsageMonitor start. Mode="+getStartMode(), 0);
  }
  /**
   * Mode 1 leaves the operation components disabled, picks the PM tab label and always denies
   * write permission.
   */
  public RJHurChildPanelUsage(RJDataControl pDataCtrl) {
    super(pDataCtrl);
    dataCtrl = new RJHurDataControl(pDataCtrl, getApiMode());
    // The usage guide must be set before initHurData, which does nothing and returns false if
    // either guide is null.
    dataCtrl.setUsgGuide(initUsgGuide(dataCtrl.getPPKind()));
    dataCtrl.setGuide(new RJHurGuide(dataCtrl));
    setStartMode(1);
    setOperationComponentState(false);
    this.initHurData();
    putLog(logApp, "[Init]", "UsageMonitor start. Mode="+getStartMode(), 0);
  }
  /**
   * Passed to RJHurDataControl by the RJDataControl constructor.
   */
  int getApiMode() {
    return 1;
  }
  public Color getBorderColor() {
    Color bColor = Color.black;
    if (dataCtrl == null || dataCtrl.getHurGuide() == null || dataCtrl.getUsgGuide() == null) return bColor;
    bColor = dataCtrl.getUsgGuide().color("USG_CL_FRAME");
    return bColor;
  }
  public void setEnabled(JTabbedPane pTab) {
    int indx = pTab.indexOfTab(getTabLabel());
    // A missing tab is ignored. This method only ever disables the tab, never re-enables it.
    if (indx == -1) return;
    if (!dataCtrl.isInstalled()) pTab.setEnabledAt(indx, false);
  }
  public String getTabName() {
    String tName = null;
    if (super.getStartMode() == 1) tName = dataCtrl.getUsgGuide().text("USG_TAB_PM");
    else tName = dataCtrl.getUsgGuide().text("USG_TAB");
    return tName;
  }
  public boolean initHurData() {
    boolean sts = true;
    if (dataCtrl == null || dataCtrl.getHurGuide() == null || dataCtrl.getUsgGuide() == null) sts = false;
    else{
      // Creates one data kind for each of the four chart slots (0 to 3); recvPolingTimer walks the
      // same four indices.
      for(int i = 0; i < 4; i++) setInitLuLdevData(new RJHurUsgDataKind(getRmcpDataCtl(), dataCtrl), i);
      // Must run before the message output is built, because initHurBase sets msgApp to 6510 and
      // that value is passed into RJHurUsgMsgOut.
      this.initHurBase();
        setUsgMonData(new RJHurUsgMonData(dataCtrl, getRmcpDataCtl()));
        setUsgMsg(new RJHurUsgMsgOut(getRmcpDataCtl(), msgApp, this));
    }
    return sts;
  }
  public RJUsgChkData getInitChkData() {
    return new RJHurUsgChkData(getRmcpDataCtl());
  }
  /**
   * Sets the log name, message application number, OK/Cancel labels and top title from the HUR and
   * usage guides.
   */
  public void initHurBase() {
    logApp = dataCtrl.getHurGuide().text("HUR");
    msgApp = 6510;
    msg_cmdOk =  dataCtrl.getHurGuide().text("OK");
    msg_cmdCancel =  dataCtrl.getHurGuide().text("Cancel");
    setTopTitle(dataCtrl.getUsgGuide().text("USG_TITLE"));
    AppType = 0;
    setBackGroundPanelBorder(getBackGroundPanelBorder());
  }

    public boolean rmvChk() {
        boolean sts = false;
        // When any chart is running, message 9117 asks for confirmation, and a reply of 0 ends all
        // charts. The returned status still comes from the parent check below.
        if (true == getChartState().isAnyActive()) {
            int rc = msgOut(1, 9117);
            if (rc == 0) {
                putLog(logApp, "rmvChk", "msg_Out OK", 0);
                endAllChart();
                sts = true;
            }
        }
        sts = super.rmvChk();
        if (sts) {
            putLog(logApp, "rmvChk", "STS_NORMAL", 0);
            setButtonState(false);
        }
        return sts;
    }
  /**
   * Clears the modify flag and claims the monitor; if that fails, polling stops with an error.
   * Later passes re-fetch data first, then renew the data, redraw the charts and restart the
   * timer.
   */
  public boolean showPanel(boolean refFlg) {
    boolean sts = true;
    getEditData().setModifyOff();
    sts = useMonitor(true);
    if (!sts) {
      getEditData().setModifyOff();
      stopTimerPollingbyError();
      return false;
    }
      // bInitReq is set true at the end of each successful pass, so every later call re-fetches
      // monitoring info. A nonzero function code hides the panel, shows the error and stops
      // polling.
      if(bInitReq){
          ArrayList data;
          data = getHurUsgData();
          if( ((Integer) data.get(0)).intValue() != 0){
              setShowFlag(false);
              this.showConErrMsg(data);
              stopTimerPollingbyError();
              return false;
          }
          setShowFlag(true);
      }
    // The show flag keeps the result of the last fetch, so a failed fetch keeps this method
    // returning false until a later fetch succeeds.
    if(!getShowFlag()) return false;
    if (!postRenewData()) return false;
    bInitReq = true;
    setEnableGLPRCmb(false);
    putLog(logApp, "showPanel", "usage showPanel Called", 0);
    System.out.println(logApp+",showPanel,called");
    setChartProcessByRefresh();
    putPanelData2();
    initPanel();
    modifyFilter();
    recoverTimer();
    return sts;
  }
  /**
   * Synchronous fetch. It requests LDKC monitoring info, blocks in waitDC, and reads the end
   * status, where element 0 is the function code and element 1 the error code. A nonzero code is
   * logged and returned at once. The cursor is restored in finally on every path.
   */
  public ArrayList getHurUsgData() {
    ArrayList arrayList = null;
    try {
      waitCursor();
      waitCtl();
      dataCtrl.getCommonDC().getMonitorInfo(new ArgMonitoringInfoLDKC());
      dataCtrl.getCommonDC().waitDC(this);
      arrayList = dataCtrl.getCommonDC().getEndStatus();
      if (((Integer) arrayList.get(0)).intValue() != 0) {
        putLog(logApp, "[Main]", "getHurUsgData:getMonitorInfo()", 0);
        putLog(logApp, "[Main]", "getHurUsgData:FuncCode="+((Integer) arrayList.get(0)).intValue(), 0);
        putLog(logApp, "[Main]", "getHurUsgData:ErrCode="+((Integer) arrayList.get(1)).intValue(), 0);
        return arrayList;
      }
      MonMonitoringInfo tdata = (MonMonitoringInfo)dataCtrl.getCommonDC().getMonitorInfoData();
      // When the monitoring info reports its status as set, the system option is re-read and the
      // journal group list is emptied.
      if(tdata.isStatus()){
          dataCtrl.getHurSystemOption(this, true);
          waitCtl();
          // journal group support bit
          if ((dataCtrl.getHurSystemOption(this, true).support & 0x8000) == 0x8000) {
          }
          alJNLGrps.clear();
      }
    } catch (Exception e) {
       e.printStackTrace();
    } finally {
       defCursor();
    }
    return arrayList;
  }
  boolean showConErrMsg(ArrayList data) {
    boolean ret = true;
      int errLevel;
    Object[] opt = new Object[1];
    opt[0] = msg_cmdOk;
    // With no data, nothing is shown and false is returned.
    if (data == null) {
      putLog(logApp, "[Main]", "showConErrMsg:No err data", 0);
      ret = false;
    }
    else {
      RJDataMsg errMsg = RJCom.getMsg(dataCtrl.getCommonDC(), (Integer)data.get(0), (Integer)data.get(1));
      RJComDialog.show(this, errMsg, 0, opt, opt[0]);
        errLevel = errMsg.getErrorLevel();
        RJCom.putLog(dataCtrl.getCommonDC(), logApp, "[Main]", "showConErrMsg:ErrLevel="+errLevel, 0);
        // Error levels 0, 4 and 5 keep the panel open and return true. Any other level, for
        // example 2, calls endRequest(2) and returns false.
        if ((errLevel != 0) && (errLevel != 4) && (errLevel != 5)) {
        RJCom.putLog(dataCtrl.getCommonDC(), logApp, "[Main]", "showConErrMsg:Display Close Event", 0);
        endRequest(errLevel);
        ret = false;
      }
    }
    return ret;
  }

  public boolean setModify(boolean flag) {
    boolean ret = true;
    ret = super.setModify(flag);
    // Only a successful switch back to view mode (flag false) rebuilds the panel through
    // makePanel.
    if ((ret) && (!flag)) makePanel();
      if(ret){
      if ( !flag ) {
          putLog(logApp, "setModify", "modify->view", 0);
          System.out.println("--- modify->view");
      } else {
          putLog(logApp, "setModify", "view->modify", 0);
          System.out.println("--- view->modify");
      }
      }
    return ret;
    }
  /**
   * Returns true only when the fresh fetch reports function code 0; otherwise it shows the error
   * dialog.
   */
  public boolean getDataInRefreshEndChk() {
    boolean ret = true;
    ArrayList data;
    data = getHurUsgData();
    if( ((Integer) data.get(0)).intValue() != 0){
      this.showConErrMsg(data);
      ret = false;
    }
    return ret;
  }

  /**
   * Clears the chart option flag, then opens a dialog owned by the enclosing Frame. Inside is an
   * item panel for the given slot, which shares this panel's chart state, check data and usage
   * data.
   */
  public void createDialog( int index, String panelType){
  getChartState().setOptionFlag(false);
  Frame frame = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);
    RJComModalDialog dialog = new RJComModalDialog(frame, panelType, true);
    RJHurUsgItemPanel  panel = new RJHurUsgItemPanel(dataCtrl,
                                                    getRmcpDataCtl(),
                                                    (RJHurUsgDataKind) getLuLdevData(index),
                  getChkData(index),
                                                    getChartState(),
                                                    index,
                  dialog,
                                                    getUsgData(),
                                                    this);
      if ( null != panel) {
          dialog.setResizable(false);
          Container cont = dialog.getContentPane();
          cont.add(panel);
          dialog.pack();
          dialog.setLocationRelativeTo(this);
          dialog.show();
          dialog = null;
      }
  }
  /**
   * Builds a request covering the slot's start time to the end date of the short-range info. Kind
   * 0 asks for the whole system, 1 for an LU by port/group/LUN, 2 for an LDEV by LDKC/CU/LDEV, and
   * 3 for a journal group. An unknown kind, a null monInf or a null start date yields null, which
   * getMonitorData treats as failure.
   */
  public MonTerm getMonArg(MonMonitoringInfo monInf, int index, int type) {
    Date fromDate;

    MonTerm monArg = null;
    if ( monInf != null ) {
      fromDate = getStartTime( monInf, index );
      if ( fromDate != null ) {
        MonMonitoringData shortMD = (MonMonitoringData)monInf.getShortRangeInfo();
        switch ( type ) {
        case 3:
          monArg = new ArgHURGrp(fromDate, shortMD.getEndDate(), ((RJHurUsgDataKind)getLuLdevData( index )).getJnlGrp());
          break;
        case 2:
          monArg = new ArgHURLDEV(fromDate, shortMD.getEndDate(), getLuLdevData( index ).getLDKC(), getLuLdevData( index ).getCU(), getLuLdevData( index ).getLdev());
          break;
        case 0:
          monArg = new ArgHURSystem(fromDate,shortMD.getEndDate());
          break;
        case 1:
          monArg = new ArgHURLU(fromDate, shortMD.getEndDate(), getLuLdevData( index ).getPort(),
                          getLuLdevData( index ).getGrp(), getLuLdevData( index ).getLun());
          break;
        default:
          break;
        }
      } else {
        putLog(logApp, "Main", "getMonArg:Invalid start date", 0);
      }
    } else {
      putLog(logApp, "Main", "getMonArg:Invalid param:monInf", 0);
    }
    return monArg;
  }

  public void recvPolingTimer() {
    // While the data control is busy, the tick returns before touching the timer.
    if (super.getDataCtl().getControlDoing().getDoing()) {
        System.out.println("recvPolingTimer skip");
        return;
    }
      boolean timerLoop = false;
      // The timer is stopped before the slots are read, so ticks cannot overlap. It is restarted
      // only if timerLoop ends up true.
      stopTimerPolling();
      for (int i = 0; i < 4; i++ ) {
          usgData = null;
          if ( getChartState().isActive( i ) == false ) {
              continue;
          }
          if (!getMonitorData(i)) {
              // A postProcess result of -1 stops polling with an error. Other failures, such as a
              // null request, leave the rtn value at 0 and move on to the next slot.
              if (-1 == getRtnValue()) {
                  timerLoop = false;
                  stopTimerPollingbyError();
                  break;
              } else {
                  timerLoop = true;
                  continue;
              }
          }
          // If the device's monitoring state differs from the edited one, message 9115 is shown,
          // the charts end, the new state is stored with rate 1 and the panel is rebuilt. The
          // timer stays stopped.
          if ( !getEditData().isSameState( usgData.getMonitorState() ) ) {
              timerLoop = false;
              msgOut(0, 9115);
              endAllChart();
              getEditData().setDataByPoling( usgData.getMonitorState(), 1 );
              initPanel();
              break;
          }
          // The same handling applies to an interval change, using message 9116 and storing the
          // new interval.
          if ( !getEditData().isSameRate( usgData.getInterval() ) ) {
              timerLoop = false;
              msgOut(0, 9116);
              endAllChart();
              getEditData().setDataByPoling( usgData.getMonitorState(), usgData.getInterval() );
              initPanel();
              break;
          }

          // Set again for each slot, so the value left by the last processed slot decides whether
          // polling restarts.
          timerLoop = true;
          // Redraws only when the item data reports a newer date value. A missing newest plot
          // skips the slot but keeps polling.
          if ( ((RJHurUsgItemData) getUsgMonData().getItemData( i ) ).isDifferenceUpdate( usgData.getDateValue() ) ) {
              if ( null == usgData.getNewestPlot() )  {
                  putLog(logApp, "recvTimer", "LogData is null ["+Integer.toString(i)+"]", 0);
                  System.out.println(logApp+",recvTimer,LogDataNull["+Integer.toString(i)+"]");
                  continue;
              }
              ((RJHurUsgItemData) getUsgMonData().getItemData( i ) ).setHurLogData( usgData, usgData.getDateValue(), getEditData().getRate() );
              getUsgMonData().setUpdate( usgData.getDate() );
              // While one chart is expanded, only that slot is redrawn.
              if ( !getChartState().isExpandActive() || getChartState().isExpand( i ) ) {
                  drawChart( i );
              }
          }
      }
      if (true == timerLoop) {
          setTimerDelay(getEditData().getPoling());
          startTimerPolling();
      }
  }
  /**
   * Builds chart values from the slot's item data and check settings, then fills in the labels,
   * title and Y axis. It draws, and records the update label, only when values exist.
   */
  public void drawChart(int index){
    RJUsgChartData  hdata = new RJUsgChartData();
    getUsgMonData().getItemData( index ).addChartValues( hdata, getChkData( index ), getChartState() );
    hdata.completeChartValues();
    hdata.completeLabels();
    if (getStartMode() != 2) {
      hdata.completeChartTitle(getLuLdevData( index ).getDeviceString(getChartState().getKind(index) ));
    } else {
      // In mode 2, a group nickname, when present, is converted for display and added to the
      // title.
      if (getGIDNickName(index) != null) {
        String displayGid = this.getHGrNameForDisplay(getGIDNickName(index));
        hdata.completeChartTitle(getLuLdevData( index ).getDeviceString(getChartState().getKind(index), displayGid));
      } else {
      hdata.completeChartTitle(getLuLdevData( index ).getDeviceString(getChartState().getKind(index)));
      }
    }
    hdata.completeYAxisTitle(((RJHurUsgChkData)getChkData( index )).getYAxisTitle());
    hdata.completeYAxisMax(((RJHurUsgChkData) getChkData( index )).getYAxisKind());
    if (hdata.isValues()) {
      getChartPanel( index ).drawChart( hdata );
      getUsgMonData().addUpdateValue( getUpdateLbl());
    }
    hdata = null;
  }
  public boolean getMonitorData(int index) {
    int sts = 0;
    // Reset so that any early false return is treated by recvPolingTimer as recoverable rather
    // than as -1.
    setRtnValue(0);
    putLog(logApp, "getMonitorData", "invoking", 0);
    if (!getUsageData()) return false;
    MonTerm myArg = getMonArg(this.getUsgData().getMonInfo(), index, getChartState().getKind(index));
    if (myArg == null) {
      putLog(logApp, "getMonitorData", "Invalid data:MonTerm.", 0);
      return false;
    }
    super.waitCtl();
    super.getDataCtl().getMonitorInfo((MonArg)myArg);
    // Waits by polling EndData every 100 ms. An exception during the sleep returns false with the
    // rtn value still 0.
    while (super.getDataCtl().EndData != true) {
      try {
        Thread.sleep(100);
      } catch (Exception e) {
                    putLog(logApp, "getMonitorData", "Catch the exception!!"+e.getMessage(), 0);
                    System.out.println("--- getMonitorData Exception!!");
        return false;
      }
    }
    putLog(logApp, "getMonitorData", "waitCtl End", 0);
    // The postProcess(1) result is stored as the rtn value, which is how a -1 reaches
    // recvPolingTimer.
    sts = postProcess(1);
    setRtnValue(sts);
    if (sts != 0) {
      putLog(logApp, "getMonitorData", "postProcess error"+Integer.toString(sts), 0);
      return false;
    }
    try {
      // Takes the first element of the monitor info collection as the HUR usage data. A cast or
      // index failure lands in the catch and returns false.
      HURgetUsageInf hurUData = (HURgetUsageInf)((MonitorInfoCollection)super.getDataCtl().getMonitorInfoData()).get(0);
      usgData = new RJHurUsgData(getUsgData().getMonInfo(), myArg, hurUData);
      if ( usgData == null) {
        putLog(logApp, "getMonitorData", "getRmcpUsageStateData is null!!", 0);
                System.out.println("--- getMonitorData NULL!!");
              return false;
      }
      else {
        putLog(logApp, "getMonitorData", "A="+String.valueOf(usgData.getMonitorState()) +
                          " T="+String.valueOf( usgData.getInterval()) +
                          " D="+String.valueOf(usgData.getDateValue()),
                0);
      }
    } catch (Exception e) {
            putLog(logApp, "getMonitorData", "getRmcpUsageStateData Exception!!"+e.getMessage(), 0);
            System.out.println("--- getMonitorData Exception!!");
      return false;
    }
    putLog(logApp, "getMonitorData", "invoke end", 0);
    return true;
  }
  /**
   * Fills the slot's item data with no log data and date 0, draws it, then clears usgData.
   */
  public void setDumyData(int index) {
    createDumyData(index);
    ((RJHurUsgItemData) getUsgMonData().getItemData( index ) ).setHurLogData( null, 0, getEditData().getRate() );
    drawChart( index );
    usgData = null;
  }
  public void createDumyData(int index) {
    usgData = new RJHurUsgData();
    // Builds usage info with argument 1 and attaches the current monitoring info before the parent
    // builds its part.
    usgData.usgInf = new HURgetUsageInf(1);
    RJDataRmcpUsageState rmcpUData = getUsgData();
    usgData.monInf = rmcpUData.getMonInfo();
    super.createDumyData(index);
  }
  public Dimension getBtnPnlSize() {
    return new Dimension(196, 32);
  }
  public String getDlgTitle() {
    return RJComDef.DlgTitle;
  }
  public RJHurUsgGuide initUsgGuide(int ppKind) {
    return new RJHurUsgGuide(dataCtrl.getCommonDC(), ppKind);
  }
  public boolean hasWritePermission() {
    boolean isWriteOK = false;
    // Writing requires a start mode other than 1 and the data control's write permission.
    if( getStartMode() != 1 ){
      if(dataCtrl.hasWritePermission()){
        isWriteOK = true;
      }
    }
    return isWriteOK;
  }
  public void refreshEndChk(int startIndex, int startSt, boolean fileRead) {
    // Re-reads the system option before the parent runs its refresh check.
    dataCtrl.getHurSystemOption(this, true);
    super.refreshEndChk(startIndex, startSt, fileRead);
  }
}
