/*
 * Builds a small panel that shows the monitoring period and the collection interval as labels. The
 * constructor lays the labels out on a two-row grid with placeholder text, taking each label's
 * text and color from guide resource keys. init later reads the supplier's monitoring info and
 * replaces the placeholders with the formatted from and to times and the interval in minutes.
 */
package lanvivan.client.monitor.com;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJcGuide;

/*
    設定項目パネル表示用クラス
*/

public class RJHihMonitoringView extends RJHihPanel {
        // Customized variables   ////////////////////////////////////////////////////
        // --------------------------------------------------------------------------
	private GridBagLayout thisLayout = new GridBagLayout();
	private JLabel termLbl = new JLabel();
	private JLabel mTermStart = new JLabel();
	private JLabel barLbl = new JLabel();
	private JLabel mTermEnd = new JLabel();
	private JLabel intervalLbl = new JLabel();
	private JLabel gTime = new JLabel();
	private JLabel minuteLbl = new JLabel();
        private JPanel dmy1Panel = new JPanel();    // 見出し部分のパネル
        private JPanel dmy2Panel = new JPanel();    // 見出し部分のパネル
        // --------------------------------------------------------------------------

	public RJHihMonitoringView() {
            this(null);
        }

	public RJHihMonitoringView(RJHihDataSupplier supplier ) {
            super(supplier );
            // Any exception while building the layout is printed and swallowed, leaving a panel
            // with only the parts added before the failure.
            try { jbInit();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
    	}

	/**
         * このクラスの初期化処理
         * @exception Exception
        */
	void jbInit() throws Exception{
		// Customized method ////////////////////////////////////////////////////////
		// --------------------------------------------------------------------------
		this.setLayout(thisLayout);

		// 監視期間ラベル
		termLbl.setText(RJcGuide.text("HIHSM/MonitoringTermLbl"));
		termLbl.setForeground(RJcGuide.color("HIHSM/MonitoringTermLbl"));

		// 監視開始日
		mTermStart.setText("0000/00/00 00:00");
		// The placeholder follows the same pattern as the text init writes, so the label starts
		// near its final size.
		mTermStart.setForeground(RJcGuide.color("HIHSM/MonitoringTermSDateLbl"));

		// 監視期間－ハイフンラベル
		barLbl.setText(RJcGuide.text("HIHSM/BarLbl"));
                barLbl.setForeground(RJcGuide.color("HIHSM/BarLbl"));


		// 監視期間－終了日
		mTermEnd.setText("0000/00/00 00:00");
		// Starts with the same placeholder as the start label until init fills in the to time.
		mTermEnd.setForeground(RJcGuide.color("HIHSM/MonitoringTermEDateLbl"));

		// 収集間隔
		intervalLbl.setText(RJcGuide.text("HIHSM/GatheringIntervalLbl"));
		intervalLbl.setForeground(RJcGuide.color("HIHSM/GatheringIntervalLbl"));

		// 収集間隔時間
		gTime.setText("0");
		// Shows 0 until init sets the interval.
		gTime.setForeground(RJcGuide.color("HIHSM/GatheringInterval"));

		// 収集間隔 分
		minuteLbl.setText(RJcGuide.text("HIHSM/GatheringMinuteLbl"));
		minuteLbl.setForeground(RJcGuide.color("HIHSM/GatheringMinuteLbl"));

                // The panel and both spacers are non-opaque so the parent's background shows
                // through.
                this.setOpaque(false);
                dmy1Panel.setOpaque(false);
                dmy2Panel.setOpaque(false);
		// The left spacer in column 0 is the only cell with horizontal weight, so extra width goes
		// to it and the labels stay packed to the right.
		this.add(dmy1Panel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
                this.add(termLbl, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
               	       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The 8-pixel left inset separates the start time from the period label, and the bar gets
		// 8 pixels on each side.
		this.add(mTermStart, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
		this.add(barLbl, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 8), 0, 0));
		this.add(mTermEnd, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The second row starts under the period label in column 1.
		this.add(intervalLbl, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(gTime, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 4), 0, 0));
		// The minute label shares gTime's column, spans two columns and is pushed 28 pixels right,
		// so it sits just after the interval number.
		this.add(minuteLbl, new GridBagConstraints(2, 1, 2, 1, 0.0, 0.0
            		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 28, 0, 0), 0, 0));
                // The right spacer occupies column 5 of row 1 and takes no weight.
                this.add(dmy2Panel, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
            		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
                // --------------------------------------------------------------------------
		// /////////////////////////////////////////////////////////////////////////
	}

	/**
	 * 初期化メソッド
	 *
	 */
	public void init() {
                RJHihDateFormat	sdf						= new RJHihDateFormat("yyyy/MM/dd HH:mm");
                RJHihDateFormat	hhmm		= new RJHihDateFormat("HH:mm");

                // Nothing changes when the supplier has no monitoring info, so the placeholders or
                // earlier values stay.
                RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();
                if (monInfo != null) {
                    // The presence check uses the data start, but the text shown is the displayed
                    // from time; the end label works the same way with the to time.
                    if (monInfo.getStartTime() != null) {
                        String nowRangeFrom = sdf.format(supplier.getMonitoringInfo().getFromTime());
                        mTermStart.setText(nowRangeFrom);
                    }
                    if (monInfo.getEndTime() != null) {
                        String nowRangeFrom = sdf.format(supplier.getMonitoringInfo().getToTime());
                        mTermEnd.setText(nowRangeFrom);
                    }
                    // The interval is in minutes, which matches the minute label beside it.
                    int interval = monInfo.getIntervalTime();
                    gTime.setText(String.valueOf(interval));
                }

        }


}
