/*
 * Shows a dialog that lists parity groups with their encryption setting and status. The user can
 * mark selected rows to set or release encryption, and the dialog builds request objects from the
 * rows that changed. The constructor turns the supplier's encryption entries into EncData, one
 * RJCVSApplyEncryptionInfo per kept group, with the statuses of its subordinate groups merged in.
 * show then rebuilds the table from EncData and sets the button states. Set and Release change the
 * new flag on the selected rows and redraw the table. getApplyData and getApplyData_Blocked read
 * only the rows whose new flag differs from the old one.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSApplyEncryptionInfo;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo;
import lanvivan.serverux.dataimpl.DKCPGEncryptionData;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.SetLDEVFormatAll;
import lanvivan.serverux.dataimpl.SetPGEncryption;

//****************************************************************************************
//*		<<< SUN Project >>>																*
//*		オブジェクト名		： RJCVSEncryptionDlg.java									*
//*		機能				： 暗号化ダイアログを表示する。								*
//****************************************************************************************
public class RJCVSEncryptionDlg
	extends 		RJCVSDlg
	implements 		RJCVSMacro{

//*****************************************************************************************
//*		メンバ変数定義																		*
//*****************************************************************************************
	private RJCVSDataSupplier	supplier;
	/**
	 * Created once, lazily, by getTbl. Each row's column-0 cell carries that row's
	 * RJCVSApplyEncryptionInfo, so the row's object can be found again from a selection.
	 */
	private JTable 		PGTbl;
	/**
	 * Enabled only when some row has color 1 (see OKBtn_Enable). It must be assigned by
	 * getBtnPanel_DOWN before initItem runs.
	 */
	private JButton     OKBtn;
	/**
	 * Assigned in getBtnPanel_UP during jbInit. Set_RelBtn_Enable uses it afterwards and would
	 * fail if it were still null.
	 */
	private JButton     SetBtn;  
	private JButton     RelBtn; 
	/**
	 * Untyped list of RJCVSApplyEncryptionInfo, filled once in the constructor. settingTbl writes
	 * rows in this list's order, and every apply method reads its changes from here.
	 */
	private ArrayList	EncData;

//*****************************************************************************************
//*		コンストラクタ(Constructor)															*
//*****************************************************************************************
public RJCVSEncryptionDlg(Frame msgOwner ,RJCVSDataSupplier a_Supplier){
// Fixed size of 400 by 500, with the encryption caption as the title.
super(msgOwner,400,500,RJcGuide.text("COMMON/Encryption"),null);
	
// EncData is filled before jbInit builds the panels, but the table itself is only filled when show
// calls initItem.
try	{
		supplier = a_Supplier;
		EncData = new ArrayList();
		createEncryptionData();
		jbInit();
		super.init(msgOwner);
	}
catch (Exception e)		{
	// Any failure is only printed, so the constructor returns even if the data or the layout was
	// not fully built.
	e.printStackTrace();
	}
}
//*****************************************************************************************
//*		GUI部品を配置する。		*
//*****************************************************************************************
private void jbInit(){
// The doing flag is cleared while the panels are added and set again afterwards. initItem and
// setTblInfo do nothing while it is false.
super.setDoing(false);
getContentPane().add(getJMainPanel(), null);
super.setDoing(true);
}
//*****************************************************************************************
//*		暗号化情報を作成する。		*
//*****************************************************************************************
private void createEncryptionData(){
// Each entry becomes at most one row. Entries whose representative group fails the chkPGNo check
// are dropped.
CVSgetPGEncryptionInfo[] EncInf = supplier.m_EncryptionData;
RJCVSApplyEncryptionInfo DatInf = null;
DKCgetAllPGNumber   objAllPGNumber = null;	

	for (int i=0;i<EncInf.length;i++){
	DatInf = new RJCVSApplyEncryptionInfo();
	DatInf.setFB4_PG(EncInf[i].getIFB4(),EncInf[i].getIPG());
	// The old/new flag starts from the current encryption value, so a row counts as changed only
	// after Set or Release alters its new flag.
	DatInf.setiflg_NewOld(RJCVSComUty.getiEncflg(EncInf[i].getIEncrypt()));
	DatInf.setPGStatus(supplier.getPGtoStatus(EncInf[i].getIFB4(),EncInf[i].getIPG()));
	
	objAllPGNumber = supplier.getPGtoRepPG(DatInf.getFB4(),DatInf.getPG());
	// A group with no representative group, or with no subordinate groups, is added with its own
	// status only.
	if (objAllPGNumber == null || objAllPGNumber.getObjPGIndex().length == 0){
		EncData.add(DatInf);  
		continue;
		}
		
	//自身のPGに関する暗号化情報が以前に登録済みであれば配下のPGを登録しない。
	if(!DatInf.chkPGNo(objAllPGNumber.getIFB4(),objAllPGNumber.getIPG())) continue;
	  
	//存在するPGの配下のPG情報を登録する。
	DatInf.setPGIndex(objAllPGNumber);
	// The object is added before its status is replaced. The list holds the same object, so the
	// row still shows the merged status.
	EncData.add(DatInf);
	//全てのPGのステータスをチェックしPG自身の品質情報を設定する。
	DatInf.setPGStatus(getAllPGStatus(DatInf));
	}
}
//*****************************************************************************************
//*		対象となる全PGのステータスを取得する。		*
//*****************************************************************************************
private byte getAllPGStatus(RJCVSApplyEncryptionInfo ApplyEncInf){
// Starts from the group's own status and folds in each subordinate group's status through
// chkStatus. The result is one status for the whole set.
byte    EncStatus = ApplyEncInf.getStatusPG();
Robj_interface_RJiPGIndex[] objIPGIndex = ApplyEncInf.getPGIndex();
	for (int i=0;i<objIPGIndex.length;i++){
	// For example, own status 1 and children 9 and 0: chkStatus(1,9) gives 1 and chkStatus(1,0)
	// gives 1. A child with 2 would turn the result into 127.
	EncStatus = chkStatus(EncStatus,supplier.getPGtoStatus(objIPGIndex[i].getIFB4(),objIPGIndex[i].getIPG()));
	}
return EncStatus;		
}
//*****************************************************************************************
//*		ステータスをチェックする。		*
//*****************************************************************************************
private byte chkStatus(byte PrStatus,byte ItStatus){
	// A status of 0 yields to the other value, so 0 with 5 gives 5.
	if (PrStatus == 0) return ItStatus;
	if (ItStatus == 0) return PrStatus;
	// Equal values pass through unchanged. Among differing values, only the pair 1 and 9 merges to
	// 1; any other differing pair gives 127.
	if (PrStatus != ItStatus){
		if (PrStatus == 1 && ItStatus == 9 ||
			PrStatus == 9 && ItStatus == 1){
			PrStatus = 1;
		}else{
			PrStatus = 127;
			}
	return PrStatus;	
	}
return PrStatus;
}
public void show(){
  // The table and the button states are rebuilt from EncData on every show, before the window
  // appears.
  initItem();
  
	super.show();
	}
//*****************************************************************************************
//*		JPanelを配置する。		*
//*****************************************************************************************
private JPanel getJMainPanel(){
JPanel basePane = new JPanel();
basePane.setLayout(new BorderLayout());
basePane.add(getJNorthPanel(),java.awt.BorderLayout.NORTH);
basePane.add(getJCenterPanel(),java.awt.BorderLayout.CENTER);
basePane.add(getBtnPanel(),java.awt.BorderLayout.SOUTH);
return basePane;	
}
//*****************************************************************************************
//*		JPanelを配置する。		*
//*****************************************************************************************
private JPanel getBtnPanel(){
JPanel basePane = new JPanel();
basePane.setLayout(new BorderLayout());
// The Set and Release row sits above the OK and Cancel row.
basePane.add(getBtnPanel_UP(),java.awt.BorderLayout.CENTER);
basePane.add(getBtnPanel_DOWN(),java.awt.BorderLayout.SOUTH);
return basePane;	
}
//*****************************************************************************************
//*		JPanelを配置する。		*
//*****************************************************************************************
private JPanel getBtnPanel_UP(){
JPanel basePane = new JPanel();
FlowLayout layout = new FlowLayout();
layout.setAlignment(FlowLayout.RIGHT);
basePane.setLayout(layout);  
// The buttons are kept in fields because Set_RelBtn_Enable toggles them later.
SetBtn = getSetBtn();        
RelBtn = getRelBtn();        
basePane.add(SetBtn,null);
basePane.add(RelBtn,null);
return basePane;
}
//*****************************************************************************************
//*		JPanelを配置する。		*
//*****************************************************************************************
private JPanel getBtnPanel_DOWN(){
JPanel basePane = new JPanel();
FlowLayout layout = new FlowLayout();
layout.setAlignment(FlowLayout.RIGHT);
basePane.setLayout(layout);  
// Kept in a field so OKBtn_Enable can enable or disable it after each table rebuild.
OKBtn = getOKBtn();  
basePane.add(OKBtn,null);
basePane.add(getCancelBtn(),null);
return basePane;
}
//*****************************************************************************************
//*		OKボタンのアクション		*
//*****************************************************************************************
public void OK_Click(){
  // Records dialog status 6 in the base dialog before closing, so the caller can tell OK from
  // Cancel.
  setIDlgStatus(6);
  super.dispose();
}
//*****************************************************************************************
//*		JPanelを配置する。		*
//*****************************************************************************************
private JPanel getJNorthPanel(){
JPanel basePane = new JPanel();
basePane.setLayout(new BorderLayout());
basePane.add(getJTitlePanel(),java.awt.BorderLayout.CENTER);
return basePane;
}
//*****************************************************************************************
//*		TablePanelを配置する。		*
//*****************************************************************************************
private JPanel getJCenterPanel(){
JPanel basePane = new JPanel();
basePane.setLayout(new BorderLayout());
basePane.add(getTablePanel(),java.awt.BorderLayout.CENTER);
return basePane;
}
//*****************************************************************************************
//*		TableListを設定する。		*
//*****************************************************************************************
private JPanel getTablePanel(){
// getComPanel is called here and again in getTableList, giving two nested panels.
JPanel Pane = getComPanel();
Pane.add(getTableList(),java.awt.BorderLayout.CENTER);
return Pane;
}
//*****************************************************************************************
//*		TableListを設定する。		*
//*****************************************************************************************
private JPanel getTableList(){
JPanel tPanel = getComPanel();
tPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
tPanel.add(getTblScrollPane(),java.awt.BorderLayout.CENTER);
return tPanel;
}
//*****************************************************************************************
//*		テーブルをスクロール可能にする設定をする。		*
//*****************************************************************************************
private JScrollPane getTblScrollPane(){
JScrollPane sPane = new JScrollPane();
sPane.setBackground(RJcGuide.color("CVS/COMclrWhite"));
// Each horizontal scroll calls tblHeadValueChanged, so the header width keeps up with the table.
sPane.getHorizontalScrollBar().setValue(0);
sPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){
	public void adjustmentValueChanged(AdjustmentEvent e) {
		tblHeadValueChanged();
		}
	});
sPane.getViewport().add(getTbl(),null);
return sPane;
}
//*****************************************************************************************
//*		Table部品を設定する。		*
//*****************************************************************************************
private JTable getTbl(){
	// The table is built only once. Later setTableInfo calls replace only its model and columns.
	if (PGTbl == null){
		PGTbl = new JTable();
		PGTbl.setBackground(RJcGuide.color("CVS/COMclrWhite"));

		//	ヘッダーの動きを封じる
		JTableHeader tHead = PGTbl.getTableHeader();
			// Columns cannot be reordered by dragging, so column index 0 always holds the cell
			// that carries the info object.
			tHead.setReorderingAllowed(false);
		Dimension tSize = tHead.getPreferredSize();
			// The header height is fixed at 16. The width starts at 0 and is then summed from the
			// column sizes below.
			tSize.height = 16;
			tSize.width = 0;
			tHead.setPreferredSize(tSize);

		//	必要なWidthを計算する
		for(int i=0;i<ENCRYPTIONDLG_COLUMN_SIZE.length;i++){
			// For example, column sizes of 100, 80 and 120 give a summed width of 300.
			tSize.width += ENCRYPTIONDLG_COLUMN_SIZE[i];
			}
	
		//	ヘッダーをクリックしたらソートさせるリスナーを設定
		tHead.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				tblHeaderClicked(e);
				}
			});
		tHead.addMouseMotionListener(new MouseMotionAdapter(){
			public void mouseDragged(MouseEvent e) {
				// Dragging on the header (such as resizing a column) also matches the header width
				// to the table.
				tblHeadValueChanged();
				}
			});
		// Several rows can be selected, so one Set or Release click applies to all of them.
		PGTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
return PGTbl;
}
//*****************************************************************************************
//*		Setボタン動作。		*
//*****************************************************************************************
public void Set_Click(){
  // An argument of 1 stands for Set and 2 for Release. The value is also what chkBlocked stores as
  // the new flag.
  setTblInfo(1);
}
//*****************************************************************************************
//*		Relaseボタン動作。		*
//*****************************************************************************************
public void Relase_Click(){
  setTblInfo(2);
}
//*****************************************************************************************
//*		初期化。		*
//*****************************************************************************************
private void initItem(){
  
  // The rebuild is skipped while the doing flag is false, so it cannot run inside another update.
  if(!super.getDoing()) return;
  
  try{
      super.setDoing(false);
      RJCom.waitCursor(this);
      settingTbl();
      // Buttons are refreshed after settingTbl, so they reflect the flags the table was just drawn
      // from.
      OKBtn_Enable();
      Set_RelBtn_Enable();
      
  }catch(Exception e){
    // Errors are only printed. The finally block still restores the cursor and sets the doing flag
    // again.
    System.out.println("initItem-Excception");
  }finally{
    RJCom.defCursor(this);
    super.setDoing(true);
  }

}
//*****************************************************************************************
//*		Set/Relボタン。		*
//*****************************************************************************************
public void Set_RelBtn_Enable(){
  // Both buttons start disabled and stay that way unless supplier.getModify() is true.
  SetBtn.setEnabled(false);
  RelBtn.setEnabled(false);
 
	if(supplier.getModify()){  
		// Release needs only getModify. Set also needs the encryption permission check from chkpp
		// to pass.
		if(supplier.chkpp(RJDataPPKey.FUNC_NAME_ENCRYPTION)){
			SetBtn.setEnabled(true);
		}
	RelBtn.setEnabled(true);
	}
}
//*****************************************************************************************
//*		OKボタン。		*
//*****************************************************************************************
public void OKBtn_Enable(){

  // OK is enabled exactly when at least one row has color 1.
  boolean isColor = chkColor();
  OKBtn.setEnabled(isColor);

}
//*****************************************************************************************
//*		色をチェックする。全データの色を見て、１つでも色が1のものがあれば、		*
//*     trueを返す。		*
//*****************************************************************************************
private boolean chkColor()
{
   boolean isOK = false;
	// An empty EncData leaves isOK false, so the OK button is disabled.
	for (int i=0;i< EncData.size();i++){
		RJCVSApplyEncryptionInfo  AppEncInf = (RJCVSApplyEncryptionInfo)EncData.get(i);
		if (AppEncInf.getColor()== 1)isOK = true;
	}
	   
return isOK;
}


//*****************************************************************************************
//*		テーブルヘッダーの幅をテーブルの幅に合わせる		*
//*****************************************************************************************
final void tblHeadValueChanged(){

	JTableHeader tHead = getTbl().getTableHeader();
	Dimension tabSize = getTbl().getSize();
	Dimension tSize = tHead.getPreferredSize();

	// A width of 0 means the table has not been laid out yet, so the header keeps its current
	// preferred width.
	if(tabSize.width > 0){
		tSize.width = tabSize.width;
		tHead.setPreferredSize(tSize);
		}

	return;
	}

//*****************************************************************************************
//*		テーブルの設定をする。		*
//*****************************************************************************************

private void settingTbl(){
						
Object[] columnNames = { RJcGuide.text("COMMON/ParityGroup"),//テーブルのタイトル
         				RJcGuide.text("COMMON/Encryption"),
         				RJcGuide.text("COMMON/Status")};			  

// One row per EncData entry and one column per title, so an empty EncData gives an empty table.
RJComCellDat tblData[][] = new RJComCellDat[EncData.size()][ columnNames.length ];

   for(int i=0;i< EncData.size();i++) {
   			//Parity
     		RJCVSApplyEncryptionInfo  AppEncInf = (RJCVSApplyEncryptionInfo)EncData.get(i);

     		// The third argument combines a flag with the row's color. Every column of a row gets
     		// the same color bits.
     		tblData[i][0] = new RJComCellDat(AppEncInf.getPGName(),0,
     															0 | AppEncInf.getColor());
			tblData[i][0].setSortAttr(1);
			
     		// setTblInfo reads this hidden object back from column 0 of the selected rows.
     		tblData[i][0].setInVisibleObject(AppEncInf);
     		
     		//Encryption
    		tblData[i][1] = new RJComCellDat(AppEncInf.getEncPr(),0,
     															0x10 | AppEncInf.getColor());
			tblData[i][1].setSortAttr(0);

			//Status
			tblData[i][2] = new RJComCellDat(AppEncInf.getStatusPr(),0,
     															0x10 | AppEncInf.getColor());
			tblData[i][2].setSortAttr(0);
   }
   
   // setTableInfo builds a fresh model each time, so earlier rows and selections are discarded.
   setTableInfo(tblData,columnNames);
   
   
}
//*****************************************************************************************
//*		テーブルに設定する。		*
//*****************************************************************************************
private void setTableInfo(RJComCellDat tblData[][],Object[] columnNames){

// A single renderer instance is shared by all three columns.
RJComTblCRenderer cRenderer = new RJComTblCRenderer();
RJComEETableModel tModel = new RJComEETableModel();
tModel.setColumnCount(columnNames.length);
tModel.setRowCount(tblData.length);
// The row and column counts are set first, and then the data vector replaces the cells and
// headers.
tModel.setDataVector(tblData, columnNames);
			  
	  getTbl().setModel(tModel);

	  DefaultTableColumnModel cModel = (DefaultTableColumnModel)getTbl().getColumnModel();

	  TableColumn tColumn = null;
	  int i=0;
	  	  
	  for(i=0;i<columnNames.length;i++){
	  		tColumn = cModel.getColumn(i);
	  			
	  		tColumn.setCellRenderer(cRenderer);
	  									
	  		// Column widths are taken by index from ENCRYPTIONDLG_COLUMN_SIZE, so that array needs
	  		// at least as many entries as there are column titles.
	  		tColumn.setPreferredWidth(ENCRYPTIONDLG_COLUMN_SIZE[i]);
	  		}
}

//*****************************************************************************************
//*		選択行の暗号化設定を変更し、テーブルを再表示する。		*
//*****************************************************************************************
public void setTblInfo(int SetRel){
boolean ISgReadonly = false;
// The click is ignored while another update holds the doing flag.
if(super.getDoing()){

  if(super.getDoing()) super.setDoing(false);
	int svCursorRow[] = getTbl().getSelectedRows();
    int iRow=0;
	for(iRow=0;iRow < svCursorRow.length;iRow++) {
	// The selected row index reads back the info object stored in column 0 by settingTbl.
	RJCVSApplyEncryptionInfo AppEncInf = (RJCVSApplyEncryptionInfo)((RJComCellDat)getTbl().getValueAt(svCursorRow[iRow],0)).getInVisibleObject();
	// Set acts only on rows whose new flag is not already 1, and Release only on rows whose flag
	// is 1. Rows already in the requested state are left alone.
	if (SetRel == 1){
		if (AppEncInf.getiflg_new()!= 1){
			// For example, if two rows are selected for Set, one with status 2 and one with 127,
			// the first gets flag 1, the second is unchanged, and the error message appears once.
			if (chkBlocked(AppEncInf,SetRel)) ISgReadonly = true;
		}
	}else{
		if (AppEncInf.getiflg_new()== 1){
			if (chkBlocked(AppEncInf,SetRel)) ISgReadonly = true;
		}
		}
	}
   if (ISgReadonly){
    // One message covers every blocked row in the selection. Rows that passed keep their new flag.
    RJCVSComUty.showErrMsg(this,65732);
	}

 super.setDoing(true);
 // The doing flag is restored first, because initItem returns at once if it is false.
 initItem();
 }
}
//*****************************************************************************************
//*		PG関連の品質が閉塞の場合は暗号化設定できない。				*
//*****************************************************************************************
private boolean chkBlocked(RJCVSApplyEncryptionInfo AppEncInf,int SetRel){

   // Only status 2 or 0 allows the change. The flag is written here as a side effect, and only
   // when the check passes.
   if (AppEncInf.getStatusPG()== 2 ||
   	   AppEncInf.getStatusPG()== 0){
   	 AppEncInf.setiflg_new(SetRel);
   	 return false;
   }else{
     return true;	  
   }
	   
}
//*****************************************************************************************
//*		暗号化の設定情報を取得する。		*
//*****************************************************************************************
public SetPGEncryption getApplyData(){

int i = 0;
// One DKCPGEncryptionData entry per changed group. Subordinate groups are not included here.
SetPGEncryption   objSetPGEncryption = new SetPGEncryption();
ArrayList encPGIndex = getEncPGIndex();
DKCPGEncryptionData[] objPGIndex = new DKCPGEncryptionData[encPGIndex.size()];
RJCVSApplyEncryptionInfo DatInf;

	for (i=0;i<encPGIndex.size();i++){
	DatInf = (RJCVSApplyEncryptionInfo)encPGIndex.get(i);
	objPGIndex[i] = new DKCPGEncryptionData();
	
	objPGIndex[i].setIFB4(DatInf.getFB4());
	objPGIndex[i].setIPG(DatInf.getPG());
	objPGIndex[i].setByEncryptFlg(DatInf.getEncryptflg());
	// The key byte is always 0. Only the group address and the encrypt flag vary between entries.
	objPGIndex[i].setByEncryptKey((byte)0);
	}
objSetPGEncryption.setObjPGData(objPGIndex);

return objSetPGEncryption;
}

//*****************************************************************************************
//*		暗号化の設定情報をArraylistで取得する。 		*
//*****************************************************************************************
public ArrayList getEncPGIndex(){

int i = 0;
// A row counts as changed only when its new flag differs from its old flag. A row that was set and
// then released back to its original flag is left out.
ArrayList encPGIndex = new ArrayList();
	for (i=0;i<EncData.size();i++){
	RJCVSApplyEncryptionInfo DatInf = (RJCVSApplyEncryptionInfo)EncData.get(i);
   
	if (DatInf.getiflg_new()!=DatInf.getiflg_old()){
		encPGIndex.add(DatInf);
		}
	}
return encPGIndex;
}
//*****************************************************************************************
//*		閉塞には閉塞に必要となるボリュームのオブジェクトバイナリを作成する。	  *
//*****************************************************************************************
public SetLDEVFormatAll getApplyData_Blocked(){
SetLDEVFormatAll   objSetLDEVForm = new SetLDEVFormatAll();
// Instruction code 12 is passed unchanged to SetLDEVFormatAll.
objSetLDEVForm.setIInstruct(12);
ArrayList encPGIndex = getEncPGIndex();

//Objectの個数を決定する。
int encInf_NUM = getEncInf_NUM(encPGIndex);
int  iobjPG = 0;
Robj_interface_RJiPGIndex[] objIPGIndex = new Robj_interface_RJiPGIndex[encInf_NUM];
//Objectを取得する。	
	for (int i=0;i< encPGIndex.size();i++){
	// The group itself comes first, and its subordinate groups follow directly after it.
	objIPGIndex[iobjPG] = new RJiPGIndex();
	RJCVSApplyEncryptionInfo AppEncInf = (RJCVSApplyEncryptionInfo)encPGIndex.get(i);
	
	objIPGIndex[iobjPG].setIFB4(AppEncInf.getFB4());
	objIPGIndex[iobjPG].setIPG(AppEncInf.getPG());
	
	//PG自身の情報を設定した後配下のPGを設定する。
	Robj_interface_RJiPGIndex[] objChildPGIndex = AppEncInf.getPGIndex();
	if (objChildPGIndex != null){
		for (int PGPos=0;PGPos<objChildPGIndex.length;PGPos++) {
			iobjPG++;
			objIPGIndex[iobjPG] = new RJiPGIndex();
			Robj_interface_RJiPGIndex ChildIPGIndex = objChildPGIndex[PGPos];
			objIPGIndex[iobjPG].setIFB4(ChildIPGIndex.getIFB4());
			objIPGIndex[iobjPG].setIPG(ChildIPGIndex.getIPG());
		}
	}
	
	// For example, P1 with three children and P2 with none give an array of five: P1, c1, c2, c3,
	// P2. This step moves past the last entry written for the current group.
	iobjPG++;
	}
objSetLDEVForm.setObjPGIndex(objIPGIndex);	
	
return objSetLDEVForm;
}
//*****************************************************************************************
//*		検索情報数を求める。		*
//*****************************************************************************************
public int getEncInf_NUM(ArrayList encPGIndex){
//最低Encryptionに設定しようとしているPGの個数分が設定される。
int PGNum = encPGIndex.size();

int i=0;
	for (i=0;i<encPGIndex.size();i++){
	RJCVSApplyEncryptionInfo AppEncInf = (RJCVSApplyEncryptionInfo)encPGIndex.get(i);
	Robj_interface_RJiPGIndex[] objChildPGIndex = AppEncInf.getPGIndex();
	if (objChildPGIndex != null){
		// A null child array adds nothing, so a group without subordinate groups counts as one
		// entry.
		PGNum = PGNum + objChildPGIndex.length;	
		}
	}
return PGNum;	
}

}
