/*
 * A panel for the migration start time, built from the hour and minute combos of an
 * RJHihTimeComboModel. init needs setCondition and setPartner first. It builds the model's range
 * from the partner's end date and the supplier's tick spacing, then preselects the condition's
 * migration start. getMigrationTime parses the two selections back into a Date, and setComboBox
 * selects the hour and minute of a given Date.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDateFormat;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.com.RJHihTimeComboModel;
import lanvivan.serverux.data.HIHsmAutoPlanConditionInfo;

public class RJHihAutoPlanParam4 extends RJHihPanel
{

    public RJHihAutoPlanParam4()
    {
        this(((RJHihDataSupplier) (null)));
    }

    public RJHihAutoPlanParam4(RJHihDataSupplier supplier)
    {
        super(supplier);
        thisLayout = new GridBagLayout();
        apLabel1 = new JLabel();
        // Supplies the day, hour and minute combos that jbInit takes from it.
        model = new RJHihTimeComboModel(2, null);
        param2 = null;
        condition = null;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    void jbInit()
        throws Exception
    {
        setLayout(thisLayout);
        setBackground(RJcGuide.color("AutoPlan/MigrationTimePanelBgClr"));
        apLabel1.setText(RJcGuide.text("AutoPlan/ClnLbl"));
        apLabel1.setForeground(RJcGuide.color("AutoPlan/ClnLbl"));
        apLabel1.setSize(60, 24);
        apDCombo = model.getDayComboBox();
        apHCombo = model.getHourComboBox();
        apMCombo = model.getMinuteComboBox();
        apHCombo.setEnabled(false);
        apMCombo.setEnabled(false);
        apHCombo.setFont(RJcConst.normalFont);
        apMCombo.setFont(RJcConst.normalFont);
        apHCombo.setPreferredSize(new Dimension(60, 20));
        apMCombo.setPreferredSize(new Dimension(60, 20));
        // The hour combo sits in column 0, the label in column 1 and the minute combo in column 2,
        // so the label appears between the hour and the minute. Only the minute column gets
        // weightx 1.0.
        add(apLabel1, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 4, 2, 0), 0, 0));
        add(apHCombo, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 8, 2, 0), 0, 0));
        add(apMCombo, new GridBagConstraints(2, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 4, 2, 0), 0, 0));
    }

    /**
     * A null condition disables both combos and returns without rebuilding the model.
     */
    public void init()
    {
        if(condition == null)
        {
            setEnabled(false);
            return;
        }
        // 0x36ee80 is 3,600,000, the number of milliseconds in one hour.
        long hour = 0x36ee80L;
        String migStart = null;
        Date sampleTo = null;
        Date dateTo = null;
        RJHihDateFormat format = new RJHihDateFormat("yyyy/MM/dd HH:mm");
        GregorianCalendar cal = new GregorianCalendar(RJcConst.tz);
        RJHihDateFormat instHour = new RJHihDateFormat("HH:mm");
        int TICK_SPACING = supplier.getMonitoringInfo().getSpinTickSpacing();
        // If reading the start time fails, migStart stays null, and the model is still rebuilt
        // without preselecting anything.
        try
        {
            sampleTo = param2.getDateTo();
            dateTo = param2.getDateTo();
            migStart = instHour.format(condition.getMigrationStartTime());
        }
        catch(Exception e) { }
        // The range starts one hour after the partner's end date and ends 23 hours later. An end
        // of 10:00 gives 11:00 through 10:00 on the next day.
        sampleTo.setTime(sampleTo.getTime() + hour);
        cal.setTime(sampleTo);
        dateTo.setTime(sampleTo.getTime() + hour * 23L);
        model.init(sampleTo, dateTo, TICK_SPACING);
        if(migStart != null)
        {
            // migStart is in "HH:mm" form, so "07:30" yields "07" for the hour and "30" for the
            // minute.
            apHCombo.setSelectedItem(migStart.substring(0, 2));
            apMCombo.setSelectedItem(migStart.substring(3, 5));
        }
    }

    public void setCondition(HIHsmAutoPlanConditionInfo condition)
    {
        this.condition = condition;
    }

    /**
     * Joins the two selections as "HH:mm" and parses them, for example "07" and "30" into "07:30".
     * Any exception, such as a missing selection, returns null.
     */
    public Date getMigrationTime()
    {
        RJHihDateFormat format = new RJHihDateFormat("HH:mm");
        Date time = null;
        String str = null;
        try
        {
            str = (new StringBuffer()).append(apHCombo.getSelectedItem().toString()).append(":").append(apMCombo.getSelectedItem().toString()).toString();
            time = format.parse(str);
        }
        catch(Exception e) { }
        return time;
    }

    public void setPartner(RJHihAutoPlanParam2 param)
    {
        param2 = param;
    }

    /**
     * A null date leaves both selections as they are. Otherwise the two-digit "HH" and "mm" texts
     * are selected, so 09:05 selects "09" and "05".
     */
    public void setComboBox(Date date)
    {
        RJHihDateFormat hour = new RJHihDateFormat("HH");
        RJHihDateFormat min = new RJHihDateFormat("mm");
        Object objHour = null;
        Object objMin = null;
        if(date != null)
        {
            try
            {
                objHour = hour.format(date);
                objMin = min.format(date);
            }
            catch(Exception e) { }
            apHCombo.setSelectedItem(objHour);
            apMCombo.setSelectedItem(objMin);
        }
    }

    /**
     * Only the hour and minute combos change; the label and the day combo keep their state.
     */
    public void setEnabled(boolean isEnabled)
    {
        apHCombo.setEnabled(isEnabled);
        apMCombo.setEnabled(isEnabled);
    }

    private GridBagLayout thisLayout;
    private JLabel apLabel1;
    JComboBox apDCombo;
    JComboBox apHCombo;
    RJHihTimeComboModel model;
    JComboBox apMCombo;
    private RJHihAutoPlanParam2 param2;
    private HIHsmAutoPlanConditionInfo condition;
}
