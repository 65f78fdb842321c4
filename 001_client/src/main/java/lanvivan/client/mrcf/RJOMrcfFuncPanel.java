/*
 * Tabbed function panel that prepares constructor arguments for its child panels. makeArgInfo
 * creates one RJOMrcfGetData controller from m_DataControl. It records, for each child class name,
 * the parameter type and that controller as the argument. getArgInfo overrides the parent's
 * lookup: it returns the stored entry for a class name, or a new entry with no arguments when none
 * matches. The constructor fills the list before calling super.initInstance.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JTabbedPane;

import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcFuncPanel;

/*******************************************************************************
 *
 * This class is main function panel class with tabs includes main panel, other
 * panels and pool panel*
 ******************************************************************************/
public class RJOMrcfFuncPanel extends RJcFuncPanel {

	/** TabbedPane */
	JTabbedPane m_TabPane = new JTabbedPane();

	/** child dialog number	*/
	private final int CHILD_NUM = 4;

	//--------------------------------------------
    /** tab kind define */
	//--------------------------------------------
    static final int DISP_MAIN = 0;
    static final int HIST_MAIN = 1;
    static final int OPT_MAIN = 2;
    static final int POOL_MAIN = 3;

    //--------------------------------------------
	/** tab panel array */
	//--------------------------------------------
    RJComPanel[] tabPanel = new RJComPanel[CHILD_NUM];

	//--------------------------------------------
    /** value change flg */
	//--------------------------------------------
    int m_valueChgFlg = 0;

	//--------------------------------------------
    /** tab kind */
	//--------------------------------------------
    int iTabKind = DISP_MAIN;

    //--------------------------------------------
	/** main controller*/
	//--------------------------------------------
	RJOMrcfGetData DataCtrl;

	//--------------------------------------------
	/** layout manager*/
	//--------------------------------------------
	BorderLayout borderLayout1 = new BorderLayout();

	//--------------------------------------------
	/** Constructor of RJOMrcfFuncPanel*/
	//--------------------------------------------
	public RJOMrcfFuncPanel() {
		// makeArgInfo runs before super.initInstance, so the argument list and DataCtrl already
		// exist when the parent initializes.
		makeArgInfo();
		super.initInstance();
	}

	//--------------------------------------------
	// ArgInfo
	//--------------------------------------------
	private ArrayList argInfoList = new ArrayList(CHILD_NUM);

	/**
	 * argInfoList is set by its field initializer before the constructor body runs, so it exists
	 * here even though it is declared below the constructor.
	 */
	private void makeArgInfo(){
		try{
			// If the class lookup fails, nothing is added and DataCtrl stays null; only a log line
			// records the failure.
			Class paramClassMrcfData = Class.forName("lanvivan.client.mrcf.RJOMrcfGetData");
			// One controller instance is shared by all child panels through the arguments below.
			DataCtrl = new RJOMrcfGetData(m_DataControl);
			ArgInfo info = new ArgInfo("lanvivan.client.mrcf.RJOMrcfDispMain");
			info.setInfo(new Class[]{paramClassMrcfData}, new Object[]{DataCtrl});
			argInfoList.add(info);
			info = new ArgInfo("lanvivan.client.mrcf.RJOMrcfHistBase");
			info.setInfo(new Class[]{paramClassMrcfData}, new Object[]{DataCtrl});
			argInfoList.add(info);
			info = new ArgInfo("lanvivan.client.mrcf.RJMrcfOptionMain");
			info.setInfo(new Class[]{paramClassMrcfData}, new Object[]{DataCtrl});
			argInfoList.add(info);

			// The pool panel entry is added only when isHM() is false, so the list holds three
			// entries on HM and four otherwise.
			if(DataCtrl.getDataControl().isHM() == false){
				info = new ArgInfo("lanvivan.client.mrcf.qs.RJQsPoolPnl");
				info.setInfo(new Class[]{paramClassMrcfData}, new Object[]{DataCtrl});
				argInfoList.add(info);
			}

		}
		catch(ClassNotFoundException e){
			putLog("[MainPanel]","[ChildInfo]",e.toString());
		}
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.client.com.RJcFuncPanel#getArgInfo(java.lang.String)
	 */
	protected ArgInfo getArgInfo(String className){
		// indexOf compares entries with equals, so a match depends on how ArgInfo defines equality
		// for the same class name.
		ArgInfo retInfo = new ArgInfo(className);
		int idx = argInfoList.indexOf(retInfo);
		// When no entry matches, the new ArgInfo is returned without parameter types or arguments.
		if(0<=idx){
			retInfo = (ArgInfo)argInfoList.get(idx);
		}
		return retInfo;
	}

}
