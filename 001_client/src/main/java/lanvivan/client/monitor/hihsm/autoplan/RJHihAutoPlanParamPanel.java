/*
 * Builds the panel that shows and edits the automatic migration plan, with five parameter
 * sub-panels in a grid and Set, Default and Reset buttons on the right. showPanel and the applyEnd
 * methods build request args for column 1 and call init, which fetches info and condition from the
 * supplier and hands them to the sub-panels. Default fills the sub-panels from column 0 but then
 * puts column-1 data back into info and condition, so compareComp keeps comparing the panel
 * against the column-1 values; defFlg marks this state. Set and Reset use base, so setBasePanel
 * must be called before either button is pressed.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihActionAdapter;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanConditionArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAutoPlanConditionInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAutoPlanMigrationInfo;
import lanvivan.serverux.data.HIHsmAutoPlanConditionInfo;
import lanvivan.serverux.data.HIHsmAutoPlanInfo;

/**
 * Holds the last fetched plan and condition data alongside the sub-panels, which carry what the
 * user has edited.
 */
public class RJHihAutoPlanParamPanel extends RJHihPanel {
	private BorderLayout thisLayout = new BorderLayout();
	private RJcHeaderPanel headerPanel = new RJcHeaderPanel("AutoPlan/ApParamTitle");
	private JPanel centerPanel = new JPanel(new GridBagLayout());
	/**
	 * Each header is placed in column 0 at the row matching its index, beside the parameter
	 * sub-panel in column 1 of the same row.
	 */
	private RJcHeaderPanel[] subTitles = {new RJcHeaderPanel("AutoPlan/MigrationFuncTitle"),
										  new RJcHeaderPanel("AutoPlan/SamplingTitle"),
										  new RJcHeaderPanel("AutoPlan/NumofSampPtTitle"),
										  new RJcHeaderPanel("AutoPlan/MigrationTimeTitle"),
										  new RJcHeaderPanel("AutoPlan/AutoConditionTitle")};

	// 1:Migration Mode
	private RJHihAutoPlanParam1 param1;
	// 2:Sampling Method
	private RJHihAutoPlanParam2 param2;
	// 3:Number of Sampling Set in Migration
	private RJHihAutoPlanParam3 param3;
	// 4:Specify Time of Migration
	private RJHihAutoPlanParam4 param4;
	// 5:Auto Migration Condition Present
	private RJHihAutoPlanParam5 param5;
	private RJHihAutoPlanPanel base;
	private RJHihAutoMigrationPanel migration;

	/**
	 * arg and cArg select which data column the supplier returns; both are rebuilt by getArg
	 * before every fetch.
	 */
	private HIHsmAutoPlanArgInfo arg = null;
	private HIHsmAutoPlanInfo    info = null;
	private HIHsmAutoPlanConditionArgInfo cArg = new HIHsmAutoPlanConditionArgInfo(1);
	private HIHsmAutoPlanConditionInfo condition = null;
	// Buttons.
	private JPanel buttonPanel = new JPanel(new GridBagLayout());
	private javax.swing.border.Border buttonBorder;
	private JButton apSetButton;
	private JButton apDefaultButton;
	private JButton apResetButton;
	private JLabel dummyLabel = new JLabel();
	// True while the panel shows the default values
	private boolean defFlg = false;

	public RJHihAutoPlanParamPanel() {
		this(null);
	}

	/**
	 * Exceptions from jbInit are only printed, so a failure leaves the panel partly built rather
	 * than aborting construction.
	 */
	public RJHihAutoPlanParamPanel(RJHihDataSupplier sup) {
		super(sup);
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);
		centerPanel.setOpaque(false);
		setOpaque(false);
		buttonPanel.setOpaque(false);

		add(headerPanel, BorderLayout.NORTH);
		int i;
		for (i=0; i<subTitles.length; i++) {
			centerPanel.add(subTitles[i], getConstraints(0, i));
		}

		// 1:Migration Mode
		param1 = new RJHihAutoPlanParam1(supplier);
		centerPanel.add(param1, getConstraints(1, 0));
		// 2:Sampling Method
		param2 = new RJHihAutoPlanParam2(supplier);
		param2.setPreferredSize(new Dimension(100, 96));
		centerPanel.add(param2, getConstraints(1, 1));
		// 3:Number of Sampling Set in Migration
		param3 = new RJHihAutoPlanParam3(supplier);
		param3.setPreferredSize(new Dimension(100, 28));
		// param2 is given both param3 and param4 as partners, and each of those gets param2 back.
		param3.setPartner(param2);
		param2.setPartner(param3);
		centerPanel.add(param3, getConstraints(1, 2));
		// 4:Specify Time of Migration
		param4 = new RJHihAutoPlanParam4(supplier);
		param4.setPreferredSize(new Dimension(100, 28));
		param4.setPartner(param2);
		param2.setPartner(param4);
		centerPanel.add(param4, getConstraints(1, 3));
		// 5:Auto Migration Condition Present
		param5 = new RJHihAutoPlanParam5(supplier);
		param5.setPreferredSize(new Dimension(100, 72));
		centerPanel.add(param5, getConstraints(1, 4));

		add(centerPanel, BorderLayout.CENTER);

		param1.setPartner(param2);
		param1.setPartner(param3);
		param1.setPartner(param4);
		param1.setPartner(param5);

		buttonBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
		buttonPanel.setBorder(buttonBorder);
		// Set and Reset are enabled only when the supplier reports permission 2 and administrator
		// rights; Default starts disabled here.
		boolean auth = (supplier.isPermission(2) && supplier.isAdministrator());
		// apSetButton
		apSetButton = this.newButton("AutoPlan/SetBtn");
		apSetButton.setEnabled(auth);
		apSetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				apSetButton_actionPerformed(e);
			}
		});

		// apResetButton
		apResetButton = this.newButton("AutoPlan/ResetBtn");
		apResetButton.setEnabled(auth);
		apResetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				apResetButton_actionPerformed(e);
			}
		});

		// apDefaultButton
		apDefaultButton = this.newButton("AutoPlan/DefaultBtn");
		apDefaultButton.setEnabled(false);
		// Default uses RJHihActionAdapter, so its work runs in actionButtonPerformed rather than
		// actionPerformed.
		apDefaultButton.addActionListener(new RJHihActionAdapter() {
			public void actionButtonPerformed(ActionEvent e) {
				apDefaultButton_actionPerformed(e);
			}
		});

		param1.setButton(apDefaultButton);

		// Add the buttons into the button panel
		add(buttonPanel, BorderLayout.EAST);
		buttonPanel.add(apSetButton,   new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 0), 0, 0));
		buttonPanel.add(apDefaultButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));
		// The empty label shares cell (0,0) with Default and has weighty 1.0, so row 0 takes all
		// spare height: Default stays at the top (anchored NORTH), and Set and Reset sit below it
		// at the bottom.
		buttonPanel.add(dummyLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		buttonPanel.add(apResetButton, new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
	}

	/**
	 * Column 0 gets no horizontal weight and column 1 gets all of it, and every row gets equal
	 * vertical weight. A gap of 4 is added above every row except row 0 and left of every column
	 * except column 0; for example, (1,2) gives insets (4,4,0,0).
	 */
	private GridBagConstraints getConstraints(int col, int row) {
		GridBagConstraints gcon = new GridBagConstraints();
		gcon.gridx = col;
		gcon.gridy = row;
		gcon.gridwidth = 1;
		gcon.gridheight = 1;
		gcon.weightx = (col==0) ? 0.0 : 1.0;
		gcon.weighty = 1.0;
		gcon.anchor = GridBagConstraints.CENTER;
		gcon.fill = GridBagConstraints.BOTH;
		gcon.insets = new Insets((row==0) ? 0 : 4, (col==0) ? 0 : 4, 0, 0);
		gcon.ipadx = 0;
		gcon.ipady = 0;

		return(gcon);
	}

	/**
	 * Uses whatever column arg and cArg currently hold. If either fetch returns null, all three
	 * buttons are disabled and the sub-panels still receive the null values before their init
	 * runs.
	 */
	private void init() {
		info = (HIHsmAutoPlanInfo) supplier.getMonitorInfo(arg);
		condition = (HIHsmAutoPlanConditionInfo) supplier.getMonitorInfo(cArg);
		if ((info != null) && (condition != null)) {
			supplier.putLog("[Auto]", "[init]",
					"info="+info.getExecuteSwitch()
					+","+info.getCreateKind()
					+","+info.getDateParameter()
					+","+info.getSamplingCount()
					+","+condition.getMigrationStartTime()
					+","+condition.getTimeRequired()
					+","+condition.getUseRate()
					+","+condition.getLdevCount());
		} else {
			apDefaultButton.setEnabled(false);
			apSetButton.setEnabled(false);
			apResetButton.setEnabled(false);
		}
		//*note* Integrate comp for HIHSM
		param1.setInfo(info);
		param2.setInfo(info);
		param3.setInfo(info);
		//*note* Integrate comp for AutoPlanCon
		param4.setCondition(condition);
		param5.setCondition(condition);
		param1.init();
		param2.init();
		param3.init();
		param4.init();
		param5.init();
	}

	/**
	 * Each call reloads column-1 data and leaves Default mode, and it always returns true.
	 */
	public boolean showPanel(boolean isFirst) {
		// Get Data.
		this.getArg(1);
		this.init();
		defFlg = false;
		return(true);
	}

	private void getArg(int col) {
		arg = new HIHsmAutoPlanArgInfo(col);
		cArg = new HIHsmAutoPlanConditionArgInfo(col);
	}

	/**
	 * The order matters: getArg(0) and init fill the sub-panels from column 0, then getArg(1) and
	 * the two fetches put column-1 data back into info and condition. The finally block restores
	 * the cursor even if a fetch throws.
	 */
	void apDefaultButton_actionPerformed(ActionEvent e) {
		try {
			supplier.waitCursor(supplier.getParentPanel());
			this.getArg(0);
			this.init();
			this.getArg(1);
			info = (HIHsmAutoPlanInfo) supplier.getMonitorInfo(arg);
			condition = (HIHsmAutoPlanConditionInfo) supplier.getMonitorInfo(cArg);
			// Default Panel
			defFlg = true;
		} finally {
			supplier.defaultCursor(supplier.getParentPanel());
			this.repaint();
		}
	}

	/**
	 * setHihsmData is called only when compareComp finds a change. Its type is 0 when Default was
	 * pressed and compareDefault reports that the panel still equals the column-0 values, and 1
	 * otherwise.
	 */
	void apSetButton_actionPerformed(ActionEvent e) {
		if (compareComp()) {
			// Compare with Default Setting
			if ((defFlg) && (!compareDefault())) {		// Default Value
				setHihsmData(0);
			} else {	// Other Value
				// Set or Remove HIHsmSetAutoPlanMigrationInfo Input Data.
				setHihsmData(1);
			}
		}
		// apply(4) runs even when nothing was queued, and defFlg is cleared whatever the result. A
		// nonzero status cancels through the supplier and resets the base button type to -1.
		int sts = base.apply(4);
		base.putLog("[Auto]", "[SET]", "sts="+ sts,0);
		defFlg = false;
		if (sts != 0) {
			supplier.cancel();
			// Set Button Type Nothing.
			base.setBtnType(-1);
		}
	}

	public void applyEnd_Default() {
		this.getArg(1);
		this.init();
	}

	/**
	 * The base timer is stopped around remakePanel and started again afterwards, then column-1
	 * data is reloaded into this panel.
	 */
	public void applyEnd_Set() {
		// Call stopTimer
		base.stopTimer();
		//Remake Panel.
		base.remakePanel();
		// Call startTimer
		base.startTimer();
		this.getArg(1);
		this.init();
	}

	/**
	 * Returns true when the mode switch differs from the stored executeSwitch. When the mode is
	 * unchanged and equals 1, it returns true if any field differs; with mode 0 unchanged it
	 * returns false whatever the other fields hold. It needs non-null info and condition.
	 */
	public boolean compareComp() {
		// Get New Data
		// 1:Migration Mode
		int       migMode = param1.getState();
		// 2:Sampling Method
		int      planCode = param2.getMakePlanCode();
		int     planParam = param2.getMakePlanParam();
		Date      dateFrm = param2.getDateFrom();
		Date        dateTo = param2.getDateTo();
		// 3:Number of Sampling Set in Migration
		int      sampCount = param3.getSamplingNum();
		// 4:Specify Time of Migration
		Date    sampTime = param4.getMigrationTime();
		// 5:Auto Migration Condition Present
		int      duration = param5.getDuration();
		int          util = param5.getUtil();
		int          vols = param5.getVols();

		// Old Data
		int      oldSwitch;
		if (info.getExecuteSwitch())
			oldSwitch = 1;
		else
			oldSwitch = 0;
		Date startDate = info.getStartDate();
		Date    endDate = info.getEndDate();
		int oldParam = info.getSamplingCount();
		Date sTime = condition.getMigrationStartTime();

		// One calendar in RJcConst.tz is reused for all six dates, and only hour and minute are
		// compared, so 09:30 on two different days counts as equal.
		GregorianCalendar cal= new GregorianCalendar(RJcConst.tz);
		// Time of Date From
		cal.setTime(dateFrm);
		int     fh = cal.get(Calendar.HOUR_OF_DAY);
		int     fm = cal.get(Calendar.MINUTE);
		// Time of Date To
		cal.setTime(dateTo);
		int     th = cal.get(Calendar.HOUR_OF_DAY);
		int     tm = cal.get(Calendar.MINUTE);
		// Old Value
		// Time of Date From
		cal.setTime(startDate);
		int   Tfh = cal.get(Calendar.HOUR_OF_DAY);
		int   Tfm = cal.get(Calendar.MINUTE);
		// Time of Date To
		cal.setTime(endDate);
		int   Tth = cal.get(Calendar.HOUR_OF_DAY);
		int   Ttm = cal.get(Calendar.MINUTE);

		// Time of sampTime
		cal.setTime(sampTime);
		int      mh = cal.get(Calendar.HOUR_OF_DAY);
		int      mm = cal.get(Calendar.MINUTE);
		// Time of sTime
		cal.setTime(sTime);
		int    Tmh = cal.get(Calendar.HOUR_OF_DAY);
		int    Tmm = cal.get(Calendar.MINUTE);
		// A stored sampling count of 0 is compared as -1, so a panel count of 0 against a stored 0
		// still counts as a change.
		if (oldParam == 0)
			oldParam = -1;

		if (migMode != oldSwitch) {
			return(true);
		} else {
			if ((migMode == 1) &&
				((planCode != info.getCreateKind())		||
				 (planParam != info.getDateParameter())	||
				 (fh != Tfh)							||
				 (fm != Tfm)							||
				 (th != Tth)							||
				 (tm != Ttm)							||
				 (sampCount != oldParam)					||
				 (mh != Tmh)							||
				 (mm != Tmm)							||
				 (duration != condition.getTimeRequired())||
				 (util != condition.getUseRate())		||
				 (vols != condition.getLdevCount()))) {
				return(true);
			}
		}
		return(false);
	}

	/**
	 * Compare with Default Value Setting
	 * Return Value is boolean
	 * 
	 * @return boolean
	 */
	public boolean compareDefault() {
		int i = 0;
		HIHsmAutoPlanInfo work_info;
		HIHsmAutoPlanConditionInfo work_cInfo;
		// Backup Old Data
		work_info = info;
		work_cInfo = condition;
		// Switch New Data
		this.getArg(0);
		info = (HIHsmAutoPlanInfo) supplier.getMonitorInfo(arg);
		condition = (HIHsmAutoPlanConditionInfo) supplier.getMonitorInfo(cArg);
		// Compare Component Data
		boolean flg = compareComp();
		// Return Old Data
		info = work_info;
		condition = work_cInfo;
		return flg;
	}

	/**
	 * Set or Remove HIHsmSetAutoPlanInfo Input Data.
	 * Input Parameter is Process Type.
	 * 
	 */
	private void setHihsmData(int setType) {
		// Get Panel Data
		// 1:Migration Mode
		int       migMode = param1.getState();
		// 2:Sampling Method
		int      planCode = param2.getMakePlanCode();
		int     planParam = param2.getMakePlanParam();
		Date      dateFrm = param2.getDateFrom();
		Date        dateTo = param2.getDateTo();
		// 3:Number of Sampling Set in Migration
		int      sampCount = param3.getSamplingNum();
		// 4:Specify Time of Migration
		Date    sampTime = param4.getMigrationTime();
		// 5:Auto Migration Condition Present
		int      duration = param5.getDuration();
		int          util = param5.getUtil();
		int          vols = param5.getVols();
		// Set HIHsm Data
		HIHsmSetAutoPlanMigrationInfo minfo = new HIHsmSetAutoPlanMigrationInfo(setType, migMode, planCode, planParam, dateFrm, dateTo, sampCount);
		HIHsmSetAutoPlanConditionInfo cinfo = new HIHsmSetAutoPlanConditionInfo(setType, sampTime, duration, util, vols);
		supplier.setHIHSMData(minfo);
		supplier.setHIHSMData(cinfo);
	}

	/**
	 * The base timer is stopped for the whole handler and restarted at the end on both branches.
	 */
	void apResetButton_actionPerformed(ActionEvent e) {
		supplier.putLog("[AutoPlan]","[Reset]","Button ActionPerformed");
		base.stopTimer();
		if (compareComp()) {
			// Confirmation uses OK and Cancel with Cancel as the default; a result of 0 (OK)
			// discards the edits by reloading column-1 data.
			Object[] ok = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};

			RJDataMsg msg = supplier.getMessage(521009061);
			int sts = supplier.showMessage(supplier.getParentPanel(), msg, 0, ok, ok[1]);
			if (sts == 0) {
				try {
					supplier.waitCursor(this);
					this.getArg(1);
					this.init();
					// Default Panel
					defFlg = false;
				} finally {
					supplier.defaultCursor(this);
					this.repaint();
				}
			}
		} else {
			// When nothing has changed, only an OK notice is shown, parented on this panel rather
			// than the parent panel.
			Object[] ok = {RJComUty.CAPTION_MSG_OK};
			RJDataMsg msg = supplier.getMessage(11005030);
			supplier.showMessage(this, msg, 0, ok, ok[0]);
		}
		base.startTimer();
	}

	/**
	 * Set, Reset and applyEnd_Set all call through this reference.
	 */
	public void setBasePanel(RJHihAutoPlanPanel base) {
		this.base = base;
	}

	public void setMigrationPanel(RJHihAutoMigrationPanel m) {
		this.migration = m;
	}
}
