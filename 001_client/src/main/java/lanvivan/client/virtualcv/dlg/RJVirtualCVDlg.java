/*
 * Base modal dialog for the virtual CV screens: it sizes and centres itself, keeps a minimum size,
 * and builds the standard title bar and buttons whose clicks go to overridable hooks. OK, Next and
 * Back ask the hooks OKInformation, NextInformation and BackInformation before disposing, so
 * subclasses veto or react by overriding them. Batch and pool data are fetched through the shared
 * Panel and mode. Any positive result code from those calls is stored in iErrLevel and passed to
 * Panel.endRequest. init must run after construction and before showing, because it sets the size
 * that centring relies on.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.virtualcv.RJVirtualCVMode;
import lanvivan.client.virtualcv.RJVirtualCVPanel;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVBatchPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakePoolID;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;
import lanvivan.common.Robj_interface_POOLInfoDetail;

public class RJVirtualCVDlg extends RJComModalDialog implements RJVirtualCVMacro {

	/**
	 * Minimum width and height; init sizes the dialog to them, and the resize listener never lets
	 * the dialog shrink below them.
	 */
	private int	iwidth = 0;
	private int iHeight = 0;
	private boolean	m_Doing = false;
	/**
	 * 0 after init, and 2 once OK_Click has been accepted; callers read it after the modal dialog
	 * closes.
	 */
	private int iDlgStatus;
	private String	MainTitle;
	private RJVirtualCVMode mode;
	private RJVirtualCVPanel Panel;
	/**
	 * Holds the last positive result from a pool call and stays at its previous value on success;
	 * chkErrCode reads it.
	 */
	private int iErrLevel;
	
	/**
	 * Always modal. Only this constructor sets mode and Panel, which the batch, pool and chkPP
	 * methods dereference.
	 */
	public RJVirtualCVDlg(Frame parent,int w,int h,String MainTitle,RJVirtualCVMode mode,RJVirtualCVPanel panel) {
		super(parent,true);
		this.iwidth = w;
		this.iHeight = h;
		this.MainTitle = MainTitle;
		this.mode = mode;
		this.Panel = panel;
		iErrLevel = 0;
	}
	
	/**
	 * Modality comes from the flag; mode and Panel stay null and iErrLevel keeps its default 0.
	 */
	public RJVirtualCVDlg(Frame parent,int w,int h,String MainTitle,boolean iForDialog) {
		super(parent,iForDialog);	
		this.iwidth = w;
		this.iHeight = h;
		this.MainTitle = MainTitle;
	}
	
	public String getMainTitle(){
		return MainTitle;
	}
	
	/**
	 * Builds a fresh panel on every call, with a 12x28 coloured mark on the left and the title
	 * label filling the rest.
	 */
	public JPanel getJTitlePanel(){
		JPanel jMainPanel = getComPanel();
		jMainPanel.add(getTitleMark(), BorderLayout.WEST);
		jMainPanel.add(getTitleLabel(), BorderLayout.CENTER);
		return jMainPanel;
	}
	
	private JPanel getTitleMark(){
		JPanel mainTitle = new JPanel();
		mainTitle.setPreferredSize(new Dimension(12,28));
		mainTitle.setBackground(RJcGuide.color("CVS/COMclrEspBlue1"));
		return mainTitle;
	}
	
	private JLabel getTitleLabel(){
		JLabel TitleLabel = new JLabel();
		TitleLabel.setOpaque(false);
		TitleLabel.setText(MainTitle);
		TitleLabel.setFont(RJComFont.dlgTitleFont);
		return TitleLabel;
	}
	
	public void init(Frame iMainFrm) throws Exception{
		// The bounds at 150,150 are temporary: the location is replaced at the end of init, once
		// the size is known.
		setBounds(new Rectangle(150, 150, iwidth, iHeight));
		setSize(iwidth, iHeight);
	    setIDlgStatus(0);
	    setResizable(false);
	    // With window events disabled and the close operation set to do nothing, the title-bar
	    // close control does not close the dialog; only the button handlers dispose it.
	    disableEvents(AWTEvent.WINDOW_EVENT_MASK);  
	    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	    // The dialog ends up resizable, with the listener below enforcing the minimum.
	    setResizable(true);  
	    setTitle(RJcGuide.text("COMMON/DialogTitle"));

	    // Keep the dialog from shrinking below its initial size
	    addComponentListener(new ComponentListener() {
	    	public void componentHidden(ComponentEvent e) {}
			public void componentMoved(ComponentEvent e) {}
			public void componentShown(ComponentEvent e) {}
			public void componentResized(ComponentEvent e) {
				if (e.getID() == ComponentEvent.COMPONENT_RESIZED) {
					// Each dimension is clamped separately, e.g. a drag to 300x700 with minimums
					// 500x400 gives setSize(500, 700).
					int w = getWidth() < iwidth ? iwidth:getWidth();
					int h = getHeight() < iHeight ? iHeight:getHeight();
					setSize(w, h);
				}
			}
	    });
	    // Must come after setSize, since calcDialogLocation reads the current size.
	    setLocation(calcDialogLocation());
	}
	
	/**
	 * Centres on the owner if there is one, otherwise on the screen. Example: owner at (100,100)
	 * sized 800x600 and dialog 400x300 gives (100+200, 100+150) = (300,250). Over an owner smaller
	 * than the dialog the offsets turn negative.
	 */
	protected Point calcDialogLocation() {
		Point dialogPos;
		Window parentWindow = getOwner();
		if ( parentWindow != null ) {
			Point parentPos = parentWindow.getLocationOnScreen();
			Dimension parentSize = parentWindow.getSize();
			Dimension dialogSize = getSize();
			parentPos.x += (parentSize.width - dialogSize.width) / 2;
			parentPos.y += (parentSize.height - dialogSize.height) / 2;
			dialogPos = new Point(parentPos);
		}
		else {
			Toolkit     tk;
			Dimension   dialogSize, screenSize;
				tk = Toolkit.getDefaultToolkit();
				screenSize = tk.getScreenSize();
				dialogSize = getSize();
				// Clamping the size to the screen keeps the screen-centred position from going
				// negative.
				if (dialogSize.height > screenSize.height)
					dialogSize.height = screenSize.height;
				if (dialogSize.width > screenSize.width)
					dialogSize.width = screenSize.width;
			dialogPos = new Point((screenSize.width - dialogSize.width) / 2,
					(screenSize.height - dialogSize.height) / 2);
		}
		return dialogPos;
	}

	/**
	 * A single header click sorts the table by the clicked column, using a new sorter each time.
	 */
	void tblHeaderClicked(MouseEvent mouseevent) {
		int i = mouseevent.getX();
		JTableHeader tableheader = (JTableHeader)mouseevent.getSource();
		JTable table = tableheader.getTable();
		TableColumnModel tablecolumnmodel = table.getColumnModel();
		// The x position is mapped to a view column and then to a model column. Outside any column
		// getColumnIndexAtX gives -1, which JTable passes through unchanged, so the check below
		// skips the sort.
		int newSortedColumnIndex = table.convertColumnIndexToModel(tablecolumnmodel.getColumnIndexAtX(i));
		if (mouseevent.getClickCount() == 1 && newSortedColumnIndex != -1)
		{
			RJComTableSorterEx tablesorter1 = new RJComTableSorterEx(table, true);
			tablesorter1.Sort(newSortedColumnIndex);
		}
	}
	
	/**
	 * Each button getter makes a new 100x24 button whose text and tooltip share one guide text.
	 * Its listener calls the matching *_Click hook, so subclasses change behaviour by overriding
	 * the hook rather than the button.
	 */
	public JButton getNextBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/Next"));
		btn.setToolTipText(RJcGuide.text("COMMON/Next"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Next_Click();
			}
		});

		return btn;
	}

	public JButton getPrevBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/Previous"));
		btn.setToolTipText(RJcGuide.text("COMMON/Previous"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Prev_Click();
			}
		});
		return btn;
	}

	public JButton getCancelBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/CancelBtn"));
		btn.setToolTipText(RJcGuide.text("COMMON/CancelBtn"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Cancel_Click();
			}
		});
		return btn;
	}

	public JButton getCloseBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/Close"));
		btn.setToolTipText(RJcGuide.text("COMMON/Close"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Close_Click();
			}
		});
		return btn;
	}

	public JButton getBackBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/Back"));
		btn.setToolTipText(RJcGuide.text("COMMON/Back"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Back_Click();
			}
		});
		return btn;
	}

	public JButton getDelBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/Delete"));
		btn.setToolTipText(RJcGuide.text("COMMON/Delete"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Del_Click();
			}
		});
		return btn;
	}

	public JButton getClrBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/Clear"));
		btn.setToolTipText(RJcGuide.text("COMMON/Clear"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Clr_Click();
			}
		});
		return btn;
	}

	public JButton getAllClrBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText("All Clear");
		btn.setToolTipText("All Clear");
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AllClr_Click();
			}
		});
		return btn;
	}
	
	public JButton getSetBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJcGuide.text("COMMON/Set"));
		btn.setToolTipText(RJcGuide.text("COMMON/Set"));
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Set_Click();
			}
		});
		return btn;
	}
	
	public JButton getOKBtn(){
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(100, 24));
		btn.setText(RJComUty.CAPTION_MSG_OK);
		btn.setToolTipText(RJComUty.CAPTION_MSG_OK);
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OK_Click();
			}
		});
		return btn;
	}
	
	/**
	 * Disposes only when NextInformation returns true, which is the default. iDlgStatus is left as
	 * it was.
	 */
	public	void Next_Click()
	{
		if ( NextInformation() == true )
			super.dispose();
	}
	
	public	void Prev_Click(){}
	/**
	 * Sets status 2 before disposing, so after the modal call returns the caller can tell OK (2)
	 * from Cancel or Close (still 0).
	 */
	public	void OK_Click(){
		if ( OKInformation() == true ) {
			setIDlgStatus(2);
			super.dispose();
		}
	}
	
	public	void Set_Click(){}
	public	void Relase_Click(){}
	public	void Clr_Click(){}
	public	void AllClr_Click(){}
	public	void Del_Click(){}
	
	public	void Cancel_Click(){
		super.dispose();
	}
	
	public	void Close_Click(){
		super.dispose();
	}
	
	/**
	 * Back always disposes; BackInformation cannot stop it.
	 */
	public void Back_Click(){
		BackInformation();
		super.dispose();
	}
	
	public void setDoing(boolean setflg)
	{
		m_Doing = setflg;
	}
	
	public boolean getDoing()
	{
		return m_Doing;
	}
	
	public JPanel getComPanel(){
		JPanel jPanel = new JPanel();
		jPanel.setLayout(new BorderLayout());
		jPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		return jPanel;
	}
	
	public RJcListPanel getListPanel(String Title,JComponent comp){
		RJcListPanel panel = new RJcListPanel();
		panel.addEntry(Title, comp);
		panel.completed();
		return panel;
	}
	
	public boolean OKInformation(){ return true; }
	public boolean NextInformation(){ return true; }
	public void BackInformation(){}

	public int getIDlgStatus() {
		return iDlgStatus;
	}

	public void setIDlgStatus(int iDlgStatus) {
		this.iDlgStatus = iDlgStatus;
	}
	
	public boolean isAdministrator(){
		return RJDataControl.getDataControl().getRMIObject().isAdministrator();
	}
	
	/**
	 * Wraps every mode entry whose status equals iManage, then attaches any stored batch entries
	 * to their matching wrappers.
	 */
	public ArrayList getBacthData(int iManage){
		ArrayList BatchPGInfbuf = new ArrayList();
		
		for ( int i = 0; i < mode.getM_ModeList().size(); i++) {
	  		RJVirtualCVPGInf PGInf1 = (RJVirtualCVPGInf)mode.getM_ModeList().get(i);
	  		if ( RJVirtualCVComUty.getMODEStatus(PGInf1.iExgID) == iManage ) {
	  			RJVirtualCVBatchPGInf PGInf = new RJVirtualCVBatchPGInf(PGInf1);
	  			BatchPGInfbuf.add(PGInf);
	  		}
	  	}
		
		int iStart = 0;
		
		if ( mode.getM_BatchPGList() != null && mode.getM_BatchPGList().size() > 0 )
		{
			// Matching resumes from the last matched index, not from zero, so stored entries are
			// expected in the same order as the wrappers. For stored A,B and wrappers W0(A),W1(B):
			// A matches at 0 and B's search starts at 0 and finds 1. iStart is set to j rather
			// than j+1, so the same wrapper can be matched again.
			for (int i = 0; i < mode.getM_BatchPGList().size(); i++)
			{
				RJVirtualCVBatchPGInf PGInf = (RJVirtualCVBatchPGInf)mode.getM_BatchPGList().get(i);
				
				for (int j = iStart; j < BatchPGInfbuf.size(); j++)
				{
					RJVirtualCVBatchPGInf PGInfbuf = (RJVirtualCVBatchPGInf)BatchPGInfbuf.get(j);
					
					if (PGInfbuf.chkFB4PG(PGInf.getIExgID(), PGInf.getIPGID()) == true)
					{
						PGInfbuf.setBatchPGInf(PGInf);
						iStart = j;
						break;
					}
				}
			}
		} else {
			// Only when there is no stored batch list and iManage is 2 does the panel fill the
			// wrappers with pool information.
			if (iManage == 2 ) {
				int iRet = getPoolInfomation(BatchPGInfbuf);
				// On error the panel is told to end the request, but the list built so far is
				// still returned.
				if ( iRet > 0 ){
					iErrLevel = iRet;
					Panel.endRequest(iErrLevel);
					return BatchPGInfbuf;
				}		
			}
		}
		return BatchPGInfbuf;
	}
	
	public RJDataLPRControler getLPRCtl(){
		return mode.LPRCtl();
	}
	
	/**
	 * Runs a small state loop keyed by iLen. 9 loads pool data and shows the connect-pool dialog,
	 * 10 shows the threshold dialog, and each dialog returns the next code. Any other code ends
	 * the loop; ending with 6 makes the result null. Example: 9 → connect dialog returns 10 →
	 * threshold dialog returns 6 → null.
	 */
	public RJVirtualCVMakePoolID showPoolDlg(int iLen,int iManage){
		RJVirtualCVMakePoolID MakePoolID = new RJVirtualCVMakePoolID();
		boolean State = true;
		while ( State ) {
			switch (iLen) {
				case 9:
					int iRet = getPoolData();
					// A failed pool load reports the error and returns null at once, without
					// finishing the loop.
					if ( iRet > 0 ){
						iErrLevel = iRet;
						Panel.endRequest(iErrLevel);
						return null;
					} else {
						// With no pools for this iManage, an OK message is shown and iLen 6 ends
						// the loop with null.
						if ( Panel.PoolInfoGet(iManage).size() == 0 ) {
        					int flag = 0;
        					RJDataMsg message = Panel.getMsg(3210,65668); 
        					Object options[] = {"OK"};
        					RJComDialog.show(this, message, flag, options, options[0]);
        					iLen = 6;
        				} else {
        					RJVirtualCVConnectPoolDlg dlg = new RJVirtualCVConnectPoolDlg(RJComUty.getTopFrame(this),RJDataControl.getDataControl());
        					iLen = dlg.show(mode.getAllPoolInfo(),MakePoolID,iManage,mode);
        				}
    				}
					break;
				case 10:
					RJVirtualCVThresholdChangeDlg dlg = new RJVirtualCVThresholdChangeDlg(RJComUty.getTopFrame(this),RJDataControl.getDataControl());
					iLen = dlg.show(MakePoolID);
					break;
				default :
					State = false;
			}
		}
		
		if ( iLen == 6 )
			MakePoolID = null;
		
		return MakePoolID;
	}
	
	/**
	 * Returns one "<Pool text>:<id>" label per pool whose kind is 2. The list is empty if the load
	 * fails (positive result), and the error is then reported to the panel.
	 */
	public ArrayList getPoolInfomationData(){
		ArrayList list = new ArrayList();
		int iRet = getPoolData();
		if ( iRet <= 0 ) {
			Robj_interface_POOLInfoDetail[] obj = mode.getAllPoolInfo().getDataObject().getObjPoolInfo();
			
			for ( int i = 0; i < obj.length; i++) {
				
				if ( obj[i].getByPoolKind() == 2 )
					list.add(RJcGuide.text("COMMON/Pool")+":"+obj[i].getSPoolId());
			}
		} else {
			iErrLevel = iRet;
			Panel.endRequest(iErrLevel);
		}
		
		return list;
	}
	
	/**
	 * The wait cursor is shown during the call, and the finally block restores the default cursor
	 * even if ConnectPool throws.
	 */
	private int getPoolData(){
		// Starts at 1 so that an exception thrown by ConnectPool counts as an error.
		// getPoolInfomation starts at 1 for the same reason.
		int iRet = 1;
		try{
			RJCom.waitCursor(this);
			iRet = Panel.ConnectPool();
		}catch(Exception e){
	    	System.out.println("getPoolData Exception");
	    }finally{
	    	RJCom.defCursor(this);
	    }
	    return iRet;
	}
	
	/**
	 * Same pattern as getPoolData; the panel fills the given list in place and returns its result
	 * code.
	 */
	private int getPoolInfomation(ArrayList list){
		int iRet = 1;
		try{
			RJCom.waitCursor(this);
			iRet = Panel.getPoolInfomation(list);
		}catch(Exception e){
	    	System.out.println("getPoolInfomation Exception");
	    }finally{
	    	RJCom.defCursor(this);
	    }
	    return iRet;
	}
	
	public boolean chkPP(int iPPNo){
		return Panel.chkPP(iPPNo);
	}
	
	/**
	 * Looks up message iCode in message group 3210, attaches its icon, and shows it with a single
	 * OK option.
	 */
	public void showErrDlg_OK(int iCode){
		RJDataChange change = RJDataControl.getDataControl().getChangeTbl();
		Object options[] = {RJComUty.CAPTION_MSG_OK};
		RJDataMsg message = change.getMessage(3210, iCode);
		Icon icon = RJCom.createImgIcon(RJDataControl.getDataControl(), message.getIconName());
		message.setIconClass(icon);
		RJComDialog.show(this, message, 0, options, options[0]);	
	}
	
	/**
	 * Same lookup with Yes and No, where No is the default option; returns whatever
	 * RJComDialog.show reports for the choice.
	 */
	public int showErrDlg_YESNO(int iCode){
		RJDataChange change = RJDataControl.getDataControl().getChangeTbl();
		Object options[] = {RJComUty.CAPTION_MSG_YES,RJComUty.CAPTION_MSG_NO};
		RJDataMsg msgObj = change.getMessage(3210, iCode);
		Icon icon = RJCom.createImgIcon(RJDataControl.getDataControl(), msgObj.getIconName());
		msgObj.setIconClass(icon);
		return RJComDialog.show(this, msgObj, 0, options, options[1]);
	}

	/**
	 * Same lookup with OK and Cancel, where OK is the default option.
	 */
	public int showMSGDlg_OKCANCEL(int iCode){
		Object options[] = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
		RJDataChange change = RJDataControl.getDataControl().getChangeTbl();
		RJDataMsg msgObj = change.getMessage(3210, iCode);
		Icon icon = RJCom.createImgIcon(RJDataControl.getDataControl(), msgObj.getIconName());
		msgObj.setIconClass(icon);
		return RJComDialog.show(this, msgObj, 0, options, options[0]);
	}
	
	/**
	 * Treats 0, 5 and 9 as acceptable. For example, after getPoolData catches an exception it
	 * returns 1, iErrLevel becomes 1, and this returns false.
	 */
	public boolean chkErrCode(){
		boolean ret = false;
		if ( iErrLevel == 0 || iErrLevel == 5 || iErrLevel == 9)
			ret = true;
		return ret;
	}
}
