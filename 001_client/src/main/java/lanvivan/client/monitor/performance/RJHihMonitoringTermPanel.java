/*
 * Lets the user choose a monitoring term inside the start and end times of the supplier's
 * monitoring info, using a from and a to spin field, each paired with a slider, plus a label
 * giving the span length. A spin change moves its slider and a slider move rewrites its spin
 * field; the fromSliderEvent/fromSliderEnable and toSliderEvent/toSliderEnable flag pairs stop
 * each update from echoing back. The from and to times are also kept at least one spin step apart.
 * init either fills the components from the info or disables them, and the apply button writes the
 * chosen term and mode back to the info and then notifies the registered listeners.
 */
package lanvivan.client.monitor.performance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.abs.RJaChangeListener;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDateFormat;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.com.RJHihSpinDateField;

/**
 * Panel for selecting the monitoring term with spin fields and sliders.
 */
public class RJHihMonitoringTermPanel extends RJHihPanel {

    /** SimpleDateFormat(yyyy/MM/dd HH:mm). */
    private static final RJHihDateFormat yyyyMMddHHmmForm = new RJHihDateFormat("yyyy/MM/dd HH:mm");

    /** SimpleDateFormat(yyyy/MM/dd). */
    private static final RJHihDateFormat yyyyMMddForm = new RJHihDateFormat("yyyy/MM/dd");

    /** SimpleDateFormat(HH:mm). */
    private static final RJHihDateFormat HHmmForm = new RJHihDateFormat("HH:mm");

    /** Time of one day. */
    private static final long OneDay = 1000L * 60 * 60 * 24;

    private BorderLayout thisLayout = new BorderLayout();
    private RJcHeaderPanel headerPanel = new RJcHeaderPanel();
    private JPanel centerPanel = new JPanel();
    private JButton applyButton;
    /**
     * Action listeners called in the order they were added when Apply is pressed; adding the same
     * listener twice makes it run twice.
     */
    private Vector listeners = new Vector(5);
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private Border border1;
    private JLabel fromLabel = new JLabel();
    private JLabel toLabel = new JLabel();
    private JLabel daysLabel = new JLabel();
    private RJHihSpinDateField fromSpinField = new RJHihSpinDateField();
    private RJHihSpinDateField toSpinField = new RJHihSpinDateField();
    private JSlider fromSlider = new JSlider();
    private JSlider toSlider = new JSlider();
    private JLabel fromSliderLabel = new JLabel();
    private JLabel toSliderLabel = new JLabel();
    private JPanel startLabelPanel = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JLabel startLabelNorth = new JLabel();
    private JLabel startLabelCenter = new JLabel();
    private JPanel endLabelPanel = new JPanel();
    private JLabel endLabelNorth = new JLabel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JLabel endLabelCenter = new JLabel();
    private JRadioButton fromRadioButton = new JRadioButton();
    private JRadioButton realtimeRadioButton = new JRadioButton();
    private JPanel realtimePanel = new JPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JComboBox realtimeComboBox = new JComboBox();
    private ButtonGroup group = new ButtonGroup();
    /**
     * The *SliderEvent flags are true while a slider is writing its spin field, so the spin
     * handler does not move the slider back; the *SliderEnable flags are false while code sets a
     * slider, so the slider handler does not rewrite the spin field.
     */
    private boolean fromSliderEvent = false;
    private boolean fromSliderEnable = true;
    private boolean toSliderEvent = false;
    private boolean toSliderEnable = true;
    /**
     * Spacings are kept in milliseconds; they start at 1 so that the divisions in setSliderValue
     * and setLabelValue can run before initComponents sets the real values.
     */
    private long spinTickSpacing = 1;
    private long sliderTickSpacing = 1;
    private long labelTickSpacing = 1;

    /**
     * Optional switch view, re-initialized every time init runs once it has been set.
     */
    private RJHihMonitoringSWView viewPanel = null;


    /**
     * baseconstructor.
     */
    public RJHihMonitoringTermPanel() {

        // Unlike the supplier constructor, this one does not call jbInit, so no child components
        // are added and the supplier is null.
        super(null);
    }

    /**
     * construtor.
     */
    public RJHihMonitoringTermPanel(RJHihDataSupplier supplier) {

        super(supplier);
        try {
            // Failures are only printed, so the panel may be shown partly built.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * component initialization
     *
     * @exception Exception
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEmptyBorder(4, 8, 4, 8);

        this.setLayout(thisLayout);
        this.setOpaque(false);
        this.setMinimumSize(new Dimension(300, 100));
        this.setPreferredSize(new Dimension(300, 100));
        thisLayout.setHgap(4);
        thisLayout.setVgap(4);
        headerPanel.setHeader("PerformanceManagement/MonitoringTermTitle");
        centerPanel.setLayout(gridBagLayout1);
        centerPanel.setBorder(border1);
        centerPanel.setBackground(RJcGuide.color("PerformanceManagement/MonitoringTermPanelBgClr"));
        fromSpinField.setBackground(Color.white);
        // The spin fields report new dates through the project's change-listener callback, which
        // is routed to the matching from/to handler.
        fromSpinField.addChangeListener(new RJaChangeListener() {
            public void valueChanged(Date date) {
                from_valueChanged(date);
            }
        });
        toSpinField.setBackground(Color.white);
        toSpinField.addChangeListener(new RJaChangeListener() {
            public void valueChanged(Date date) {
                to_valueChanged(date);
            }
        });
        fromSliderLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        fromSliderLabel.setText(RJcGuide.text("PerformanceManagement/FromBarLbl"));
        fromSliderLabel.setForeground(RJcGuide.color("PerformanceManagement/FromBarLbl"));
        toSliderLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        toSliderLabel.setText(RJcGuide.text("PerformanceManagement/ToBarLbl"));
        toSliderLabel.setForeground(RJcGuide.color("PerformanceManagement/ToBarLbl"));
        startLabelPanel.setLayout(borderLayout1);
        startLabelPanel.setOpaque(false);
        startLabelNorth.setForeground(RJcGuide.color("PerformanceManagement/StartLbl"));
        startLabelCenter.setForeground(RJcGuide.color("PerformanceManagement/StartLbl"));
        endLabelPanel.setLayout(borderLayout2);
        endLabelPanel.setOpaque(false);
        endLabelNorth.setForeground(RJcGuide.color("PerformanceManagement/EndLbl"));
        endLabelCenter.setForeground(RJcGuide.color("PerformanceManagement/EndLbl"));
        daysLabel.setMinimumSize(new Dimension(120, 21));
        daysLabel.setPreferredSize(new Dimension(120, 21));
        daysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fromSlider.setPreferredSize(new Dimension(180, 24));
        fromSlider.setMinimumSize(new Dimension(180, 24));
        fromSlider.setOpaque(false);
        // Change events are passed on only while the slider is enabled, so the value resets in
        // disableComponents, done after disabling, never reach the handler.
        fromSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (fromSlider.isEnabled()) {
                    fromSlider_stateChanged(e);
                }
            }
        });
        toSlider.setPreferredSize(new Dimension(180, 24));
        toSlider.setMinimumSize(new Dimension(180, 24));
        toSlider.setOpaque(false);
        toSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (toSlider.isEnabled()) {
                    toSlider_stateChanged(e);
                }
            }
        });
        fromLabel.setText(RJcGuide.text("PerformanceManagement/FromLbl"));
        fromLabel.setForeground(RJcGuide.color("PerformanceManagement/FromLbl"));
        toLabel.setText(RJcGuide.text("PerformanceManagement/ToLbl"));
        toLabel.setForeground(RJcGuide.color("PerformanceManagement/ToLbl"));
        applyButton = newButton("PerformanceManagement/ApplyBtn");
        applyButton.setMinimumSize(new java.awt.Dimension(60, 24));
        applyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyButton_actionPerformed(e);
            }
        });
        // Grid layout: column 0 holds the From/To captions, column 1 the spin fields, column 2 the
        // start time spanning both rows, column 3 the sliders, column 4 the end time, and row 2
        // the span label and the Apply button.
        centerPanel.add(fromLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(fromSpinField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(toSpinField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(startLabelPanel, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        centerPanel.add(fromSlider, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
            , new Insets(10, 8, 0, 0), 0, 0));
        // The caption shares cell (3,0) with the slider; the slider's 10-pixel top inset leaves
        // room for the caption anchored at the top left.
        centerPanel.add(fromSliderLabel, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE
            , new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(toSlider, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
            , new Insets(10, 8, 0, 0), 0, 0));
        centerPanel.add(toSliderLabel, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE
            , new Insets(0, 0, 0, 0), 0, 0));
        startLabelPanel.add(startLabelNorth, BorderLayout.NORTH);
        startLabelPanel.add(startLabelCenter, BorderLayout.CENTER);
        centerPanel.add(endLabelPanel, new GridBagConstraints(4, 0, 1, 2, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        endLabelPanel.add(endLabelNorth, BorderLayout.NORTH);
        endLabelPanel.add(endLabelCenter, BorderLayout.CENTER);
        centerPanel.add(toLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(daysLabel, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(applyButton, new GridBagConstraints(4, 2, 1, 2, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * initialize.
     */
    public void init() {

        RJHihMonitoringInfo monitoringInfo = supplier.getMonitoringInfo();

        // Without an info object, or without either of its start and end times, every input is
        // disabled instead of filled.
        if (monitoringInfo == null
                || monitoringInfo.getStartTime() == null
                || monitoringInfo.getEndTime() == null) {
            disableComponents();
        } else {
            initComponents(monitoringInfo);
        }

        // The switch view is refreshed whether or not the term could be filled.
        if( viewPanel != null ){
            viewPanel.init();
        }
    }

    /**
     * initialize.
     * @param enable
     */
    public void init(boolean enable) {
        // A full init runs first, so init(false) leaves the components disabled even when valid
        // term data exists.
        init();
        if (!enable) {
            disableComponents();
        }
    }

    /**
     * initialize components.
     */
    private void initComponents(RJHihMonitoringInfo monitoringInfo) {
        // Date and time of each bound go into separate stacked labels, for example "2024/01/05"
        // above "10:30".
        startLabelNorth.setText(yyyyMMddForm.format(monitoringInfo.getStartTime()));
        startLabelNorth.setEnabled(true);
        startLabelCenter.setText(HHmmForm.format(monitoringInfo.getStartTime()));
        startLabelCenter.setEnabled(true);
        endLabelNorth.setText(yyyyMMddForm.format(monitoringInfo.getEndTime()));
        endLabelNorth.setEnabled(true);
        endLabelCenter.setText(HHmmForm.format(monitoringInfo.getEndTime()));
        endLabelCenter.setEnabled(true);
        // The info gives spacings in minutes; the cast to long comes before the multiplication so
        // it is done in long arithmetic, e.g. 10 minutes becomes 600,000 ms.
        spinTickSpacing = (long) monitoringInfo.getSpinTickSpacing() * 60 * 1000;
        sliderTickSpacing = (long) monitoringInfo.getSliderTickSpacing() * 60 * 1000;
        labelTickSpacing = (long) monitoringInfo.getLabelTickSpacing() * 60 * 1000;
        daysLabel.setEnabled(true);

        // The from field may reach at most end minus one spin step; setTime changes the Date
        // object that getEndTime returned.
        Date tmpStart = monitoringInfo.getEndTime();
        tmpStart.setTime(tmpStart.getTime() - spinTickSpacing);
        // Unlike the fields here, the spin field receives the spacing in the info's own unit of
        // minutes.
        fromSpinField.init(monitoringInfo.getStartTime()
            , tmpStart, monitoringInfo.getFromTime(), monitoringInfo.getSpinTickSpacing());
        // The to field must begin at least one spin step after the start; tmpStart keeps this
        // value for the to slider below.
        tmpStart = monitoringInfo.getStartTime();
        tmpStart.setTime(tmpStart.getTime() + spinTickSpacing);
        toSpinField.init(tmpStart
            , monitoringInfo.getEndTime(), monitoringInfo.getToTime()
            , monitoringInfo.getSpinTickSpacing());

        // Slider steps needed to cover end minus start minus one spin step, rounded up; e.g. a
        // 2-hour term with 10-minute spin and slider spacing gives (7,200,000 − 600,000 + 599,999)
        // / 600,000 = 11.
        int sliderMax = (int) ((monitoringInfo.getEndTime().getTime()
            - monitoringInfo.getStartTime().getTime()
            - spinTickSpacing
            + sliderTickSpacing - 1) / sliderTickSpacing);

        // The enable flag is cleared while the maximum, minimum and value are set, because those
        // calls can fire change events that would otherwise rewrite the spin field.
        fromSliderEnable = false;
        fromSlider.setMaximum(sliderMax);
        fromSlider.setMinimum(0);
        setSliderValue(fromSlider, monitoringInfo.getStartTime(), monitoringInfo.getFromTime());
        fromSliderEnable = true;
        toSliderEnable = false;
        toSlider.setMaximum(sliderMax);
        toSlider.setMinimum(0);
        // The to slider counts steps from start plus one spin step, the same origin as the to spin
        // field.
        setSliderValue(toSlider, tmpStart, monitoringInfo.getToTime());
        toSliderEnable = true;
        setLabelValue(monitoringInfo.getFromTime(), monitoringInfo.getToTime());
        fromLabel.setEnabled(true);
        toLabel.setEnabled(true);

        // mode 1: real time, mode 0: between dates
        realtimeRadioButton.setSelected((monitoringInfo.getMode() == 1));
        // Mode 0 enables the spin fields and sliders and disables the interval combo box; any
        // other mode does the reverse.
        setEnabledByRadioButton((monitoringInfo.getMode() == 0));

        applyButton.setEnabled(true);
    }

    /**
     * disable components.
     */
    private void disableComponents() {
        // Zero placeholders keep the labels' layout when there is no term to show.
        startLabelNorth.setText("0000/00/00");
        startLabelNorth.setEnabled(false);
        startLabelCenter.setText("00:00");
        startLabelCenter.setEnabled(false);
        endLabelNorth.setText("0000/00/00");
        endLabelNorth.setEnabled(false);
        endLabelCenter.setText("00:00");
        endLabelCenter.setEnabled(false);
        fromLabel.setEnabled(false);
        toLabel.setEnabled(false);
        daysLabel.setText(null);
        daysLabel.setEnabled(false);
        // Null bounds and a zero spacing clear both spin fields.
        fromSpinField.init(null, null, null, 0);
        toSpinField.init(null, null, null, 0);
        toSpinField.setEnabled(false);
        // Each slider is disabled before its value is reset, so its listener drops the resulting
        // change event.
        fromSlider.setEnabled(false);
        fromSlider.setValue(0);
        toSlider.setEnabled(false);
        toSlider.setValue(0);
        applyButton.setEnabled(false);
    }

    /**
     * add listener.
     */
    public void addListener(ActionListener listener) {
        listeners.add(listener);
    }

    /**
     * value changes in fromSpinField.
     */
    private void from_valueChanged(Date date) {

        // When the change came from the slider, the slider is already in place; otherwise it is
        // moved with fromSliderEnable cleared so the slider handler leaves the spin field alone.
        if (!fromSliderEvent) {
            fromSliderEnable = false;
            setSliderValue(fromSlider, fromSpinField.getStartTime(), date);
            fromSliderEnable = true;
        }
        // If the new from time plus one spin step passes the to time, the to time is pushed
        // forward; e.g. with a 10-minute step, to 10:05 and a new from of 10:00, the to time
        // becomes 10:10.
        Date toTime = toSpinField.getTime();
        if (toTime != null) {
            // A clone is changed so the date passed in keeps its value.
            Date tmpFrom = (Date) date.clone();
            tmpFrom.setTime(date.getTime() + spinTickSpacing);
            if (tmpFrom.compareTo(toTime) > 0) {
                toSpinField.setTime(tmpFrom);
            }
            // The to time is read again because the push above may have changed it.
            setLabelValue(date, toSpinField.getTime());
        }
    }

    /**
     * value changes in toSpinField.
     */
    private void to_valueChanged(Date date) {

        // toSliderEnable is cleared while the slider is set here, so toSlider_stateChanged does
        // not rewrite the spin field.
        if (!toSliderEvent) {
            toSliderEnable = false;
            setSliderValue(toSlider, toSpinField.getStartTime(), date);
            toSliderEnable = true;
        }
        // Mirrors from_valueChanged: if the new to time minus one spin step falls before the from
        // time, the from time is pulled back to that point.
        Date fromTime = fromSpinField.getTime();
        if (fromTime != null) {
            Date tmpTo = (Date) date.clone();
            tmpTo.setTime(date.getTime() - spinTickSpacing);
            if (tmpTo.compareTo(fromTime) < 0) {
                fromSpinField.setTime(tmpTo);
            }
            setLabelValue(fromSpinField.getTime(), date);
        }
    }

    /**
     * set days (label value).
     */
    public void setLabelValue(Date from, Date to) {

        // Span in label steps, rounded up; e.g. 10:00 to 12:30 with a 60-minute label spacing
        // gives (9,000,000 + 3,599,999) / 3,600,000 = 3.
        int i = (int) ((to.getTime() - from.getTime() + labelTickSpacing - 1) / labelTickSpacing);
        String suffix = null;
        Color color = null;
        // The days suffix is used only when the label spacing is exactly 1,440 minutes; any other
        // spacing uses the minutes suffix.
        if (labelTickSpacing / 60 / 1000 == 24 * 60) {
            suffix = RJcGuide.text("PerformanceManagement/Days");
            color = RJcGuide.color("PerformanceManagement/Days");
        } else {
            suffix = RJcGuide.text("PerformanceManagement/Minutes");
            color = RJcGuide.color("PerformanceManagement/Minutes");
        }

        daysLabel.setText(Integer.toString(i) + suffix);
        daysLabel.setForeground(color);
    }

    /**
     * set slider value (Slider value).
     */
    public void setSliderValue(JSlider slider, Date from, Date to) {
        // Elapsed time in slider steps, rounded up; e.g. 25 minutes with a 10-minute spacing gives
        // step 3, and JSlider keeps the value within its minimum and maximum.
        int tickNum = (int) ((to.getTime() - from.getTime() + sliderTickSpacing - 1) / sliderTickSpacing);
        slider.setValue(tickNum);
    }

    /**
     * value changed in fromSlider.
     */
    public void fromSlider_stateChanged(ChangeEvent e) {
        // Skipped while code is setting the slider; otherwise fromSliderEvent is raised around
        // setTime so from_valueChanged does not move the slider back.
        if (fromSliderEnable) {
            fromSliderEvent = true;
            JSlider tmpSlider = (JSlider) e.getSource();
            Date from = fromSpinField.getStartTime();
            // The int slider value is multiplied by a long, so the product is a long; e.g. step 3
            // at 10 minutes gives start plus 30 minutes.
            Date to = new Date(from.getTime() + tmpSlider.getValue() * sliderTickSpacing);
            fromSpinField.setTime(to);
            fromSliderEvent = false;
        }
    }

    /**
     * value changed in toSlider.
     */
    public void toSlider_stateChanged(ChangeEvent e) {
        // Same as fromSlider_stateChanged, but for the to slider and the to spin field.
        if (toSliderEnable) {
            toSliderEvent = true;
            JSlider tmpSlider = (JSlider) e.getSource();
            Date from = toSpinField.getStartTime();
            Date to = new Date(from.getTime() + tmpSlider.getValue() * sliderTickSpacing);
            toSpinField.setTime(to);
            toSliderEvent = false;
        }
    }

    /**
     *set component status by RadioButton.
     */
    public void setEnabledByRadioButton(boolean isFrom) {
        // true selects term input between dates, false selects real-time input with the interval
        // combo box.
        fromSpinField.setEnabled(isFrom);
        toSpinField.setEnabled(isFrom);
        fromSlider.setEnabled(isFrom);
        toSlider.setEnabled(isFrom);
        realtimeComboBox.setEnabled(!isFrom);
    }

    /**
     *about action of applyButton.
     */
    public void applyButton_actionPerformed(ActionEvent e) {
        // store the selected term and mode in the monitoring info
        RJHihMonitoringInfo monitoringInfo = supplier.getMonitoringInfo();
        // There is no null check on the info here; the Apply button is enabled only when
        // initComponents has run with valid info.
        monitoringInfo.setMonitoringTime(fromSpinField.getTime(), toSpinField.getTime());
        // The mode is reset to 0 first, so it becomes 1, with the combo index as the interval,
        // only when the real-time button is selected.
        monitoringInfo.setMode(0);
        if (realtimeRadioButton.isSelected()) {
            monitoringInfo.setMode(1);
            monitoringInfo.setRealTimeInterval(realtimeComboBox.getSelectedIndex());
        }

        // notify the registered listeners
        Enumeration enumer = listeners.elements();
        // Each listener receives the original button event, and the spin fields are fixed only
        // after every listener has returned.
        while (enumer.hasMoreElements()) {
            ((ActionListener) enumer.nextElement()).actionPerformed(e);
        }
        fromSpinField.setFixed(true);
        toSpinField.setFixed(true);
    }

    /**
     * The panel passed here is re-initialized from init; pass null to stop that.
     */
    public void setViewPanel(RJHihMonitoringSWView viewPanel) {
        this.viewPanel = viewPanel;
    }
}
