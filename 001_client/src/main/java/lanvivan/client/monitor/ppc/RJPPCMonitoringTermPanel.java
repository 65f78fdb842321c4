package lanvivan.client.monitor.ppc;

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
import lanvivan.client.monitor.com.RJHihSpinDateField;
import lanvivan.client.monitor.performance.RJHihMonitoringTermPanel;

public class RJPPCMonitoringTermPanel extends RJHihMonitoringTermPanel {
	//--------------------------------------------------------------------
	//	定数
	//--------------------------------------------------------------------
	private static final RJHihDateFormat yyyyMMddHHmmForm
						= new RJHihDateFormat("yyyy/MM/dd HH:mm");
	/**
	 * yyyyMMddForm and HHmmForm split each start and end time into a date line and a time line,
	 * shown on the label panels beside the spin fields.
	 */
	private static final RJHihDateFormat yyyyMMddForm
						= new RJHihDateFormat("yyyy/MM/dd");
	private static final RJHihDateFormat HHmmForm
						= new RJHihDateFormat("HH:mm");
	private static final long OneDay = 24L * 60L * 60L * 1000L;
	//--------------------------------------------------------------------
	//	フィールド
	//--------------------------------------------------------------------
	private BorderLayout thisLayout = new BorderLayout();
    private RJcHeaderPanel headerPanel = new RJcHeaderPanel();
    private JPanel centerPanel = new JPanel();

    private JButton applyButton;
    /**
     * Filled by addListener and walked in insertion order when apply is pressed; a listener added
     * twice is called twice.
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
	 * True while fromSlider_stateChanged is setting fromSpinField, so from_valueChanged, if
	 * reached during that set, does not move the slider to a rounded position.
	 */
	private boolean fromSliderEvent = false;
	/**
	 * Cleared while this class sets fromSlider itself; fromSlider_stateChanged does nothing while
	 * it is false, so those slider moves are not written into fromSpinField.
	 */
	private boolean fromSliderEnable = true;
	/**
	 * Same pair of guards for toSlider and toSpinField.
	 */
	private boolean toSliderEvent = false;
	private boolean toSliderEnable = true;
	/**
	 * Step sizes in milliseconds, converted by initComponents from the minute values in the
	 * monitoring info; the starting 1 ms only holds until the first successful init.
	 * spinTickSpacing is the gap kept between from and to, sliderTickSpacing the time per slider
	 * position, labelTickSpacing the unit of the span label.
	 */
	private long spinTickSpacing = 1L;
	private long sliderTickSpacing = 1L;
	private long labelTickSpacing = 1L;
	/**
	 * Optional view, set through setViewPanel; init re-initializes it after the controls are
	 * loaded.
	 */
	private RJPPCMonitoringSWView viewPanel = null;
	//期間単位の識別子
    private String[] identifiers = new String[] {
         "ShortN", "LongN"
    };
	//--------------------------------------------------------------------
	//	コンストラクタ
	//--------------------------------------------------------------------
	public RJPPCMonitoringTermPanel() {
		// Skips jbInit, so this constructor builds and lays out no controls.
		super(null);
	}

	public RJPPCMonitoringTermPanel(RJHihDataSupplier ds)
	{
		super(ds);
		// A failure while building the controls is only printed; construction still completes,
		// possibly with part of the layout missing.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	//--------------------------------------------------------------------
	//	初期化
	//--------------------------------------------------------------------
	private void jbInit() throws Exception
	{
		border1 = BorderFactory.createEmptyBorder(4,8,4,8);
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
        // Spin field changes go to from_valueChanged and to_valueChanged, which sync the matching
        // slider, the other field and the span label.
        fromSpinField.addChangeListener(new RJaChangeListener(){
                 public void valueChanged(Date date)
                 {
                     from_valueChanged(date);
                 }
         });
        toSpinField.setBackground(Color.white);
        toSpinField.addChangeListener(new RJaChangeListener(){
                 public void valueChanged(Date date)
                 {
                     to_valueChanged(date);
                 }
         });

        fromSliderLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        fromSliderLabel.setText(RJcGuide.text("PerformanceManagement/FromBarLbl"));
        fromSliderLabel.setForeground(
        						RJcGuide.color("PerformanceManagement/FromBarLbl"));

        toSliderLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        toSliderLabel.setText(RJcGuide.text("PerformanceManagement/ToBarLbl"));
        toSliderLabel.setForeground(RJcGuide.color("PerformanceManagement/ToBarLbl"));

        startLabelPanel.setLayout(borderLayout1);
        startLabelPanel.setOpaque(false);

        startLabelNorth.setForeground(
						RJcGuide.color("PerformanceManagement/StartLbl"));

        startLabelCenter.setForeground(
						RJcGuide.color("PerformanceManagement/StartLbl"));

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
        fromSlider.addChangeListener(new ChangeListener(){
                 public void stateChanged(ChangeEvent e)
                 {
                 	// The isEnabled check means setValue calls on a disabled slider, as in
                 	// disableComponents, never reach the handler.
                 	if (fromSlider.isEnabled()) {
                     fromSlider_stateChanged(e);
                 	}
                 }
        });

        toSlider.setPreferredSize(new Dimension(180, 24));
        toSlider.setMinimumSize(new Dimension(180, 24));
        toSlider.setOpaque(false);
        toSlider.addChangeListener(new ChangeListener(){
                 public void stateChanged(ChangeEvent e)
                 {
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
        applyButton.setMinimumSize(new Dimension(60, 24));
        applyButton.addActionListener(new ActionListener(){
                 public void actionPerformed(ActionEvent e)
                 {
                     applyButton_actionPerformed(e);
                 }
         });

        // Grid: column 0 holds the from/to captions, column 1 the spin fields, column 2 the start
        // date/time labels spanning both rows, column 3 the sliders (stretching horizontally) with
        // the span label below, and column 4 the end labels and the apply button.
        centerPanel.add(fromLabel,
        					new GridBagConstraints(0,
                                                         0,
                                                         1,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(fromSpinField,
        					new GridBagConstraints(1,
                                                         0,
                                                         1,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(toSpinField,
        					new GridBagConstraints(1,
                                                         1,
                                                         1,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(startLabelPanel,
        					new GridBagConstraints(2,
                                                         0,
                                                         1,
                                                         2,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 5, 0, 5),
                                                         0,
                                                         0));
        // Slider and caption share cell (3,0); the caption is anchored NORTHWEST and the 10 px top
        // inset pushes the slider down, so the caption sits above the bar.
        centerPanel.add(fromSlider,
        					new GridBagConstraints(3,
                                                         0,
                                                         1,
                                                         1,
                                                         1.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.HORIZONTAL,
                                                         new Insets(10, 8, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(fromSliderLabel,
        					new GridBagConstraints(3,
                                                         0,
                                                         1,
                                                         1,
                                                         1.0,
                                                         0.0,
                                                         GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(toSlider,
        					new GridBagConstraints(3,
                                                         1,
                                                         1,
                                                         1,
                                                         1.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.HORIZONTAL,
                                                         new Insets(10, 8, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(toSliderLabel,
        					new GridBagConstraints(3,
                                                         1,
                                                         1,
                                                         1,
                                                         1.0,
                                                         0.0,
                                                         GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));

        startLabelPanel.add(startLabelNorth,  BorderLayout.NORTH);
        startLabelPanel.add(startLabelCenter, BorderLayout.CENTER);

        centerPanel.add(endLabelPanel,
        					new GridBagConstraints(4,
                                                         0,
                                                         1,
                                                         2,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));

        endLabelPanel.add(endLabelNorth,  BorderLayout.NORTH);
        endLabelPanel.add(endLabelCenter, BorderLayout.CENTER);

        centerPanel.add(toLabel,
        					new GridBagConstraints(0,
                                                         1,
                                                         1,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(daysLabel,
        					new GridBagConstraints(3,
                                                         2,
                                                         1,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));
        centerPanel.add(applyButton,
        					new GridBagConstraints(4,
                                                         2,
                                                         1,
                                                         2,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0));
        this.add(centerPanel,  BorderLayout.CENTER);
	}

	//--------------------------------------------------------------------
	//	初期化
	//--------------------------------------------------------------------
	public void init()
	{
		// Only the first identifier is requested, before the monitoring info is read.
		supplier.changeAvailInfo(identifiers[0]);
		RJHihMonitoringInfo minf = supplier.getMonitoringInfo();
		// Both start and end time must be present to load the controls; otherwise every control is
		// greyed out with placeholder text.
		if (minf != null && minf.getStartTime() != null && minf.getEndTime() != null) {
			initComponents(minf);
        }
        else {
        	disableComponents();
        }
		if (viewPanel != null) {
			viewPanel.init();
		}
	}

    //--------------------------------------------------------------------
    //  初期化
    //--------------------------------------------------------------------
    public void init(boolean pass)
    {
        init();
		// With pass false the controls end up disabled and showing placeholders, whatever init
		// just loaded.
		if (pass == false) {
			disableComponents();
		}
    }

    //--------------------------------------------------------------------
    //  コンポーネントの初期化
    //--------------------------------------------------------------------
    private void initComponents(RJHihMonitoringInfo minf)
    {
		startLabelNorth.setText(yyyyMMddForm.format(minf.getStartTime()));
		startLabelNorth.setEnabled(true);
        startLabelCenter.setText(HHmmForm.format(minf.getStartTime()));
        startLabelCenter.setEnabled(true);
        endLabelNorth.setText(yyyyMMddForm.format(minf.getEndTime()));
        endLabelNorth.setEnabled(true);
        endLabelCenter.setText(HHmmForm.format(minf.getEndTime()));
        endLabelCenter.setEnabled(true);

		// Minute values from the monitoring info become milliseconds; for example a spin step of
		// 10 becomes 600000.
		spinTickSpacing
			= (long)minf.getSpinTickSpacing() * 60L * 1000L;
		sliderTickSpacing
			= (long)minf.getSliderTickSpacing() * 60L * 1000L;
		labelTickSpacing
			= (long)minf.getLabelTickSpacing() * 60L * 1000L;
		daysLabel.setEnabled(true);

		// The from field may range from the start time up to one spin step before the end time.
		Date reflectTime = minf.getEndTime();
		reflectTime.setTime(reflectTime.getTime() - spinTickSpacing);
		fromSpinField.init(minf.getStartTime(),
						   reflectTime,
							minf.getFromTime(),
							minf.getSpinTickSpacing());

        // The to field's range begins one spin step after the start time, leaving room for the
        // one-step gap after from.
        reflectTime = minf.getStartTime();
		reflectTime.setTime(reflectTime.getTime() + spinTickSpacing);
        toSpinField.init(reflectTime,
                            minf.getEndTime(),
                            minf.getToTime(),
                        	minf.getSpinTickSpacing());

		// Number of slider steps across the span that remains after the one-step gap, rounded up.
		// Example: a 24-hour span, a 10-minute spin step and a 60-minute slider step give
		// ceil((1440 - 10) / 60) = ceil(23.83) = 24, so positions 0 to 24; both sliders use this
		// maximum.
		int maxVal = (int)((  (minf.getEndTime().getTime()
								- minf.getStartTime().getTime()
								- spinTickSpacing)
							+ sliderTickSpacing
							- 1L)
						 / sliderTickSpacing);

		// Cleared while range and value are set, so these setup changes don't reach fromSpinField
		// through fromSlider_stateChanged.
		fromSliderEnable = false;
		fromSlider.setMaximum(maxVal);
		fromSlider.setMinimum(0);
		setSliderValue(fromSlider, minf.getStartTime(), minf.getFromTime());
		fromSliderEnable = true;

		toSliderEnable = false;
			toSlider.setMaximum(maxVal);
			toSlider.setMinimum(0);
			// The to slider counts from reflectTime, the start plus one spin step, the same lower
			// bound given to toSpinField.
			setSliderValue(toSlider, reflectTime, minf.getToTime());
        toSliderEnable = true;

        setLabelValue(minf.getFromTime(), minf.getToTime());
        fromLabel.setEnabled(true);
		toLabel.setEnabled(true);

        // モード 1: リアルタイム, 0: 期間指定
        realtimeRadioButton.setSelected(minf.getMode() == 1);
        // Only mode 0 enables the spin fields and sliders; any other mode disables them and
        // enables the real-time combo box.
        setEnabledByRadioButton(minf.getMode() == 0);

        applyButton.setEnabled(true);
    }

    //--------------------------------------------------------------------
    //  コンポーネントのディセーブル化
    //--------------------------------------------------------------------
    private void disableComponents()
    {
		// Placeholder date and time shown while no monitoring span is available.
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

		// Spin fields are reset with no range, no value and a step of 0.
		fromSpinField.init(null, null, null, 0);
        toSpinField.init(null, null, null, 0);
        toSpinField.setEnabled(false);

		// Each slider is disabled before setValue(0), so its listener's isEnabled check keeps the
		// reset from reaching the stateChanged handler, which would compute from the spin field's
		// start time after the field was re-initialized with null.
		fromSlider.setEnabled(false);
		fromSlider.setValue(0);
        toSlider.setEnabled(false);
        toSlider.setValue(0);
        applyButton.setEnabled(false);
    }

    //--------------------------------------------------------------------
    //  ActionListenerによるリスナの登録
    //--------------------------------------------------------------------
    public void addListener(ActionListener listener)
    {
            listeners.add(listener);
    }

    //--------------------------------------------------------------------
    //  開始時間の値に変化があったイベント
    //--------------------------------------------------------------------
    private void from_valueChanged(Date value)
    {
        // Skipped when this change came from fromSlider itself, so the slider keeps the position
        // it was dragged to.
        if (fromSliderEvent == false) {
			// fromSliderEnable is cleared meanwhile so the slider's own change event doesn't write
			// a rounded time back into fromSpinField.
			fromSliderEnable = false;
			setSliderValue(fromSlider, fromSpinField.getStartTime(), value);
	        fromSliderEnable = true;
    	}
		Date toVal = toSpinField.getTime();
        // With no time in the to field, neither the to field nor the span label is touched.
        if (toVal != null) {
			// Cloned so the pushed-forward time is a separate Date from value. Example: from set
			// to 10:00 with a 10-minute spin step and to at 10:05 gives reflect 10:10, later than
			// to, so to becomes 10:10.
			Date reflect = (Date)value.clone();
			reflect.setTime(value.getTime() + spinTickSpacing);
			if (reflect.compareTo(toVal) > 0) {
				toSpinField.setTime(reflect);
			}
			// The span is read back from toSpinField because it may just have been moved.
			setLabelValue(value, toSpinField.getTime());
        }
	}

    //--------------------------------------------------------------------
    //  終了時間の値に変化があったイベント
    //--------------------------------------------------------------------
    private void to_valueChanged(Date value)
    {
		// The enable flag is cleared while the slider is set, so the change event does not write
		// a rounded slider time back into toSpinField.
		if (toSliderEvent == false) {
			toSliderEnable = false;
			setSliderValue(toSlider, toSpinField.getStartTime(), value);
			toSliderEnable = true;
        }
        // Mirror of from_valueChanged: to set to 09:55 with from at 10:00 and a 10-minute step
        // pulls from back to 09:45.
        Date fromVal = fromSpinField.getTime();
        if (fromVal != null) {
            Date reflect = (Date)value.clone();
			reflect.setTime(value.getTime() - spinTickSpacing);
			if (reflect.compareTo(fromVal) < 0) {
				fromSpinField.setTime(reflect);
			}
			setLabelValue(fromSpinField.getTime(), value);
		}
	}

	//--------------------------------------------------------------------
	//	期間Labelの値の設定
	//		単位が1日の場合は日数、それ以外は分数で表示する。
	//--------------------------------------------------------------------
	public void setLabelValue(Date left, Date right)
	{
    	// Span length in label steps, rounded up. Example: 51 hours with a one-day step gives
    	// ceil(51 / 24) = 3.
    	long time1 = right.getTime() - left.getTime();
		int val = (int)((time1 + labelTickSpacing -1)/labelTickSpacing);

        String unit = null;
        Color color = null;
        // The step is compared in minutes; exactly 1440 (one day) picks the days text and colour,
        // any other step the minutes text and colour, while val is still counted in label steps.
        if (labelTickSpacing/60000L == 24L*60L){
        	unit = RJcGuide.text("PerformanceManagement/Days");
            color = RJcGuide.color("PerformanceManagement/Days");
        }
        else {
			unit = RJcGuide.text("PerformanceManagement/Minutes");
            color = RJcGuide.color("PerformanceManagement/Minutes");
        }
        StringBuffer buf = new StringBuffer();
        buf.append(Integer.toString(val)).append(unit);
        daysLabel.setText(buf.toString());
        daysLabel.setForeground(color);
	}

	//--------------------------------------------------------------------
	//	時間BarSliderの値の設定
	//--------------------------------------------------------------------
	public void setSliderValue(JSlider slider, Date min, Date now)
	{
		// Offset from min in slider steps, rounded up. Example: min 00:00, now 02:10 and a
		// 60-minute step give ceil(130 / 60) = 3; going back through the slider handler gives
		// 03:00, not 02:10, which is why callers clear the enable flag around this call.
		long time1 = now.getTime() - min.getTime();
		int val = (int)((time1 + sliderTickSpacing - 1) / sliderTickSpacing);
		slider.setValue(val);
	}

	//--------------------------------------------------------------------
	//	開始時間BarSliderの値が変更されたイベント
	//--------------------------------------------------------------------
	public void fromSlider_stateChanged(ChangeEvent e)
	{
        // Does nothing while fromSliderEnable is false, that is while this class sets the slider
        // itself.
        if (fromSliderEnable) {
			fromSliderEvent = true;
			JSlider slider = (JSlider)e.getSource();
			Date dt = fromSpinField.getStartTime();
			// Slider position times the slider step, added to the spin field's start time;
			// position 3 with 60-minute steps gives start plus 3 hours.
			Date reflect = new Date(dt.getTime()
									+ (long)slider.getValue() * sliderTickSpacing);
			fromSpinField.setTime(reflect);
			fromSliderEvent = false;
	    }
	}

	//--------------------------------------------------------------------
	//	終了時間BarSliderの値が変更されたイベント
	//--------------------------------------------------------------------
	public void toSlider_stateChanged(ChangeEvent e)
	{
        // Same flow as fromSlider_stateChanged, for the to slider and toSpinField.
        if (toSliderEnable) {
			toSliderEvent = true;
			JSlider slider = (JSlider)e.getSource();
			Date dt = toSpinField.getStartTime();
			Date reflect = new Date(dt.getTime()
									+ (long)slider.getValue() * sliderTickSpacing);
			toSpinField.setTime(reflect);
			toSliderEvent = false;
	    }
	}

	//--------------------------------------------------------------------
	//	RadioButtonによるComponentへの影響
	//--------------------------------------------------------------------
	public void setEnabledByRadioButton(boolean fromFlg)
	{
		// true selects period mode: spin fields and sliders editable and the real-time combo box
		// disabled; false reverses all of them.
		fromSpinField.setEnabled(fromFlg);
		toSpinField.setEnabled(fromFlg);
		fromSlider.setEnabled(fromFlg);
        toSlider.setEnabled(fromFlg);
        realtimeComboBox.setEnabled(!fromFlg);
	}

    //--------------------------------------------------------------------
    //  適用ボタンが押されたときに発生するイベント
    //--------------------------------------------------------------------
    public void applyButton_actionPerformed(ActionEvent e)
    {
        // The chosen from/to are written into the supplier's monitoring info before any listener
        // runs, so listeners that read it see the new span.
        RJHihMonitoringInfo minf = supplier.getMonitoringInfo();
        minf.setMonitoringTime(fromSpinField.getTime(),
								toSpinField.getTime());
        // Mode 0 (period) unless the real-time radio button is selected; then mode 1, with the
        // combo box's selected index as the interval.
        minf.setMode(0);
        if (realtimeRadioButton.isSelected()) {
            minf.setMode(1);
            minf.setRealTimeInterval(realtimeComboBox.getSelectedIndex());
		}
		// Each registered listener receives the apply button's own event, in registration order.
		Enumeration elements = listeners.elements();
		while (elements.hasMoreElements()) {
			ActionListener ls = (ActionListener)elements.nextElement();
			ls.actionPerformed(e);
		}
        // Both spin fields are marked fixed only after every listener has returned.
        fromSpinField.setFixed(true);
        toSpinField.setFixed(true);
    }

	public void setViewPanel(RJPPCMonitoringSWView panel)
	{
		// The panel given here is re-initialized at the end of each init call.
		viewPanel =panel;
	}
}
