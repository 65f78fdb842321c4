/*
 * Shows two status values, whether monitoring is switched on and the gathering interval, as
 * coloured bold labels placed side by side. jbInit sets up the layout and fonts, and init must be
 * called afterwards to read the supplier's monitoring option and fill in the text and colours.
 */
package lanvivan.client.monitor.ppc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringOptionInfo;
import lanvivan.client.monitor.com.RJHihPanel;

//=================================================
//	RJPPCMonitoringSWview.java
//		sub module:IO Hub Monitor Panel
//		監視画面表示選択時の対象スイッチ表示部（統合用）
//=================================================

public class RJPPCMonitoringSWView extends RJHihPanel
{
	//=================================================
	//	フィールド
	//=================================================

	//パネル
	private GridBagLayout thisLayout	= new GridBagLayout();	// コンソール ブロックレイアウト マネージャ
	//ラベル
	private JLabel switchLabel		= new JLabel();	// 対象スイッチラベル
	private JLabel intervalLabel	= new JLabel();	// 収集周期ラベル
	private JLabel switchStatus		= new JLabel();	// 対象スイッチステータス
	private JLabel intervalStatus	= new JLabel();	// 収集周期ステータス

	//=================================================
	//	コンストラクタ
	//=================================================
	public RJPPCMonitoringSWView()
	{
		// Builds the view with a null supplier, so init would fail until a supplier is available.
		this(null);
	}

	//=================================================
	//	コンストラクタ
	//=================================================
	public RJPPCMonitoringSWView(RJHihDataSupplier supplier)
	{
		super(supplier);

		try
		{
			this.jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	//=================================================
	//	jbInit
	//=================================================
	void jbInit() throws Exception
	{
		//パネル
		this.setLayout(this.thisLayout);
		// Preferred size is fixed at 60 by 24 pixels, and the view is transparent so the parent's
		// background shows through.
		this.setPreferredSize(new Dimension(60, 24));
		this.setOpaque(false);

		//ラベル
		this.switchLabel.setFont(RJcConst.boldFont);
		this.switchLabel.setText(RJcGuide.text("PerformanceManagement/MonitoringSwitchLbl"));
		this.switchLabel.setForeground(RJcGuide.color("PerformanceManagement/MonitoringSwitchLbl"));

		this.intervalLabel.setFont(RJcConst.boldFont);
		this.intervalLabel.setText(RJcGuide.text("PerformanceManagement/GatheringIntervalLbl"));
		this.intervalLabel.setForeground(RJcGuide.color("PerformanceManagement/GatheringIntervalLbl"));

		this.switchStatus.setFont(RJcConst.boldFont);
		this.intervalStatus.setFont(RJcConst.boldFont);

		// Both status labels sit in row 0, columns 1 and 2, with weight 1.0 each, so they share
		// any extra width equally and keep an 8-pixel left gap.
		this.add(this.switchStatus,
							new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
							,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));
		this.add(this.intervalStatus,
							new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
							,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));
	}

	//=================================================
	//  初期化
	//=================================================
	public void init()
	{
		// With no option info, the switch shows as off and the interval as none.
		RJHihMonitoringOptionInfo info = this.supplier.getMonitoringOption();

		boolean	monFlag		= false;
		int 	interval	= -1;

		if (info != null)
		{
			monFlag = info.getMonitoringSwitch();
			interval = info.getIntervalTime();
		}

		// The same key chooses both the text and the colour, so on and off each keep their own
		// colour.
		this.switchStatus.setText(RJcGuide.text(this.toKeyWord(monFlag)));
		this.switchStatus.setForeground(RJcGuide.color(this.toKeyWord(monFlag)));

		String timeString = RJcGuide.text("PerformanceManagement/GatheringIntervalNone");

		Color timeColor = RJcGuide.color("PerformanceManagement/GatheringIntervalNone");

		// The interval is shown only while monitoring is on; e.g. interval 5 becomes "5" followed
		// by the minutes text, while when monitoring is off the interval value is ignored.
		if (monFlag)
		{
			timeString = String.valueOf(interval) + RJcGuide.text("PerformanceManagement/GatheringIntervalMinutes");

			timeColor =  RJcGuide.color("PerformanceManagement/GatheringIntervalMinutes");
		}

		this.intervalStatus.setText(timeString);

		this.intervalStatus.setForeground(timeColor);
	}
	//=================================================
	//  キーワード変化用
	//=================================================
	private String toKeyWord(boolean monFlag)
	{
		// Maps the switch state to the guide key used for both text and colour lookups.
		return monFlag ? "PerformanceManagement/MonitorOnValue"
					   : "PerformanceManagement/MonitorOffValue";
	}
	//=================================================
	//	インセットの変更
	//=================================================
	public	Insets getInsets()
	{
		// Fixed insets of 8 pixels left and right and none top or bottom are returned, whatever
		// border is set.
		return new Insets(0, 8, 0, 8);
	}
}
