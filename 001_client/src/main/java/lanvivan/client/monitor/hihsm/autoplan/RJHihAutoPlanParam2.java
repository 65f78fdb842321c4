/*
 * Shows and edits the date rule and the daily from/to time window of one auto plan held in an
 * HIHsmAutoPlanInfo. setInfo supplies the plan and init copies it into the controls: setDateRadio
 * picks a radio button and day combo from the create kind and date parameter, and the time combos
 * are filled from the plan's start and end dates. getMakePlanCode, getMakePlanParam, getDateFrom
 * and getDateTo read the choices back in the same encoding. The from and to time models are
 * RJHihTimeComboEvent instances, so each change of selection refreshes the partner panels set
 * through setPartner. setEnabled turns the controls on or off, and it keeps each day combo enabled
 * only while its own radio button is selected.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDateFormat;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.com.RJHihTimeComboModel;
import lanvivan.serverux.data.HIHsmAutoPlanInfo;

/**
 * <p>説明: 計画設定パネル【その２】</p>
 */
public class RJHihAutoPlanParam2 extends RJHihPanel {
	private JPanel apDPanel = new JPanel();
	private JPanel apTPanel = new JPanel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JRadioButton apRadio1 = new JRadioButton();
	private JRadioButton apRadio2 = new JRadioButton();
	private JRadioButton apRadio3 = new JRadioButton();
	private JRadioButton apRadio4 = new JRadioButton();
	private JRadioButton apRadio5 = new JRadioButton();
	private ButtonGroup group = new ButtonGroup();
	/**
	 * Choices for apXCombo start at "2", so a day count n sits at index n-2. For example, 5 maps
	 * to index 3, which is the item "5".
	 */
	private static final Object[] DAYS = {
		"2", "3", "4", "5", "6", "7",
		"8", "9", "10", "11", "12", "13", "14", "15", "16", 
		"17", "18", "19", "20", "21", "22", "23", "24", "25",
		"26", "27", "28", "29", "30", "31"};
	/**
	 * Choices for apMonthCombo run from "1" to "31", so day d sits at index d-1.
	 */
	private static final Object[] DAYS2 = {
			"1", "2", "3", "4", "5", "6", "7", 
			"8", "9", "10", "11", "12", "13", "14", "15", 
			"16", "17", "18", "19", "20", "21", "22", 
			"23", "24", "25", "26", "27", "28", "29", 
			"30", "31"};
	private JComboBox apXCombo = new JComboBox(DAYS);
	/**
	 * Day names for apWeekCombo, Sunday first, so the weekday code is the index plus 1 (Sunday=1 …
	 * Saturday=7).
	 */
	private static final Object[] WEEK = {
		RJcGuide.text("AutoPlan/ComboItemSunday"),
		RJcGuide.text("AutoPlan/ComboItemMonday"),
		RJcGuide.text("AutoPlan/ComboItemTuesday"),
		RJcGuide.text("AutoPlan/ComboItemWednesday"),
		RJcGuide.text("AutoPlan/ComboItemThursday"),
		RJcGuide.text("AutoPlan/ComboItemFriday"),
		RJcGuide.text("AutoPlan/ComboItemSaturday")};
	private JComboBox apWeekCombo = new JComboBox(WEEK);
	/**
	 * The four time combos are not built here; jbInit takes them from fModel (from-time) and
	 * tModel (to-time).
	 */
	private JComboBox apFHCombo ;
	private JComboBox apFMCombo ;
	private JComboBox apTHCombo ;
	private JComboBox apTMCombo ;
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JLabel apLabel = new JLabel();
	private JLabel apLabel2 = new JLabel();
	private JLabel apLabel3 = new JLabel();
	private JLabel apLabel4 = new JLabel();
	private Border border1;
	private Border border3;
	private Border border4;
	private JComboBox apMonthCombo = new JComboBox(DAYS2);
	/**
	 * Both models are RJHihTimeComboEvent subclasses, so any selection change in either time pair
	 * updates param3 and param4.
	 */
	private RJHihTimeComboModel tModel = new RJHihTimeComboEvent(this, 4);
	private RJHihTimeComboModel fModel = new RJHihTimeComboEvent(this, 4);

	/**
	 * Time combo model that also updates this panel's partner panels whenever its selection
	 * changes.
	 */
	static class RJHihTimeComboEvent extends RJHihTimeComboModel {
		private final RJHihAutoPlanParam2 owner;

		RJHihTimeComboEvent(RJHihAutoPlanParam2 owner, int sTick) {
			super(sTick);
			this.owner = owner;
		}

		RJHihTimeComboEvent(RJHihAutoPlanParam2 owner, int sTick, RJHihTimeComboModel model) {
			super(sTick, model);
			this.owner = owner;
		}

		/**
		 * The base update runs first, then param3 rebuilds its list. param4's current time is
		 * saved before param4.init() and restored after it, so re-initialising does not drop its
		 * selection. Both partners must be set through setPartner before the first selection
		 * change.
		 */
		public void selectedItemChanged() {
			super.selectedItemChanged();
			owner.param3.changeComboList();
			
			// 保持中の時刻で param4 を再初期化
			Date date = owner.param4.model.getTime();
			owner.param4.init();
			owner.param4.setComboBox( date );
		}
	}
	
	/**
	 * Partner panels, assigned through setPartner and used only by RJHihTimeComboEvent.
	 */
	private RJHihAutoPlanParam3 param3 = null;
	private RJHihAutoPlanParam4 param4 = null;
	//INFO-CLASS
	private HIHsmAutoPlanInfo info = null;
	
	public RJHihAutoPlanParam2() {
		this(null);
	}
	
	/**
	 * コンストラクタ
	 * @param supplier RJHihDataSupplier
	 */
	public RJHihAutoPlanParam2(RJHihDataSupplier supplier) {
		super(supplier);
		// Any exception from jbInit is printed and then swallowed, so the panel may come back only
		// partly built.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *初期化
	 *@exception Exception
	 */
	void jbInit() throws Exception {
		
		//********** ************* **********
		//********** ボーダー設定 **********
		//********** ************* **********
		
		//日にちボーダー
		border1 = BorderFactory.createCompoundBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
				RJcGuide.text("AutoPlan/Date"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,
				RJcConst.normalFont,RJcGuide.color("AutoPlan/Date"))
				,BorderFactory.createEmptyBorder(-10,20,0,0));
		//時刻ボーダー
		border3 = BorderFactory.createCompoundBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
				RJcGuide.text("AutoPlan/Time"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,
				RJcConst.normalFont,RJcGuide.color("AutoPlan/Time"))
				,BorderFactory.createEmptyBorder(-10,32,0,32));
		//空ボーダー
		border4 = BorderFactory.createEmptyBorder();
		//レイアウト管理クラス設定
		this.setLayout(borderLayout1);
		// The negative top inset in border1 and border3 pulls the panel contents up into the space
		// of the titled border.
		this.setBackground(RJcGuide.color("AutoPlan/SamplingPanelBgClr"));
		this.setBorder(border4);
		// Only apRadio3, apRadio4 and apRadio5 get listeners, because these are the only radios
		// that own a day combo (apXCombo, apWeekCombo and apMonthCombo).
		apRadio5.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				apRadio5_itemStateChanged(e);
			}
		});
		apRadio4.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				apRadio4_itemStateChanged(e);
			}
		});
		apRadio3.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				apRadio3_itemStateChanged(e);
			}
		});
		//コンボの地面フォント設定
		apXCombo.setEnabled(false);
		apWeekCombo.setEnabled(false);
		apMonthCombo.setEnabled(false);
		
		apMonthCombo.setMinimumSize(new Dimension(60, 20));
		apMonthCombo.setPreferredSize(new Dimension(60, 20));
		
		apXCombo.setFont(RJcConst.normalFont);
		apWeekCombo.setFont(RJcConst.normalFont);
		apMonthCombo.setFont(RJcConst.normalFont);
		apDPanel.setOpaque(false);
		apTPanel.setOpaque(false);
		apRadio1.setOpaque(false);
		apRadio2.setOpaque(false);
		apRadio4.setOpaque(false);
		apRadio5.setOpaque(false);
		apRadio3.setOpaque(false);
		
		//ボタングループ設定
		group.add(apRadio1);
		group.add(apRadio2);
		group.add(apRadio3);
		group.add(apRadio4);
		group.add(apRadio5);
		apTPanel.setBorder(border3);
		apTPanel.setPreferredSize(new Dimension(10, 40));
		apTPanel.setLayout(gridBagLayout2);
		
		apDPanel.setBorder(border1);
		apDPanel.setPreferredSize(new Dimension(10, 60));
		apDPanel.setLayout(gridBagLayout1);
		//ラジオボタン設定
		apRadio3.setMinimumSize(new Dimension(147, 20));
		apRadio3.setText(RJcGuide.text("AutoPlan/OnceEverydayRadioBtn"));
		apRadio3.setForeground(RJcGuide.color("AutoPlan/OnceEverydayRadioBtn"));
		apRadio2.setMinimumSize(new Dimension(147, 20));
		apRadio2.setText(RJcGuide.text("AutoPlan/EverydayRadioBtn"));
		apRadio2.setForeground(RJcGuide.color("AutoPlan/EverydayRadioBtn"));
		apRadio1.setMinimumSize(new Dimension(147, 20));
		apRadio1.setText(RJcGuide.text("AutoPlan/NoneRadioBtn"));
		apRadio1.setForeground(RJcGuide.color("AutoPlan/NoneRadioBtn"));
		
		// apRadio1 is the default choice until setDateRadio applies the plan's own setting.
		apRadio1.setSelected(true);
		
		apXCombo.setMinimumSize(new Dimension(60, 20));
		apXCombo.setPreferredSize(new Dimension(60, 20));
		apWeekCombo.setMinimumSize(new Dimension(100, 20));
		apWeekCombo.setPreferredSize(new Dimension(100, 20));
		apRadio5.setMinimumSize(new Dimension(147, 20));
		apRadio5.setText(RJcGuide.text("AutoPlan/OnceMonthRadioBtn"));
		apRadio5.setForeground(RJcGuide.color("AutoPlan/OnceMonthRadioBtn"));
		apRadio4.setMinimumSize(new Dimension(147, 20));
		apRadio4.setText(RJcGuide.text("AutoPlan/OnceWeekRadioBtn"));
		apRadio4.setForeground(RJcGuide.color("AutoPlan/OnceWeekRadioBtn"));
		
		//ひとまず使用不可
		apRadio1.setEnabled(false);
		apRadio2.setEnabled(false);
		apRadio3.setEnabled(false);
		apRadio4.setEnabled(false);
		apRadio5.setEnabled(false);
		
		apLabel.setText(RJcGuide.text("AutoPlan/FromLbl"));
		apLabel.setForeground(RJcGuide.color("AutoPlan/FromLbl"));
		apLabel2.setText(RJcGuide.text("AutoPlan/FromClnLbl"));
		apLabel2.setForeground(RJcGuide.color("AutoPlan/FromClnLbl"));
		apLabel3.setText(RJcGuide.text("AutoPlan/ToLbl"));
		apLabel3.setForeground(RJcGuide.color("AutoPlan/ToLbl"));
		
		// The combos belong to the models, so a selected index here means a slot in the model's
		// list of times.
		apFHCombo = fModel.getHourComboBox();
		apFMCombo = fModel.getMinuteComboBox();
        apTHCombo = tModel.getHourComboBox();
        apTMCombo = tModel.getMinuteComboBox();

		apFHCombo.setEnabled(false);
		apFMCombo.setEnabled(false);
		apTHCombo.setEnabled(false);
		apTMCombo.setEnabled(false);
		
		apFHCombo.setFont(RJcConst.normalFont);
		apFMCombo.setFont(RJcConst.normalFont);
		apTHCombo.setFont(RJcConst.normalFont);
		apTMCombo.setFont(RJcConst.normalFont);
		
		apFHCombo.setPreferredSize(new Dimension(60, 20));
		apFMCombo.setPreferredSize(new Dimension(60, 20));
        apTHCombo.setPreferredSize(new Dimension(60, 20));
		apTHCombo.setMinimumSize(new Dimension(60, 20));
		apFMCombo.setMinimumSize(new Dimension(60, 20));
		apFHCombo.setMinimumSize(new Dimension(60, 20));
		apLabel4.setText(RJcGuide.text("AutoPlan/ToClnLbl"));
		apLabel4.setForeground(RJcGuide.color("AutoPlan/ToClnLbl"));

		apTMCombo.setMinimumSize(new Dimension(60, 20));
		apTMCombo.setPreferredSize(new Dimension(60, 20));
		
		// The date panel has two rows. Row 0 holds apRadio1, apRadio2, and apRadio3 with apXCombo.
		// Row 1 holds apRadio4 with apWeekCombo and apRadio5 with apMonthCombo.
		this.add(apDPanel, BorderLayout.NORTH);
		apDPanel.add(apRadio1,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
		apDPanel.add(apRadio2,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		apDPanel.add(apRadio4,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
		apDPanel.add(apWeekCombo,
				new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 20), 0, 0));
		apDPanel.add(apRadio5,
				new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));

		apDPanel.add(apRadio3,
				new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
		apDPanel.add(apXCombo,
				new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		apDPanel.add(apMonthCombo,
				new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The time panel is one row: from-hour, separator, from-minute, a 40-pixel gap, then
		// to-hour, separator, to-minute. The last column has weight 1.0 and takes the extra width.
		this.add(apTPanel, BorderLayout.CENTER);
		apTPanel.add(apLabel,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 4), 0, 0));
		apTPanel.add(apFHCombo,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		apTPanel.add(apLabel2,
				new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 4), 0, 0));
		apTPanel.add(apFMCombo,
				new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 40), 0, 0));
		apTPanel.add(apLabel3,
				new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
 		apTPanel.add(apTHCombo,
				new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  		apTPanel.add(apLabel4,
				new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 4), 0, 0));
  		apTPanel.add(apTMCombo,
				new GridBagConstraints(7, 0, 1, 1, 1.0, 0.0
						,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

	}
	/**
	 *初期化
	 */
	public void init() {
//		INF ここで設定値をもとに表示を設定しなければなりません
		if( info == null ) {
			// With no plan set, the panel stays disabled and the combos keep their current state.
			this.setEnabled(false);
			return;
		}
		
		setDateRadio();
		
		// Two fixed offsets in milliseconds: zero, and one minute (60 000).
		long d0000h0101 = 0;
        long d0001h0101 = 60 * 1000l;
        Date date0 = null;
        Date date1 = null;
        GregorianCalendar ca = new GregorianCalendar(RJcConst.tz);
        
        RJHihDateFormat simpleFormat = new RJHihDateFormat("yyyy/MM/dd HH:mm");
        
        //サンプリング間隔(単位:分)
        int spinTickSpacing = supplier.getMonitoringInfo().getSpinTickSpacing();
        // Sampling interval in milliseconds, the one-minute value times spinTickSpacing; for
        // example, 15 minutes gives 900 000.
        long temp = 0;
		
        //サンプリング間隔(ミリ秒)
		temp = d0001h0101 * spinTickSpacing;
        
        // The two parsed instants mark a one-day range that both time models are built over. They
        // are parsed with RJHihDateFormat, so the zone is whatever that format uses.
        try {
            date0 = simpleFormat.parse("1970/01/01 00:00");
            date1 = simpleFormat.parse("1970/01/02 00:00");
        } catch(Exception e) { }

        //実データ
        Date td = (Date) date1.clone();

        //コンボボックスモデル作成
        fModel.init(date0, td, spinTickSpacing);
        // fModel receives the clone td and tModel the original date1, so the two models do not
        // share one end Date instance.
        tModel.init(date0, date1, spinTickSpacing);
        
		// Selects the hour combo at the index equal to the start hour. The minute index is the
		// minute divided by the interval; for example, a start of 10:45 with an interval of 15
		// gives hour index 10 and minute index 3.
		ca.setTime(info.getStartDate());
		apFHCombo.setSelectedIndex(ca.get(Calendar.HOUR_OF_DAY));
        apFMCombo.setSelectedIndex(ca.get(Calendar.MINUTE)/spinTickSpacing);
        
        // The end date is mapped to the to-combos the same way as the start date.
        ca.setTime(info.getEndDate());
        apTHCombo.setSelectedIndex(ca.get(Calendar.HOUR_OF_DAY));
        apTMCombo.setSelectedIndex(ca.get(Calendar.MINUTE)/spinTickSpacing);
	}
	public void setPartner(RJHihAutoPlanParam3 p) {
		this.param3 = p;
	}
	public void setPartner(RJHihAutoPlanParam4 p) {
		this.param4 = p;
	}
	public void setInfo(HIHsmAutoPlanInfo info) {
		this.info = info;
	}
	/**
	 * apRadio3ラジオボタン状態リスナー
	 * @param e ItemEvent 
	 */
	void apRadio3_itemStateChanged(ItemEvent e) {
		// While the radio is disabled the listener does nothing, so disabled combos stay disabled;
		// setEnabled(true) recomputes them later.
		if(apRadio3.isEnabled()) {
			apXCombo.setEnabled(apRadio3.isSelected());
		}
	}
	/**
	 * apRadio4ラジオボタン状態リスナー
	 * @param e ItemEvent 
	 */
	void apRadio4_itemStateChanged(ItemEvent e) {
		if(apRadio4.isEnabled()) {
			apWeekCombo.setEnabled(apRadio4.isSelected());
		}
	}
	/**
	 * apRadio5ラジオボタン状態リスナー
	 * @param e ItemEvent 
	 */
	void apRadio5_itemStateChanged(ItemEvent e) {
		if(apRadio5.isEnabled()) {
			apMonthCombo.setEnabled(apRadio5.isSelected());
		}
	}
	
	//********** ************* **********
	//********** 設定表示時処理 **********
	//***********************************
	/**
	 * date用ラジオボタン設定
	 */
	private void setDateRadio() {
		// The create kind selects the radio button: 0 is none, 1 is daily or every-n-days, 2 is
		// monthly and 3 is weekly. The date parameter then picks the combo entry. A kind outside 0
		// to 3 changes no radio.
		int kind = info.getCreateKind();
		int param = info.getDateParameter();
		
		// Resets every day combo to its first entry, so combos that the chosen kind does not touch
		// show a default value rather than stale data.
		apXCombo.setSelectedIndex(0);
		apWeekCombo.setSelectedIndex(0);
		apMonthCombo.setSelectedIndex(0);
		//コンボボックスのデフォルトをセットしとく
		
		switch(kind) {
			case 0:
				apRadio1.setSelected(true);
				break;
			case 1:
				// For kind 1, a parameter of 1 means apRadio2. Any other value means apRadio3 with
				// apXCombo showing that day count; for example, 5 selects "5".
				if(param==1) {
					apRadio2.setSelected(true);
				}
				else {
					apRadio3.setSelected(true);
					setXdays(param);
				}
				break;
			case 2:
				apRadio5.setSelected(true);
				setMonth(param);
				break;
			case 3:
				apRadio4.setSelected(true);
				setWeek(param);
				break;
		}
	}
	/**
	 * 任意ラジオボタン設定
	 * @param days int
	 */
	private void setXdays(int days) {
		// A value of 1 or less leaves the reset index 0 (the item "2") in place.
		if(days > 1) {
			apXCombo.setSelectedIndex(days-2);
			//列挙日が一つ減ってる
		}
	}
	/**
	 * 週ラジオボタン設定
	 * @param week int
	 */
	private void setWeek(int week) {
		// Weekday codes 1–7 map to indexes 0–6; a code of 8 or more leaves Sunday selected.
		if(week < 8) {
			apWeekCombo.setSelectedIndex(week-1);
		}
	}
	/**
	 * 月ラジオボタン設定
	 * @param month int
	 */
	private void setMonth(int month) {
		// Day d of the month maps to index d-1; for example, 15 maps to index 14, which is the
		// item "15".
		apMonthCombo.setSelectedIndex(month-1);
	}
	//********** ********************* **********
	//********** 使用可、使用不可設定 **********
	//*****************************************
	/**
	 * 使用可、使用不可設定
	 * @param flag boolean
	 */
	public void setEnabled(boolean flag) {
		//負荷時間設定項目使用可否
		apRadio1.setEnabled(flag);
		apRadio2.setEnabled(flag);
		apRadio3.setEnabled(flag);
		apRadio4.setEnabled(flag);
		apRadio5.setEnabled(flag);
		//定期項目使用状況による使用可、不可設定
		if(flag) {
			// When enabling, each day combo is enabled only if its own radio is selected. This
			// matches what the item listeners do on later changes.
			apXCombo.setEnabled(apRadio3.isSelected());
			apWeekCombo.setEnabled(apRadio4.isSelected());
			apMonthCombo.setEnabled(apRadio5.isSelected());
		}
		else {
			apXCombo.setEnabled(flag);
			apWeekCombo.setEnabled(flag);
			apMonthCombo.setEnabled(flag);
		}
		//時間設定項目使用可否
		apFHCombo.setEnabled(flag);
		apFMCombo.setEnabled(flag);
		apTHCombo.setEnabled(flag);
		apTMCombo.setEnabled(flag);
	}
	/**
	 * 作成も区分取得
	 * @return　int
	 */
	public int getMakePlanCode() {
		// Gives the inverse of the kind mapping in setDateRadio. apRadio2 and apRadio3 both give
		// 1, and the parameter from getMakePlanParam tells them apart.
		int ret = 0;
		if(apRadio1.isSelected()) {
			ret = 0;
		}
		else if(apRadio2.isSelected() || apRadio3.isSelected()) {
			ret = 1;
		}
		else if(apRadio4.isSelected()) {
			ret = 3;
		}
		else if(apRadio5.isSelected()) {
			ret = 2;
		}
		return ret;
	}
	
	/**
	 * 期間取得
	 * @return　int
	 */
	public int getMakePlanParam() {
		// Gives the value that setDateRadio reads back. apRadio2 gives 1, apRadio3 and apRadio5
		// give the number shown in their combo, and apRadio4 gives the weekday index plus 1
		// (Sunday=1). apRadio1 gives 0.
		int ret = 0;
		if(apRadio2.isSelected()) {
			ret = 1;
		}
		else if(apRadio3.isSelected()) {
			ret = Integer.parseInt(apXCombo.getSelectedItem().toString());
		}
		else if(apRadio4.isSelected()) {
			ret = apWeekCombo.getSelectedIndex() + 1;
		}
		else if(apRadio5.isSelected()) {
			ret = Integer.parseInt(apMonthCombo.getSelectedItem().toString());
		}
		return ret;
	}
	
	/**
	 * 開始時刻取得
	 * @return Date
	 */
	public Date getDateFrom() {
		// Builds "hour:minute" from the texts of the two combo items and parses it. If parsing
		// throws, the method returns null.
		RJHihDateFormat f = new RJHihDateFormat("HH:mm");
		Date date = null;
		try {
			String st = apFHCombo.getSelectedItem().toString()+":"+apFMCombo.getSelectedItem().toString();
			date = f.parse(st);
		}
		catch(Exception e) {
		}
		return date;
	}
	/**
	 * 終了時刻取得
	 * @return　Date
	 */
	public Date getDateTo() {
		// Builds the end time the same way as getDateFrom, from the to-combos.
		RJHihDateFormat f = new RJHihDateFormat("HH:mm");
		Date date = null;
		try {
				String st = apTHCombo.getSelectedItem().toString()+":"+apTMCombo.getSelectedItem().toString();
				date = f.parse(st);
		}
		catch(Exception e) {
		}
		return date;
	}
	/**
	 * @param str
	 **/
	private String[] getTimeSeparate(String str) {
		// Splits a fixed-width "HH:mm" string; for example, "09:30" gives {"09", "30"}. A string
		// shorter than 5 characters throws.
		return new String[] { str.substring(0, 2), str.substring(3, 5) };
	}
	
	/**
	 * サンプリング数取得
	 * @return int
	 */
	public int getSamplingPoints() {
		// Counts the 15-minute slots from the start time to the end time, wrapping past midnight.
		// For example, 22:00 to 02:00 gives (−20h + 24h) % 24h = 4h, and 4h / 15 min = 16.
		long span = 15 * 60 * 1000l;
		long H24 = 24 * 3600 * 1000l;
		Date fDate = getDateFrom();
		Date tDate = getDateTo();
		long num = ((tDate.getTime()-fDate.getTime()+H24) % H24) / span;
		// Equal start and end times give 0, which is treated as a full day of 96 fifteen-minute
		// slots.
		if(num == 0) {
			num = 96;
		}
		return (int)num;
	}
}
