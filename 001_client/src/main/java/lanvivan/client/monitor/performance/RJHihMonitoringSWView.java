/*
 * A small status panel that shows whether monitoring is switched on, using the monitoring option
 * taken from the data supplier. The constructor builds the fixed labels once through jbInit, and
 * init must be called afterwards to fill in the status text and colour. Both the text and the
 * colour come from the same guide key, which the switch value selects.
 */
package lanvivan.client.monitor.performance;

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

public class RJHihMonitoringSWView extends RJHihPanel {

    private GridBagLayout thisLayout = new GridBagLayout();
    private JLabel switchLabel = new JLabel();
    private JLabel intervalLabel = new JLabel();
    private JLabel switchStatus = new JLabel();
    private JLabel intervalStatus = new JLabel();

    /**
     * standard constructor.
     */
    public RJHihMonitoringSWView() {

        this(null);
    }

    /**
     * constructor.
     */
    public RJHihMonitoringSWView(RJHihDataSupplier supplier) {

        super(supplier);
        try {
            // Any exception from jbInit is only printed, so the panel is still created, possibly
            // only partly laid out.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jbInit
     */
    void jbInit() throws Exception{
        setLayout(thisLayout);
        setPreferredSize(new Dimension(60, 24));
        setOpaque(false);
        switchLabel.setFont(RJcConst.boldFont);
        switchLabel.setText(RJcGuide.text("PerformanceManagement/MonitoringSwitchLbl"));
        switchLabel.setForeground(RJcGuide.color("PerformanceManagement/MonitoringSwitchLbl"));
        intervalLabel.setFont(RJcConst.boldFont);
        intervalLabel.setText(RJcGuide.text("PerformanceManagement/GatheringIntervalLbl"));
        intervalLabel.setForeground(RJcGuide.color("PerformanceManagement/GatheringIntervalLbl"));
        switchStatus.setFont(RJcConst.boldFont);
        intervalStatus.setFont(RJcConst.boldFont);
        // The status label sits in grid column 1, takes all extra width (weightx 1.0) and keeps an
        // 8-pixel gap on its left.
        add(switchStatus, new GridBagConstraints(1,0,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,8,0,0),0,0));
    }

    /*
     * パネルの初期化を行う
     * @param   なし
     * @return  なし
     */
    public void init() {
        // supplier is used with no null check, so init needs the constructor that was given a
        // supplier.
        RJHihMonitoringOptionInfo monitoringOption = supplier.getMonitoringOption();
        boolean monitoringSwitch = false;
        // When no option is available, these defaults stand and the panel shows the "off" text and
        // colour.
        int intervalTime = -1;
        if (monitoringOption != null) {
            monitoringSwitch = monitoringOption.getMonitoringSwitch();
            intervalTime = monitoringOption.getIntervalTime();
        }
        switchStatus.setText(RJcGuide.text(toKeyWord(monitoringSwitch)));
        switchStatus.setForeground(RJcGuide.color(toKeyWord(monitoringSwitch)));

    }


    /**
     * Return Insets
     */
    public Insets getInsets() {
        // Returns a new 8-pixel left and right margin on each call, whatever border the panel has.
        return new Insets(0,8,0,8);
    }


    /**
     * Maps the switch state to the guide key used for both the status text and its colour.
     */
    private String toKeyWord(boolean on) {
        return on ? "PerformanceManagement/MonitorOnValue" : "PerformanceManagement/MonitorOffValue";
    }
}
