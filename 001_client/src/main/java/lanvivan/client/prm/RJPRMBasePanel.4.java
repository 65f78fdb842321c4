package lanvivan.client.prm;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.PRMClass;

/**
 * RJPRMBasePanel Class<br>
 *
 * Base panel of the PRM function.
 */
public class RJPRMBasePanel
  extends RJPrmComPanel
  implements RJPRMConst
{
  boolean bInfoFlg = true;

  /** treeNode Flag value */
  static int attrbFlag = 0;

  /** prm Tree panel */
  JPanel prmChildPanel = new JPanel();

  RJComDnDTree prmTree = new RJComDnDTree();
  RJPRMTCellRenderer prmTreeRender = new RJPRMTCellRenderer();

  /** prm table panel */
  JTable prmTable = new JTable();
  RJComEETableModel prmTableModel = new RJComEETableModel();
  RJComTblCRenderer prmTableRend = new RJComTblCRenderer();
  RJPRMMakeTable prmMakeTable;
  RJPRMMakeTable prmMakeTableCU;
  RJPRMMakeTable prmMakeTableCUFree;
  RJPRMMakeTable prmMakeTableSSID;
  /** Button for apply */
  JButton prmBtnApply = new JButton();
  /** Button for cancel */
  JButton prmBtnCancel = new JButton();

  /** selected TreePath */
  TreePath selectedPath = null;
  /** selected node kind (-1: root, 4096: SLPR node, 8192: CLPR node) */
  int nodeIntValue = -1;
  boolean resetStatus = true;

  private RJDataMsg msgInf = null;
  private javax.swing.Timer getProgTimer =
      new javax.swing.Timer(15000, null);

  String sTRCKey;

  boolean bShowFlag = true;

  public PRMClass prmClass = null;
  public RJPRMCutInfo prmCutInfo = null;
  public RJPRMSLPRElement prmSLPRElement;
  public RJPRMSLPRElement prmSLPRElementC0;
  public java.util.ArrayList prmSLPRElementArray = new java.util.ArrayList();
  public int slprNo = 0;
  public int clprNo = 0;

  /** CacheSizeCombo */
  JComboBox CacheSizeCombo = new JComboBox();
  /** FlashSizeCombo */
  JComboBox FlashSCombo = new JComboBox();
  /** FlashText */
  private RJComTextFieldEX FlashText = new RJComTextFieldEX((short)2, true);

  /** Detail Header */
  JLabel HeaderLabel = new JLabel();
  /** Detail Panel */
  JPanel DetailPanel = new JPanel();
  /** Detail Name label */
  JLabel DetailNameCLPR = new JLabel();
  /** Text field for CLPR name */
  private RJComTextFieldEX clprTextField = new RJComTextFieldEX(true, true);

  /** CU-Select Panel */
  JPanel cuBasePanel = new JPanel();
  /** CU label */
  JLabel cuLabel = new JLabel();

  /** Text field for LPR name */
  private RJComTextFieldEX TextLprName = new RJComTextFieldEX(true, true);

  JProgressBar m_Progress = new JProgressBar();
  JLabel m_jProgString = new JLabel();

  RJPRMSelectCUModel cumodel = new RJPRMSelectCUModel();
  RJPRMPage pagePanel;
  RJPRMPageModel pagemodel = new RJPRMPageModel();

  private java.util.ArrayList oCreateSLPRNo = new java.util.ArrayList();
  private java.util.ArrayList oDeleteSLPRNo = new java.util.ArrayList();

  /** SSID Management Dialog */
  private RJPRMSSIDMng m_SSIDMng = null;

  private DKCgetAllPGNumber[] dkcAllPGNum = null;

  private RJPRMDataSupply m_prmDataSupply;

  /**
   * Code of Showing this Panel.<br>
   * @param bStartAddWin not used by this panel
   * @return true    :success.<br>
   *         false   :error.<br>
   */
  public boolean showPanel(boolean bStartAddWin)
  {
    boolean NoPermission = false;
    //                           false:permission
    //                           true:no permission
    int chkPermission;
    chkPermission
        = hasWritePermission(RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase());

    if (chkPermission == 1)
      NoPermission = false;
    else
      NoPermission = true;

    // Confirmation Flag check
    if (bInitReq && 0 == hasRenewData())
    {
      if (!renewData())
      {
        return false;
      }
    }
    if (bShowFlag == false)
    {
      return false;
    }
    // Confirmation Flag check
    int chk = hasRenewData();
    // A positive result means a renewal is pending and is run synchronously; a negative one aborts
    // the display, and zero goes straight to postRenewData().
    if (chk > 0)
    {
      try
      {
        waitCursor();
        if (!startAndWaitRenewData())
        {
          // Left set so that the next showPanel() call requests the data again.
          bInitReq = true;
          return false;
        }
      }
      finally
      {
        defCursor();
      }
    }
    else if (chk < 0)
    {
      return false;
    }

    putLog(sTRCKey, "showPanel()", "getData", 0);
    if (!postRenewData())
    {
      return false;
    }

    // The data shown so far is current; renewDataEnd() and refreshEndChk() clear this again after
    // a successful load.
    bInitReq = true;

    if (NoPermission == false)
    {
      setEnabled_true();

      clprTextField.setEnabled(true);
      CacheSizeCombo.setEnabled(true);
      FlashSCombo.setEnabled(true);
      FlashText.setEnabled(true);

      String slprType = "";
      // The information dialog is shown only on the first display with write permission for this
      // panel instance.
      if (bInfoFlg)
      {
        prmShowDialog();
        bInfoFlg = false;
      }

      // Zero means no PRM operation is in progress; otherwise the progress is shown and Apply
      // stays disabled while the 15-second timer polls.
      if (prmGetInfFlg() == 0)
      {
        prmBtnApply.setEnabled(true);
      }
      else
      {
        DspProgress(prmGetInfData());
        prmBtnApply.setEnabled(false);
        if (!getProgTimer.isRunning())
        {
          getProgTimer.start();
        }
      }

      prmBtnCancel.setEnabled(true);
    }
    else
    {
      setEnabled_false();

      prmBtnApply.setEnabled(false);
      prmBtnCancel.setEnabled(false);

      TextLprName.setEnabled(false);
      clprTextField.setEnabled(false);

      CacheSizeCombo.setEnabled(false);
      FlashSCombo.setEnabled(false);
      FlashText.setEnabled(false);
      hideProgress();
    }

    cumodel.setAll();
    prmTree.setVisible(true);
    prmTable.setVisible(true);
    prmTreeDisplay();

    // The tree must be built before the detail view, and the previous path is searched for only
    // after both succeed.
    if (prmDetailDisplay() == false)
    {
      return false;
    }
    prmFindPath();

    putLog(sTRCKey, "showPanel()", "end", 0);
    return true;
  }

  public boolean chkSts()
  {

    // Without at least one SLPR there is nothing that could have changed, so the tab can be left
    // freely.
    if (prmClass == null || prmClass.prmSLPRClass == null ||
        prmClass.prmSLPRClass.length == 0 || prmClass.prmSLPRClass[0] == null)
    {
      return false;
    }

    // Commits the name typed for the selected node first, so a rename alone also counts as a
    // change.
    switch (nodeIntValue)
    {
      case 4096:
        prmChangeSLPRName();
        break;
      case 8192:
        prmChangeCLPRName();
        break;
      default:
        break;
    }

    RJPRMSLPRElement refSLPRE;

    for(int _slpr_count = 0; _slpr_count < prmSLPRElementArray.size(); _slpr_count++)
    {
      refSLPRE = (RJPRMSLPRElement)prmSLPRElementArray.get(_slpr_count);

      if (m_prmDataSupply.isSLPRModified(refSLPRE))
      {
        return true;
      }
    }

    // A pending SLPR deletion counts as a change even when no remaining element is modified.
    if (oDeleteSLPRNo.size() > 0)
    {
      return true;
    }

    return false;
  }

  public void refreshEndChk(int recoverType, int pwdCount, boolean bSessionStatus)
  {
    // On a recovery error the panel is marked not showable and the base class handles the error
    // unchanged.
    if (recoverType != 0)
    {
      bShowFlag = false;
      super.refreshEndChk(recoverType, pwdCount, bSessionStatus);
      return;
    }

    // Pending settings and cached data are dropped before reloading so nothing stale survives the
    // refresh.
    freePRMSetParam();
    prmDestroyData();

    renewData();
    bShowFlag = startAndWaitRenewData();
    if (bShowFlag)
      bInitReq = false;
    else
    {
      // On a failed reload the error status and password count come from the data controller
      // instead of the caller, and the session is reported as ended.
      ArrayList retval = super.getDataCtl().getEndStatus();
      recoverType = ((Integer)retval.get(0)).intValue();
      pwdCount = ((Integer)retval.get(1)).intValue();
      bSessionStatus=false;
    }
    super.refreshEndChk(recoverType, pwdCount, bSessionStatus);
  }

  /**
   * Always queues the same four requests (PRM data, progress status, usable IDs and all PG
   * numbers) and always returns true; the work happens when the queue is started.
   */
  public boolean renewData()
  {
    bShowFlag = true;
    RJPrmRenewRequest reqData_0 = new RJPrmRenewRequest();
    RJPrmRenewRequest reqData_1 = new RJPrmRenewRequest();
    RJPrmRenewRequest reqData_2 = new RJPrmRenewRequest();
    RJPrmRenewRequest reqData_3 = new RJPrmRenewRequest();
    reqData_0.getPRMClass();
    reqData_1.getPRMProgressStatus();

    reqData_2.getPRMUsableID();
    reqData_3.getAllPGNum();

    entryRenewData(reqData_0);
    entryRenewData(reqData_1);
    entryRenewData(reqData_2);
    entryRenewData(reqData_3);

    return true;
  }

  public boolean renewDataEnd(int jobStatus)
  {
    boolean retval = super.renewDataEnd(jobStatus);
    // A successful background load redisplays the panel at once; a failed one makes later
    // showPanel() calls return false.
    bShowFlag = retval;
    if (bShowFlag)
    {
      bInitReq = false;
      showPanel(true);
    }
    return retval;
  }

  public boolean startAndWaitRenewData()
  {
    // Part information is fetched only after the base load succeeds; any exception there turns the
    // whole load into a failure.
    boolean retval = super.startAndWaitRenewData();
    if (retval)
    {
      try
      {
        m_prmDataSupply.getPartInfo();
      }
      catch (Exception ex)
      {
        return false;
      }
    }

    return retval;
  }

  public boolean postRenewData()
  {
    Object[] options =
        new Object[2];
    options[0] = RJPRMGuide.cmdYes.getGuidance();
    options[1] = RJPRMGuide.cmdNo.getGuidance();
    Object[] optSubSys =
        new Object[1];
    optSubSys[0] = RJPRMGuide.cmdOK.getGuidance();

    prmClass = (PRMClass)super.getDataCtl().getPRMClassData();

    if (prmClass == null)
    {
      System.out.println("RJPRMBasePanel.postRenewData() prmClass=null");
      putLog(sTRCKey, "postRenewData()", "prmClass=null", 0);

      msgInf = super.getMsg(8510, 7060);
      RJComDialog.show(this, msgInf, 0,
                       optSubSys, optSubSys[0]);
      endRecoverEnd();
      return false;
    }
    else if (prmClass.prmSLPRClass == null ||
        prmClass.prmSLPRClass.length == 0 || prmClass.prmSLPRClass[0] == null)
    {
      boolean NoPermission = false;
      //                           false:permission
      //                           true:no permission
      int chkPermission;
      chkPermission
          = hasWritePermission(RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase());

      if (chkPermission == 1)
        NoPermission = false;
      else
        NoPermission = true;

      if (NoPermission)
      {
        return false;
      }

      System.out.println("RJPRMBasePanel.postRenewData() prmClass.prmSLPRClass=null");
      putLog(sTRCKey, "postRenewData()", "prmClass.prmSLPRClass=null", 0);

      msgInf = super.getMsg(8510, 57001);

      int nResult =
          RJComDialog.show(this, msgInf, 0, options,
                           options[1]);

      // Only the first option (Yes) initialises; No or closing the dialog cancels the display.
      if (0 != nResult)
      {
        bInitReq = true;
        endRecoverEnd();
        return false;
      }
      else
      {
        System.out.println("RJPRMBasePanel.postRenewData() initializePRMClass(prmClass)");
        prmClass = initializePRMClass(prmClass);
      }
    }

    prmRefreshData0();
    int prmNo = prmGetSLPRElement(slprNo);
    // If the remembered SLPR number no longer exists, the first SLPR is used, so the array must
    // hold at least one element here.
    if (prmNo != -1)
      prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(prmNo);
    else
      prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(0);

    makeCVSTable();

    dkcAllPGNum = (DKCgetAllPGNumber[])super.getDataCtl().getAllPGNumData();

    // The PG number entries are sorted, so DKCgetAllPGNumber must be comparable and the data must
    // not be null.
    Arrays.sort(dkcAllPGNum);

    return true;
  }

  public boolean setModify(boolean mode)
  {
    prmTable.clearSelection();

    // Cached settings are dropped only when the base class accepts the mode switch; leaving edit
    // mode also hides the progress display.
    boolean ret = super.setModify(mode);
    if (ret)
    {
      freePRMSetParam();
      prmDestroyData();
      if (!mode)
        hideProgress();
    }

    return ret;
  }

  public boolean refresh()
  {
    prmTable.clearSelection();
    return super.refresh();
  }

  public boolean chgChk()
  {
    return super.chgChk();
  }

  public boolean chgTab()
  {
    prmTable.clearSelection();

    // Without changes the tab is left at once without asking; otherwise the base class decides and
    // cleanup follows only if it agrees.
    if (!chkSts())
    {
      if (null != prmCutInfo)
        prmCutInfo = null;
      freePRMSetParam();
      prmDestroyData();
      hideProgress();
      return true;
    }
    else
    {
      boolean ret = super.chgTab();
      if (ret)
      {
        freePRMSetParam();
        prmDestroyData();
        hideProgress();
      }
      return ret;
    }
  }

  public boolean rmvChk()
  {
    boolean ret = super.rmvChk();
    if (ret)
    {
      prmTree.setVisible(false);
      prmTable.setVisible(false);

      prmBtnApply.setEnabled(false);
      prmBtnCancel.setEnabled(false);
    }
    return ret;
  }

  public void rmvObj()
  {
    super.rmvObj();
    prmMakeTable = null;
    prmMakeTableCU = null;
    prmMakeTableCUFree = null;
    prmMakeTableSSID = null;
    prmChildPanel = null;
    freePRMSetParam();
    m_jProgString = null;
    m_Progress = null;
    // The timer is stopped here; without this its polling would go on after the panel is removed.
    getProgTimer.stop();
    m_SSIDMng = null;
  }

  private void prmTreeDisplay()
  {
    // Create Prm Tree Root Node
    RJRCTreeNode rootNode = new RJRCTreeNode(RJPRMGuide.GuidstrSub.
        getGuidance());
    // Node data -1 marks the root, matching nodeIntValue -1; SLPR nodes carry the SLPR number and
    // CLPR nodes the CLPR ID.
    rootNode.setData(-1);
    rootNode.setIcon(0);

    int _slpr_count;

    RJPRMSLPRElement refSLPREleme;
    for (_slpr_count = 0; _slpr_count < prmSLPRElementArray.size(); _slpr_count++)
    {
      RJRCTreeNode tempSLPR = null;

      refSLPREleme = (RJPRMSLPRElement)prmSLPRElementArray.get(_slpr_count);

      int intslprID = refSLPREleme.getSLPRNo();

      boolean bChanged = false;

      bChanged = m_prmDataSupply.isSLPRModified(refSLPREleme);

      // Attribute 1 marks a node whose SLPR or CLPR differs from the loaded data so the renderer
      // can show it as changed.
      if (bChanged)
        attrbFlag = 1;
      else
        attrbFlag = 0;

      tempSLPR = new RJRCTreeNode(RJPRMGuide.ChildPrmClpr.getGuidance());
      tempSLPR.setData(refSLPREleme.getSLPRNo());
      tempSLPR.setIcon(206);
      tempSLPR.setAttr(attrbFlag);
     rootNode.add(tempSLPR);

      // Add a node for each CLPR of this SLPR
      for (int indexCLPR = 0; indexCLPR < refSLPREleme.countCLPR(intslprID);
           indexCLPR++)
      {
        String strId = refSLPREleme.getCLPRNoForSlpr(intslprID, indexCLPR);
        short id = ( (RJPRMCLPRData)refSLPREleme.getCLPRList(intslprID).get(
          indexCLPR)).getID();

        RJPRMCLPRData refCLPR = (RJPRMCLPRData)refSLPREleme.getCLPRList(
            intslprID).get(
            indexCLPR);

        bChanged = m_prmDataSupply.isCLPRModified(refSLPREleme, refCLPR);

        if (bChanged)
          attrbFlag = 1;
        else
          attrbFlag = 0;

        RJRCTreeNode tmpCLPR = new RJRCTreeNode(new StringBuffer().append(strId)
                                                .append(" : ").append(
            refSLPREleme.getCLPR(intslprID, id).getName()).toString());
        RJPRMCLPRData tmpUseIndex = refSLPREleme.getCLPRUseIndex(intslprID,
          indexCLPR);
        // A CLPR is added only when a use-index entry exists at this position, so the tree may
        // list fewer CLPRs than countCLPR() reports.
        if (tmpUseIndex != null)
        {
          tmpCLPR.setData(tmpUseIndex.getID());
          tmpCLPR.setIcon(206);
          tmpCLPR.setAttr(attrbFlag);
          tempSLPR.add(tmpCLPR);
        }
      }
    }

    DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
    prmTree.setModel(treeModel);

    DefaultTreeSelectionModel selModel = new DefaultTreeSelectionModel();
    selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    prmTree.setSelectionModel(selModel);

    prmTree.setCellRenderer(prmTreeRender);

  }

  private void prmTree_valueChanged(TreeSelectionEvent e)
  {
    boolean bContinue = true;
    int prevNodeValue = nodeIntValue;

    if (prmTree.getSelectionRows() == null)
    {
      return;
    }

    // Apply the pending name change of the node being left
    switch (nodeIntValue)
    {
      case 4096:
        bContinue = prmChangeSLPRName();
        break;
      case 8192:
        bContinue = prmChangeCLPRName();
        break;
      default:
        break;
    }

    // The pending name change was rejected, so the selection is put back on the previous node and
    // the switch to the new node is abandoned.
    if (!bContinue)
    {
      prmTree.setSelectionPath(selectedPath);
      return;
    }

    TreePath newPath = e.getNewLeadSelectionPath();
    if (newPath == null)
    {
      return;
    }

    selectedPath = newPath;
    Object[] pathNodes = newPath.getPath();
    RJRCTreeNode selNode;

    // Path depth gives the node kind: 1 is the root, 2 an SLPR node and 3 a CLPR node below an
    // SLPR; deeper paths are ignored.
    switch (newPath.getPathCount())
    {
      case 1:
        nodeIntValue = -1;
        prmTable.setVisible(true);
        cuBasePanel.setVisible(false);
        pagePanel.setVisible(false);
        HeaderLabel.setText(RJPRMGuide.GuidstrLogPar.getGuidance());
        DetailPanel.setVisible(false);
        break;

      case 2:
        selNode = (RJRCTreeNode)pathNodes[1];
        if (selNode != null)
        {
          nodeIntValue = 4096;
          slprNo = selNode.getData();
          if (prmGetSLPRElement(slprNo) == -1)
          {
            System.out.println(
                "PrmBasePanel,prmTree_valueChanged_2,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
            break;
          }

          prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRElement(
              slprNo));
          // Element 0 is always fetched along with the selected one, so the array must never be
          // empty when a node is selected.
          prmSLPRElementC0 = (RJPRMSLPRElement)prmSLPRElementArray.get(0);

          prmTable.setVisible(true);
          cuBasePanel.setVisible(false);
          pagePanel.setVisible(false);
          HeaderLabel.setText(RJPRMGuide.GuidstrCheLogPar.getGuidance());
          DetailNameCLPR.setText(RJPRMGuide.GuidstrDetForSLPR.getGuidance());
          DetailPanel.setVisible(false);
        }
        break;

      case 3:
        prmTable.clearSelection();
        selNode = (RJRCTreeNode)pathNodes[2];
        if (selNode != null)
        {
          nodeIntValue = 8192;
          clprNo = selNode.getData();
          // A CLPR node stores only the CLPR number, so the owning SLPR is looked up from it and
          // slprNo is taken from the element found.
          if (prmGetSLPRIndex(clprNo) == -1)
          {
            System.out.println(
                "PrmBasePanel,prmTree_valueChanged_1,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
            break;
          }

          prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRIndex(
              clprNo));
          prmSLPRElementC0 = (RJPRMSLPRElement)prmSLPRElementArray.get(0);
          slprNo = prmSLPRElement.getSLPRNo();

          prmTable.setVisible(true);
          cuBasePanel.setVisible(true);
          pagePanel.setVisible(true);
          HeaderLabel.setText(RJPRMGuide.GuidstrCheLogPar.getGuidance());
          DetailNameCLPR.setText(RJPRMGuide.GuidstrDetForCLPR.getGuidance());
          DetailPanel.setVisible(true);
        }
        break;

      default:
        return;
    }

    // Reset the table view only when the kind of the selected node changed
    resetStatus = (prevNodeValue != nodeIntValue);
    prmDetailDisplay();
    resetStatus = false;
  }

  private boolean prmTableDisplay()
  {
    boolean ret = true;
    try
    {
      RJComTableParser parser = null;
      DefaultTableViewRestorer rest = null;
      // The current column layout is saved only when the node kind is unchanged; on a kind change
      // the table is rebuilt with the default widths below and nothing is restored.
      if (resetStatus == false)
      {
        rest = new DefaultTableViewRestorer();
        parser = new RJComTableParser();
        rest.setComponentParser(parser);
        String[] colmToGet =
            new String[2];
        colmToGet[0] = prmTable.getColumnName(1);
        colmToGet[1] = prmTable.getColumnName(2);
        parser.setColumnToSearch(colmToGet);
        rest.saveViewComponent(prmTable);
        parser = null;
      }
      if (prmMakeTable != null)
      {
        prmMakeTable = null;
      }

      switch (nodeIntValue)
      {
        case 4096:
          prmMakeTable = new RJPRMMakeTable();
          prmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          RJPRMTableData prmTableData = new RJPRMTableData(m_prmDataSupply);

          RJPRMSLPRElement curSLPRElement = prmSLPRElement;

          if (curSLPRElement == null)
          {
            break;
          }

          if (!prmTableData.setPRMObject(curSLPRElement, RJPRMGuide.objSLPR, slprNo,
                                         clprNo))
          {
            ret = false;
            break;
          }

          String[][] strData;
          RJRCCellDatExt[][] cellData;
          int[][] ntableEditible;
          strData = prmTableData.getTableString();
          cellData = prmTableData.getTableObject();
          ntableEditible = prmTableData.getIntTable();

          int[] clmsize =
              new int[5];

          // Column widths in pixels for the five SLPR columns; auto-resize is off, so they stay as
          // set until restored from the saved view.
          clmsize[0] = 72;
          clmsize[1] = 152;
          clmsize[2] = 152;
          clmsize[3] = 230;
          clmsize[4] = 112;

          prmMakeTable.makeRmcpTable(strData, RJPRMGuide.colmSLPR, prmTable,
                                     prmTableModel, prmTableRend,
                                     cellData, ntableEditible, clmsize);
          break;
        case 8192:
          cuLabel.setText(new StringBuffer().append(RJPRMGuide.
              GuidstrCUSelectedLabel.getGuidance()).append(cumodel.toString()).
                          toString());
          prmMakeTable = new RJPRMMakeTable();
          prmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          RJPRMTableData prmTableData_0 = new RJPRMTableData(m_prmDataSupply);

          RJPRMSLPRElement curSLPRElement_0 = prmSLPRElement;

          if (curSLPRElement_0 == null)
          {
            break;
          }

          // The CU and page selection narrows the CLPR rows and must be set before setPRMObject()
          // builds them.
          prmTableData_0.setCUOption(cumodel, pagemodel);

          if (!prmTableData_0.setPRMObject(curSLPRElement_0, RJPRMGuide.objCLPR, slprNo, clprNo))
          {
            ret = false;
            break;
          }

          String[][] strData_0;
          RJRCCellDatExt[][] cellData_0;
          int[][] ntableEditible_0;
          strData_0 = prmTableData_0.getTableString();
          cellData_0 = prmTableData_0.getTableObject();
          ntableEditible_0 = prmTableData_0.getIntTable();

          int[] clmsize_0 =
              new int[5];

          clmsize_0[0] = 50;
          clmsize_0[1] = 150;
          clmsize_0[2] = 200;
          clmsize_0[3] = 200;
          clmsize_0[4] = 180;
          prmMakeTable.makeRmcpTable(strData_0, RJPRMGuide.colmCLPR, prmTable,
                                     prmTableModel, prmTableRend,
                                     cellData_0, ntableEditible_0, clmsize_0);

          break;
        default:
          prmMakeTable = new RJPRMMakeTable();
          prmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          RJPRMTableData prmTableData_2 = new RJPRMTableData(m_prmDataSupply);

          java.util.ArrayList prmSLPRElementArray_2
            = prmSLPRElementArray;

          if (prmSLPRElementArray_2 == null)
          {
            break;
          }

          // The root view lists all SLPRs, including those pending creation or deletion.
          prmTableData_2.setPRMObjectForSubSys(prmSLPRElementArray_2, RJPRMGuide.objSUBSYS,
                                               oDeleteSLPRNo, oCreateSLPRNo);

          String[][] strData_2;
          RJRCCellDatExt[][] cellData_2;
          int[][] ntableEditible_2;
          strData_2 = prmTableData_2.getTableString();
          cellData_2 = prmTableData_2.getTableObject();
          ntableEditible_2 = prmTableData_2.getIntTable();

          int[] clmsize_2 =
              new int[5];

          clmsize_2[0] = 65;
          clmsize_2[1] = 165;
          clmsize_2[2] = 185;
          clmsize_2[3] = 125;
          clmsize_2[4] = 90;
          prmMakeTable.makeRmcpTable(strData_2, RJPRMGuide.colmSub, prmTable,
                                     prmTableModel, prmTableRend,
                                     cellData_2, ntableEditible_2, clmsize_2);
          break;
      }
      if (rest != null)
      {
        if (prmTable.isVisible())
        {
          // Restoring is skipped while the table is hidden, but the saved view is then never
          // released.
          rest.setRestoreMode(rest.getRestoreMode() | 0x3000);
          rest.restoreViewComponent(prmTable);
          rest.releaseSavedViewComponent();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ExceptionProcess(e);
      return false;
    }
    return ret;
  }

}
