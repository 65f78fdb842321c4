/*
 * Builds a Swing panel that splits storage capacity into allocated, unallocated, reserved and free
 * parts. It shows that split as a pie chart with a legend, next to a table of logical-device
 * counts. The constructor creates and places the widgets once, and setData then copies the figures
 * from a DISKgetLDEVCapacity object into long fields through createData. Every later redraw reads
 * only those fields: two radio buttons choose the OPEN group (flag 0) or the MF group (flag 1),
 * and a three-item combo box sets m_DeviceType, which chooses combined, m_Open/m_MF-only or
 * m_Ex-only figures. Each redraw runs dataDisplay for the text and then setChart, which replaces
 * the chart object and fills it again.
 */
package lanvivan.client.identity;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCPieChartFormat;
import com.klg.jclass.chart.data.JCDefaultDataSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.OverlayLayout;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.status.FontManager;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;

/**
 * All state lives in the size and count fields below, which are filled by createData. The widgets
 * are built as field initialisers so that jbInit can style them and buildPanelLayout can place
 * them before any data arrives.
 */
public class RJIdentityDVPanel extends JPanel {

    /**
     * The item order set in setComBox fixes the index, 0 to 2, that chgDeviceType copies into
     * m_DeviceType and that every switch on m_DeviceType relies on.
     */
    JComboBox m_DeviceTypeComb;
    JPanel jblueBasePanel      = new JPanel();
    /**
     * The colour swatches in the legend's first column. dataDisplay resets their backgrounds on
     * each redraw so that each row's swatch matches the pie slice of the same position.
     */
    JPanel jbluePanel         = new JPanel();
    JPanel jyellowBasePanel    = new JPanel();
    JPanel jyellowPanel       = new JPanel();
    JPanel jmagentaBasePanel   = new JPanel();
    JPanel jmagentaPanel      = new JPanel();
    JPanel jwhiteBasePanel     = new JPanel();
    JPanel jwhitePanel        = new JPanel();
    JPanel jwhiteFreeSpacePanel    = new JPanel();
    /**
     * Both buttons are in one ButtonGroup, and setChart selects the button for the group it draws,
     * so a redraw started from code also moves the radio selection.
     */
    JRadioButton OPENRadioButton = new JRadioButton();
    JRadioButton MFRadioButton   = new JRadioButton();
    /**
     * Legend titles for rows 1 to 4. dataDisplay rewrites them on each redraw because the OPEN and
     * MF layouts give rows 2 to 4 different meanings.
     */
    JLabel DspTitle1Label        = new JLabel();
    JLabel DspTitle2Label        = new JLabel();
    JLabel DspTitle3Label        = new JLabel();
    JLabel DspTitle4Label        = new JLabel();
    JLabel DspTotalTitleLabel    = new JLabel();
    JLabel dspTitleFreeSpaceLabel    = new JLabel();
    JLabel dspTitleTotalCapaLabel    = new JLabel();
    /**
     * Value and percent columns of the legend. Their text is built from the size fields divided
     * down to MB or GB, plus a percent string from getPer.
     */
    JLabel DspData1Label         = new JLabel();
    JLabel DspPerData1Label      = new JLabel();
    JLabel DspData2Label         = new JLabel();
    JLabel DspPerData2Label      = new JLabel();
    JLabel DspData3Label         = new JLabel();
    JLabel DspPerData3Label      = new JLabel();
    JLabel DspData4Label         = new JLabel();
    JLabel DspPerData4Label      = new JLabel();
    JLabel DspTotalDataLabel     = new JLabel();
    JLabel dspDataFreeSpaceLabel = new JLabel();
    JLabel dspPerDataFreeSpaceLabel = new JLabel();
    JLabel dspDataTotalCapaLabel = new JLabel();
    /**
     * Title and value pairs of the count table. The value texts stay empty until dataDisplay runs.
     */
    JLabel LDEVInfTitle1Label    = new JLabel();
    JLabel LDEVInfTitle2Label    = new JLabel();
    JLabel LDEVInfTitle3Label    = new JLabel();
    JLabel LDEVInfTitle3Label2   = new JLabel();
    JLabel LDEVInfTitle4Label    = new JLabel();
    JLabel LDEVInfTitle5Label    = new JLabel();
    JLabel ldevInfTitleVVolLabel = new JLabel();
    JLabel LDEVInfTitle6Label    = new JLabel();
    JLabel LDEVInfData1Label     = new JLabel();
    JLabel LDEVInfData2Label     = new JLabel();
    JLabel LDEVInfData3Label     = new JLabel();
    JLabel LDEVInfData3Label2    = new JLabel();
    JLabel LDEVInfData4Label     = new JLabel();
    JLabel LDEVInfData5Label     = new JLabel();
    JLabel ldevInfDataVVolLabel  = new JLabel();
    JLabel LDEVInfData6Label     = new JLabel();
    /**
     * Shares the chart's area through an OverlayLayout. setChart shows it instead of the chart
     * when every figure of the selected group is zero.
     */
    JLabel m_NoVolumeLBL         = new JLabel();
    /**
     * Source of every label text and colour. It is read in jbInit, dataDisplay, setChart and
     * buildPanelLayout, so it must hold all the entries those methods use.
     */
    RJIdentityGetData m_Guid;
    /**
     * Holds only the current chart. constructChart removes the old m_chart from this panel and
     * adds the new one.
     */
    private JPanel chartPanel = null;
    /**
     * Replaced with a new JCChart on every setChart call, so a reference taken from this public
     * field stops being the displayed chart after the next redraw.
     */
    public JCChart m_chart = new JCChart(11);
    JCPieChartFormat pcf;

    /**
     * Slice and swatch colours by series position. OPEN uses four (allocated, unallocated,
     * reserved, free) and MF uses three (allocated, reserved, free). setChart indexes these arrays
     * by series number, so a group must never produce more series than its array has colours.
     */
    Color[] m_ccolors = {Color.blue, Color.yellow, Color.magenta, Color.white};
    Color[] m_ccolorsMF = {Color.blue, Color.magenta, Color.white};
     /**
      * One value per pie series, each in its own one-element row. setChart overwrites element
      * [i][0] before each draw, so the starting numbers are never shown.
      */
     double[][] m_cy = { {50}, {40}, {30}, {120} };
     double[][] m_cyEx = { {50}, {40}, {120} };
     double[][] m_cyMF = { {50}, {30}, {120} };

    /**
     * True only while setComBox adds items. Adding the first item to an empty JComboBox selects it
     * and fires an action event, and this flag keeps that event from calling chgDeviceType before
     * any data exists.
     */
    boolean m_setFlg = false;
    /**
     * Capacity figures filled by createData. The m_Ex fields come from the external getters and
     * the others from the internal ones. dataDisplay divides them by 1024 once for MB text and
     * twice for GB text.
     */
    long m_OpenAssLDEVSize;
    long m_OpenUnassLDEVSize;
    long m_OpenReservLDEVSize;
    long m_OpenOnDemandLDEVSize;
    long m_OnDemandCnt;
    long m_OpenFreeSpaceSize;
    long m_MFAssLDEVSizeKB;
    long m_MFReservLDEVSizeKB;
    long m_MFOnDemandLDEVSizeKB;
    long m_MFFreeSpaceSize;
    long m_MFAssLDEVSizeCyl;
    long m_MFReservLDEVSizeCyl;
    long m_MFOnDemandLDEVSizeCyl;
    long m_ExOpenAssLDEVCnt;
    long m_ExOpenUnassLDEVCnt;
    long m_ExOpenReservLDEVCnt;
    long m_ExMFAssLDEVCnt;
    long m_ExMFReservLDEVCnt;
    long m_ExOpenAssLDEVSize;
    long m_ExOpenUnassLDEVSize;
    long m_ExOpenReservLDEVSize;
    long m_ExOpenFreeSpaceSize;
    long m_ExMFAssLDEVSizeKB;
    long m_ExMFReservLDEVSizeKB;
    long m_ExMFFreeSpaceSize;

    /**
     * Internal device counts. They are summed with the m_Ex counts into m_OPENCnt and m_MFCnt, and
     * shown per m_DeviceType in the count table.
     */
    long m_OpenAssLDEVCnt;
    long m_OpenUnassLDEVCnt;
    long m_OpenReservLDEVCnt;
    long m_MFAssLDEVCnt;
    long m_MFReservLDEVCnt;

    /**
     * Device totals of each group, including the m_Ex counts. setData compares them to choose
     * which group is shown first.
     */
    long m_OPENCnt;
    long m_MFCnt;


    /**
     * Combo index. It stays 0 until the user changes the combo, so the first display after setData
     * shows combined internal and external figures.
     */
    int m_DeviceType;

    /**
     * Static, so it is shared by every instance. Each createData call overwrites it, so
     * getSlotSize uses whatever was loaded most recently by any panel.
     */
    private static RJDataControl dataControl;


    /**
     * These values serve two roles: as p_chkFlg they name the radio group (0 OPEN, 1 MF), and in
     * dataDisplay's count switch they are compared with m_DeviceType values 0, 1 and 2.
     */
    private final int VOLUME_TYPE_INTERNAL = 0;
    private final int VOLUME_TYPE_EXTERNAL = 1;
    private final int VOLUME_TYPE_V_VOL    = 2;

    /**
     * Shown in the count table only when m_DeviceType is 0; the other types display 0 for it.
     */
    private long m_V_VolLDEVCnt;

    /**
     * Creates the widgets and then lays them out. The order matters because buildPanelLayout adds
     * fields that jbInit has already configured.
     */
    public RJIdentityDVPanel(RJIdentityGetData p_guid) {
        try {
            // Must be assigned before jbInit, which reads texts and colours from it immediately.
            m_Guid = p_guid;
            jbInit();
            buildPanelLayout();
        }
        catch(Exception e) {
            // The constructor still returns normally after an exception, so a failure in either
            // step leaves a partly built panel.
            e.printStackTrace();
        }
    }


    /**
     * Styles every widget, wires the combo and radio listeners, and fills the combo last. Fonts
     * come from the FontManager singleton.
     */
    private void jbInit() throws Exception {
	    FontManager fonts = FontManager.getInstance();
        Font deviceTypeListFont = fonts.getViewLabelFont();
        Font normalFont = fonts.getNormalFont();
        Font noVolFont = fonts.getNoVolumeLabelFont();
        // The combo gets a fixed preferred size. The swatches get a maximum size so that their
        // grid cell does not stretch them.
        final Dimension comboBoxDim = new Dimension(150, 24);
        final Dimension colorBoxDim = new Dimension(10, 16);    
        m_DeviceTypeComb = new JComboBox();
        m_DeviceTypeComb.setFont( normalFont );
        m_DeviceTypeComb.setPreferredSize( comboBoxDim );
        // Runs on every combo action event except those fired inside setComBox, which sets
        // m_setFlg around its addItem calls.
        m_DeviceTypeComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!m_setFlg) {
                    chgDeviceType();
                }
            }
        });

        // Non-opaque widgets let the coloured background of their containing panel show through.
        OPENRadioButton.setOpaque(false);
        OPENRadioButton.setForeground(m_Guid.OPENRadioButton.getColor());
        OPENRadioButton.setText(m_Guid.OPENRadioButton.getGuidance());
        OPENRadioButton.setFont(deviceTypeListFont);
        OPENRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                OPENRadioButton_actionPerformed(e);
            }
        });
        MFRadioButton.setOpaque(false);
        MFRadioButton.setForeground(m_Guid.MFRadioButton.getColor());
        MFRadioButton.setText(m_Guid.MFRadioButton.getGuidance());
        MFRadioButton.setFont(deviceTypeListFont);
        MFRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MFRadioButton_actionPerformed(e);
            }
        });

        // Starts empty; setChart fills in the no-volume text and colour from m_Guid when it shows
        // this label.
        m_NoVolumeLBL.setText("");
        m_NoVolumeLBL.setFont(noVolFont);
        m_NoVolumeLBL.setOpaque(false);
        m_NoVolumeLBL.setHorizontalAlignment(SwingConstants.CENTER);

        // constructChart builds later charts and repeats the elevation and depth set below. Any
        // change to these chart settings must be made there too, or it disappears after the first
        // redraw.
        m_chart.setOpaque(false);
        m_chart.setLayout(null);

        m_chart.getChartArea().setElevation(70);
        m_chart.getChartArea().setDepth(20);

        BorderLayout chartLO = new BorderLayout();
        chartPanel = new JPanel();
        chartPanel.setLayout(chartLO);
        chartPanel.setOpaque(false);
        chartPanel.add(m_chart, BorderLayout.CENTER);

        // One black line border is shared by all five swatches.
        Border colorPanelBorder = BorderFactory.createLineBorder(Color.BLACK);
        jbluePanel.setBackground(Color.blue);
        jbluePanel.setBorder(colorPanelBorder);
        jbluePanel.setMaximumSize(colorBoxDim);

        jyellowPanel.setBackground(Color.yellow);
        jyellowPanel.setBorder(colorPanelBorder);
        jyellowPanel.setMaximumSize(colorBoxDim);

        jmagentaPanel.setBackground(Color.magenta);
        jmagentaPanel.setBorder(colorPanelBorder);
        jmagentaPanel.setMaximumSize(colorBoxDim);

        jwhitePanel.setBackground(Color.white);
        jwhitePanel.setBorder(colorPanelBorder);
        jwhitePanel.setMaximumSize(colorBoxDim);
        jwhitePanel.setVisible(false);

        jwhiteFreeSpacePanel.setBackground(Color.white);
        jwhiteFreeSpacePanel.setBorder(colorPanelBorder);
        jwhiteFreeSpacePanel.setMaximumSize(colorBoxDim);


	    // The first legend row. Its title always uses the allocated-capacity guidance in both
	    // groups, unlike rows 2 to 4.
	    DspTitle1Label.setOpaque(false);
        DspTitle1Label.setForeground(m_Guid.ASSLDEVCAP.getColor());
        DspTitle1Label.setText(m_Guid.ASSLDEVCAP.getGuidance());
        DspTitle1Label.setFont(deviceTypeListFont);
        DspData1Label.setOpaque(false);
        DspData1Label.setFont(deviceTypeListFont);
        DspData1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        DspPerData1Label.setOpaque(false);
        DspPerData1Label.setFont(deviceTypeListFont);
        DspPerData1Label.setHorizontalAlignment(SwingConstants.RIGHT);

        DspTitle2Label.setOpaque(false);
        DspTitle2Label.setForeground(m_Guid.UNASSLDEVCAP.getColor());
        DspTitle2Label.setText(m_Guid.UNASSLDEVCAP.getGuidance());
        DspTitle2Label.setFont(deviceTypeListFont);
        DspData2Label.setOpaque(false);
        DspData2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        DspData2Label.setFont(deviceTypeListFont);
        DspPerData2Label.setOpaque(false);
        DspPerData2Label.setFont(deviceTypeListFont);
        DspPerData2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        
        DspTitle3Label.setOpaque(false);
        DspTitle3Label.setForeground(m_Guid.RSVCAP.getColor());
        DspTitle3Label.setText(m_Guid.RSVCAP.getGuidance());
        DspTitle3Label.setFont(deviceTypeListFont);
        DspData3Label.setOpaque(false);
        DspData3Label.setHorizontalAlignment(SwingConstants.RIGHT);
        DspData3Label.setFont(deviceTypeListFont);
        DspPerData3Label.setOpaque(false);
        DspPerData3Label.setFont(deviceTypeListFont);
        DspPerData3Label.setHorizontalAlignment(SwingConstants.RIGHT);

        DspTitle4Label.setOpaque(false);
        DspTitle4Label.setForeground(m_Guid.TTLVOLCAP.getColor());
        DspTitle4Label.setText(m_Guid.TTLVOLCAP.getGuidance());
        DspTitle4Label.setFont(deviceTypeListFont);
        DspData4Label.setOpaque(false);
        DspData4Label.setHorizontalAlignment(SwingConstants.RIGHT);
        DspData4Label.setFont(deviceTypeListFont);
        DspPerData4Label.setOpaque(false);
        DspPerData4Label.setFont(deviceTypeListFont);
        DspPerData4Label.setHorizontalAlignment(SwingConstants.RIGHT);
        // Row 4 shows a sum of the rows above in the OPEN layout, so it has no percentage of its
        // own, and this label stays hidden.
        DspPerData4Label.setVisible(false);

	    DspTotalTitleLabel.setOpaque(false);
        DspTotalTitleLabel.setForeground(m_Guid.TTLVOLCAP.getColor());
        DspTotalTitleLabel.setText(m_Guid.TTLVOLCAP.getGuidance());
        DspTotalTitleLabel.setFont(deviceTypeListFont);
        // Hidden here, and dataDisplay keeps both total labels hidden in both groups.
        DspTotalTitleLabel.setVisible(false);
        DspTotalDataLabel.setOpaque(false);
        DspTotalDataLabel.setFont(deviceTypeListFont);
        DspTotalDataLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        DspTotalDataLabel.setVisible(false);

        // The free-space row. It uses a white swatch to match the last slice of each pie.
        dspTitleFreeSpaceLabel.setOpaque(false);
        dspTitleFreeSpaceLabel.setForeground(m_Guid.FREESPACE.getColor());
        dspTitleFreeSpaceLabel.setText(m_Guid.FREESPACE.getGuidance());
        dspTitleFreeSpaceLabel.setFont(deviceTypeListFont);
        dspDataFreeSpaceLabel.setOpaque(false);
        dspDataFreeSpaceLabel.setFont(deviceTypeListFont);
        dspDataFreeSpaceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dspPerDataFreeSpaceLabel.setOpaque(false);
        dspPerDataFreeSpaceLabel.setFont(deviceTypeListFont);
        dspPerDataFreeSpaceLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // Total capacity row, covering every part including free space.
        dspTitleTotalCapaLabel.setOpaque(false);
        dspTitleTotalCapaLabel.setForeground(m_Guid.TTLCAP.getColor());
        dspTitleTotalCapaLabel.setText(m_Guid.TTLCAP.getGuidance());
        dspTitleTotalCapaLabel.setFont(deviceTypeListFont);
        dspDataTotalCapaLabel.setOpaque(false);
        dspDataTotalCapaLabel.setFont(deviceTypeListFont);
        dspDataTotalCapaLabel.setHorizontalAlignment(SwingConstants.RIGHT);


        LDEVInfTitle1Label.setForeground(m_Guid.ASSLDEVOPCNT.getColor());
        LDEVInfTitle1Label.setText(m_Guid.ASSLDEVOPCNT.getGuidance());
        LDEVInfTitle1Label.setOpaque(false);
        LDEVInfTitle1Label.setFont(deviceTypeListFont);
        LDEVInfData1Label.setText("");
        LDEVInfData1Label.setOpaque(false);
        LDEVInfData1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        LDEVInfData1Label.setFont(deviceTypeListFont);
        LDEVInfTitle2Label.setOpaque(false);
        LDEVInfTitle2Label.setFont(deviceTypeListFont);
        LDEVInfTitle2Label.setForeground(m_Guid.UNASSLDEVOPCNT.getColor());
        LDEVInfTitle2Label.setText(m_Guid.UNASSLDEVOPCNT.getGuidance());
        LDEVInfData2Label.setOpaque(false);
        LDEVInfData2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        LDEVInfData2Label.setText("");
        LDEVInfData2Label.setFont(deviceTypeListFont);

        LDEVInfTitle3Label.setForeground(m_Guid.RSVOPENCNT.getColor());
        LDEVInfTitle3Label.setText(m_Guid.RSVOPENCNT.getGuidance());
        LDEVInfTitle3Label.setOpaque(false);
        LDEVInfTitle3Label.setFont(deviceTypeListFont);
        LDEVInfData3Label.setHorizontalAlignment(SwingConstants.RIGHT);
        LDEVInfData3Label.setText("");
        LDEVInfData3Label.setOpaque(false);
        LDEVInfData3Label.setFont(deviceTypeListFont);
        // On-demand count row. dataDisplay greys it out when m_DeviceType is 2.
        LDEVInfTitle3Label2.setForeground(m_Guid.ONDEMANDCNT.getColor());
        LDEVInfTitle3Label2.setText(m_Guid.ONDEMANDCNT.getGuidance());
        LDEVInfTitle3Label2.setOpaque(false);
        LDEVInfTitle3Label2.setFont(deviceTypeListFont);
        LDEVInfData3Label2.setHorizontalAlignment(SwingConstants.RIGHT);
        LDEVInfData3Label2.setText("");
        LDEVInfData3Label2.setOpaque(false);
        LDEVInfData3Label2.setFont(deviceTypeListFont);
        LDEVInfTitle4Label.setFont(deviceTypeListFont);
		LDEVInfTitle4Label.setOpaque(false);
        LDEVInfTitle4Label.setForeground(m_Guid.MFCNT.getColor());
        LDEVInfTitle4Label.setText(m_Guid.MFCNT.getGuidance());
        LDEVInfData4Label.setHorizontalAlignment(SwingConstants.RIGHT);
        LDEVInfData4Label.setText("");
        LDEVInfData4Label.setOpaque(false);
        LDEVInfData4Label.setFont(deviceTypeListFont);
        LDEVInfTitle5Label.setForeground(m_Guid.RSVMFCNT.getColor());
        LDEVInfTitle5Label.setText(m_Guid.RSVMFCNT.getGuidance());
        LDEVInfTitle5Label.setOpaque(false);
        LDEVInfTitle5Label.setFont(deviceTypeListFont);
        LDEVInfData5Label.setOpaque(false);
        LDEVInfData5Label.setText("");
        LDEVInfData5Label.setHorizontalAlignment(SwingConstants.RIGHT);
        LDEVInfData5Label.setFont(deviceTypeListFont);
        // Volume count row. dataDisplay greys it out whenever m_DeviceType is not 0.
        ldevInfTitleVVolLabel.setForeground(m_Guid.VVOLTITLECNT.getColor());
        ldevInfTitleVVolLabel.setText(m_Guid.VVOLTITLECNT.getGuidance());
        ldevInfTitleVVolLabel.setOpaque(false);
        ldevInfTitleVVolLabel.setFont(deviceTypeListFont);
        ldevInfDataVVolLabel.setOpaque(false);
        ldevInfDataVVolLabel.setText("");
        ldevInfDataVVolLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        ldevInfDataVVolLabel.setFont(deviceTypeListFont);

        // The total row. dataDisplay fills it with the sum of all rows above it.
        LDEVInfTitle6Label.setFont(deviceTypeListFont);
		LDEVInfTitle6Label.setOpaque(false);
        LDEVInfTitle6Label.setForeground(m_Guid.TTLVOLCNT.getColor());
        LDEVInfTitle6Label.setText(m_Guid.TTLVOLCNT.getGuidance());
        LDEVInfData6Label.setOpaque(false);
        LDEVInfData6Label.setText("");
        LDEVInfData6Label.setHorizontalAlignment(SwingConstants.RIGHT);
        LDEVInfData6Label.setFont(deviceTypeListFont);

        // Makes the two radios mutually exclusive, so setChart selecting one clears the other.
        ButtonGroup deviceTypeButtons = new ButtonGroup();
        deviceTypeButtons.add(OPENRadioButton);
        deviceTypeButtons.add(MFRadioButton);

        // Filled last, under m_setFlg, after every widget it could indirectly touch is configured.
        setComBox();
    }


    /**
     * Loads new figures and shows the group with more devices. Both handlers run afterwards, the
     * other group first and the chosen group last. Because setChart selects the radio of the group
     * it draws, the last call decides which radio is selected and which text and chart stay on
     * screen.
     */
    public void setData(RJIdentifyInf p_DS, RJDataControl p_dataControl) {

        createData(p_DS, p_dataControl);
        // Ties go to OPEN. For example, 5 OPEN devices and 5 MF devices show OPEN.
        if (m_OPENCnt >= m_MFCnt) {
            OPENRadioButton.setSelected(true);
            dataDisplay(VOLUME_TYPE_INTERNAL);
            setChart(VOLUME_TYPE_INTERNAL);
            
            // This order must end with the OPEN handler. Swapping the two calls would leave MF
            // selected and drawn even though OPEN won the comparison.
            MFRadioButton_actionPerformed(null);
            OPENRadioButton_actionPerformed(null);
        } else {
            MFRadioButton.setSelected(true);
            dataDisplay(VOLUME_TYPE_EXTERNAL);
            setChart(VOLUME_TYPE_EXTERNAL);
            
            OPENRadioButton_actionPerformed(null);
            MFRadioButton_actionPerformed(null);
        }

    }


    /**
     * The event is ignored, which is why setData can call this handler with null. It redraws the
     * OPEN text and chart.
     */
    void OPENRadioButton_actionPerformed(ActionEvent e) {

        dataDisplay(VOLUME_TYPE_INTERNAL);
        setChart(VOLUME_TYPE_INTERNAL);

    }


    /**
     * Same as the OPEN handler but for the MF group; it also accepts a null event.
     */
    void MFRadioButton_actionPerformed(ActionEvent e) {

        dataDisplay(VOLUME_TYPE_EXTERNAL);
        setChart(VOLUME_TYPE_EXTERNAL);

    }


    /**
     * Zeroes every size and count field, then fills them from p_DS. Fields that get no value below
     * (the on-demand sizes, the cylinder sizes and m_OnDemandCnt) therefore read 0 after every
     * load.
     */
    private void createData(RJIdentifyInf p_DS, RJDataControl p_dataControl) {

        m_OpenAssLDEVSize       = 0;
        m_OpenUnassLDEVSize     = 0;
        m_OpenReservLDEVSize    = 0;
        m_OpenOnDemandLDEVSize  = 0;
        m_OpenFreeSpaceSize     = 0;
        m_MFAssLDEVSizeKB       = 0;
        m_MFAssLDEVSizeCyl      = 0;
        m_MFReservLDEVSizeKB    = 0;
        m_MFReservLDEVSizeCyl   = 0;
        m_MFOnDemandLDEVSizeKB  = 0;
        m_MFOnDemandLDEVSizeCyl = 0;
        m_MFFreeSpaceSize       = 0;
        m_ExOpenAssLDEVSize     = 0;
        m_ExOpenUnassLDEVSize   = 0;
        m_ExOpenReservLDEVSize  = 0;
        m_ExOpenFreeSpaceSize   = 0;
        m_ExMFAssLDEVSizeKB     = 0;
        m_ExMFReservLDEVSizeKB  = 0;
        m_ExMFFreeSpaceSize     = 0;

        m_OpenAssLDEVCnt        = 0;
        m_OpenUnassLDEVCnt      = 0;
        m_OpenReservLDEVCnt     = 0;
        m_MFAssLDEVCnt          = 0;
        m_MFReservLDEVCnt       = 0;
        m_OnDemandCnt           = 0;
        m_ExOpenAssLDEVCnt      = 0;
        m_ExOpenUnassLDEVCnt    = 0;
        m_ExOpenReservLDEVCnt   = 0;
        m_ExMFAssLDEVCnt        = 0;
        m_ExMFReservLDEVCnt     = 0;

        m_OPENCnt               = 0;
        m_MFCnt                 = 0;

        m_V_VolLDEVCnt          = 0;

        // Stored in the static field so that the static getSlotSize can reach it.
        dataControl = p_dataControl;

        // p_DS.m_LDEVCapacityData must be non-null, because its getters are called straight away
        // with no check.
        DISKgetLDEVCapacity l_ldevCapacityData =
            p_DS.m_LDEVCapacityData;

        m_OpenAssLDEVSize       = l_ldevCapacityData.getLOpenInternalAllocCapa();
        m_OpenUnassLDEVSize     = l_ldevCapacityData.getLOpenInternalUnallocCapa();
        m_OpenReservLDEVSize    = l_ldevCapacityData.getLOpenInternalReservedCapa();
        m_OpenFreeSpaceSize     = l_ldevCapacityData.getLOpenInternalFreeCapa();
        m_MFAssLDEVSizeKB       = l_ldevCapacityData.getLMFInternalAllocCapa();
        m_MFReservLDEVSizeKB    = l_ldevCapacityData.getLMFInternalReservedCapa();
        m_MFFreeSpaceSize       = l_ldevCapacityData.getLMFInternalFreeCapa();
        m_ExOpenAssLDEVSize     = l_ldevCapacityData.getLOpenExternalAllocCapa();
        m_ExOpenUnassLDEVSize   = l_ldevCapacityData.getLOpenExternalUnallocCapa();
        m_ExOpenReservLDEVSize  = l_ldevCapacityData.getLOpenExternalReservedCapa();
        m_ExOpenFreeSpaceSize   = l_ldevCapacityData.getLOpenExternalFreeCapa();
        m_ExMFAssLDEVSizeKB     = l_ldevCapacityData.getLMFExternalAllocCapa();
        m_ExMFReservLDEVSizeKB  = l_ldevCapacityData.getLMFExternalReservedCapa();
        m_ExMFFreeSpaceSize     = l_ldevCapacityData.getLMFExternalFreeCapa();

        m_OpenAssLDEVCnt        = l_ldevCapacityData.getNOpenInternalAllocCnt();
        m_OpenUnassLDEVCnt      = l_ldevCapacityData.getNOpenInternalUnallocCnt();
        m_OpenReservLDEVCnt     = l_ldevCapacityData.getNOpenInternalReservedCnt();
        m_MFAssLDEVCnt          = l_ldevCapacityData.getNMFInternalAllocCnt();
        m_MFReservLDEVCnt       = l_ldevCapacityData.getNMFInternalReservedCnt();
        m_ExOpenAssLDEVCnt      = l_ldevCapacityData.getNOpenExternalAllocCnt();
        m_ExOpenUnassLDEVCnt    = l_ldevCapacityData.getNOpenExternalUnallocCnt();
        m_ExOpenReservLDEVCnt   = l_ldevCapacityData.getNOpenExternalReservedCnt();
        m_ExMFAssLDEVCnt        = l_ldevCapacityData.getNMFExternalAllocCnt();
        m_ExMFReservLDEVCnt     = l_ldevCapacityData.getNMFExternalReservedCnt();

        // OPEN counts allocated, unallocated and reserved devices, while MF has no unallocated
        // count. For example, internal counts 10, 2 and 1 plus external allocated 4 give m_OPENCnt
        // 17.
        m_OPENCnt = m_ExOpenAssLDEVCnt + m_ExOpenUnassLDEVCnt + m_ExOpenReservLDEVCnt
                  + m_OpenAssLDEVCnt + m_OpenUnassLDEVCnt + m_OpenReservLDEVCnt;
        m_MFCnt       = m_ExMFAssLDEVCnt + m_ExMFReservLDEVCnt
                  + m_MFAssLDEVCnt + m_MFReservLDEVCnt;

        // The V-VOL count is not part of m_OPENCnt or m_MFCnt, so it never affects which group
        // setData shows first.
        m_V_VolLDEVCnt = l_ldevCapacityData.getNVvolCnt();

    }



    

    /**
     * Returns the slot size that the change table gives for an emulation name. If the table
     * returns 0, it writes two log lines and falls back to 48. At least one createData call must
     * have run, because the static dataControl is read directly here.
     */
    public static long getSlotSize (String p_emulation) {

        RJDataChange l_changeTbl = dataControl.getChangeTbl();
        long slotSize = 0;


        slotSize = l_changeTbl.getEmuSlotSize(p_emulation);

        if (slotSize == 0) {
            slotSize = 48;
            RJCom.putLog(dataControl, "[Identity]", "Emuration Type = "+p_emulation, 0);
            RJCom.putLog(dataControl, "[Identity]", "Not Emuration Type", 0);
        }

        return slotSize;
    }


    /**
     * Fills the legend for group p_chkFlg (0 OPEN, 1 MF); any other flag skips both legend blocks.
     * The count table is then always refreshed from m_DeviceType. If m_DeviceType is outside 0 to
     * 2, the first switch reached returns early and leaves every label unchanged.
     */
    private void dataDisplay(int p_chkFlg) {

        long assLDEV;
        long unassLDEV;
        long reservLDEV;
        long onDemandLDEV;
        long freeSpace;
        String usePer[];

        if (p_chkFlg == VOLUME_TYPE_INTERNAL) {

            assLDEV     = 0;
            unassLDEV   = 0;
            reservLDEV  = 0;
            onDemandLDEV  = 0;
            freeSpace   = 0;
            // Case 0 adds internal and external sizes, case 1 uses only the m_Open fields, and
            // case 2 uses only the m_Ex fields.
            switch (m_DeviceType) {
                case 0:
                    assLDEV     = m_OpenAssLDEVSize + m_ExOpenAssLDEVSize;
                    unassLDEV   = m_OpenUnassLDEVSize + m_ExOpenUnassLDEVSize;
                    reservLDEV  = m_OpenReservLDEVSize + m_ExOpenReservLDEVSize;
                    onDemandLDEV  = m_OpenOnDemandLDEVSize;
                    freeSpace   = m_OpenFreeSpaceSize + m_ExOpenFreeSpaceSize;
                    break;
                case 1:
                    assLDEV     = m_OpenAssLDEVSize;
                    unassLDEV   = m_OpenUnassLDEVSize;
                    reservLDEV  = m_OpenReservLDEVSize;
                    onDemandLDEV  = m_OpenOnDemandLDEVSize;
                    freeSpace   = m_OpenFreeSpaceSize;
                    break;
                case 2:
                    assLDEV     = m_ExOpenAssLDEVSize;
                    unassLDEV   = m_ExOpenUnassLDEVSize;
                    reservLDEV  = m_ExOpenReservLDEVSize;
                    onDemandLDEV  = 0;
                    freeSpace   = m_ExOpenFreeSpaceSize;
                    break;
                default:
                    return;
            }
    
            // Shares in order: allocated, unallocated, reserved, free. The four percentages add up
            // to 100 across rows 1 to 3 and the free-space row.
            usePer = getPer(assLDEV, unassLDEV, reservLDEV, freeSpace);
        	// Chooses GB text when the whole total exceeds 10 after two integer divisions. For
        	// example, 11,534,336 gives 11 and GB text, while 11,534,335 gives 10 and MB text.
        	// Each label is divided on its own and truncated, so the shown parts may not add up
        	// exactly to the shown total.
        	if ((assLDEV + unassLDEV + reservLDEV + freeSpace) / 1024 / 1024 > 10) {
            	DspData1Label.setText(Long.toString(assLDEV/1024/1024) + 
            					      " " + m_Guid.CAPGB.getGuidance());
            	DspPerData1Label.setText(" ("+ usePer[0] + " %)");
            	DspData2Label.setText(Long.toString(unassLDEV/1024/1024) +
            						  " " + m_Guid.CAPGB.getGuidance());
            	DspPerData2Label.setText(" ("+ usePer[1] + " %)");
            	DspData3Label.setText(Long.toString(reservLDEV/1024/1024) +
            						  " " + m_Guid.CAPGB.getGuidance());
            	DspPerData3Label.setText(" ("+ usePer[2] + " %)");
            	// Row 4 is allocated plus unallocated plus reserved, that is, volume capacity
            	// without free space.
            	DspData4Label.setText(Long.toString((assLDEV + unassLDEV + reservLDEV)/1024/1024)
            						  + " " + m_Guid.CAPGB.getGuidance());
            	DspPerData4Label.setText("");
            	DspTotalDataLabel.setText("");
            	dspDataFreeSpaceLabel.setText(Long.toString(freeSpace/1024/1024) +
            								  " " + m_Guid.CAPGB.getGuidance());
            	dspPerDataFreeSpaceLabel.setText(" ("+ usePer[3] + " %)");
            	// Total capacity also includes free space.
            	dspDataTotalCapaLabel.setText((assLDEV + unassLDEV + reservLDEV + freeSpace)/
            				                   1024/1024 + " " + m_Guid.CAPGB.getGuidance());
        	} else {
            	DspData1Label.setText(Long.toString(assLDEV/1024) + 
            						  " " + m_Guid.CAPMB.getGuidance());
            	DspPerData1Label.setText(" ("+ usePer[0] + " %)");
            	DspData2Label.setText(Long.toString(unassLDEV/1024) +
            						  " " + m_Guid.CAPMB.getGuidance());
            	DspPerData2Label.setText(" ("+ usePer[1] + " %)");
            	DspData3Label.setText(Long.toString(reservLDEV/1024) +
            					      " " + m_Guid.CAPMB.getGuidance());
            	DspPerData3Label.setText(" ("+ usePer[2] + " %)");
            	DspData4Label.setText(Long.toString((assLDEV + unassLDEV + reservLDEV)/1024)
            						  + " " + m_Guid.CAPMB.getGuidance());
            	dspDataFreeSpaceLabel.setText(Long.toString(freeSpace/1024) +
								              " " + m_Guid.CAPMB.getGuidance());
            	dspPerDataFreeSpaceLabel.setText(" ("+ usePer[3] + " %)");
            	dspDataTotalCapaLabel.setText((assLDEV + unassLDEV + reservLDEV + freeSpace)/
								               1024 + " " + m_Guid.CAPMB.getGuidance());
        	}
       	
            // Titles are reset here because the MF block shifts them down by one row.
            DspTitle1Label.setText(m_Guid.ASSLDEVCAP.getGuidance());
            DspTitle2Label.setText(m_Guid.UNASSLDEVCAP.getGuidance());
            DspTitle3Label.setText(m_Guid.RSVCAP.getGuidance());
            DspTitle4Label.setText(m_Guid.TTLVOLCAP.getGuidance());

            // Restores the four OPEN swatch colours and shows the row 3 swatch that the MF block
            // hides.
            jblueBasePanel.setVisible(true);
            jbluePanel.setVisible(true);
            jbluePanel.setBackground(m_ccolors[0]);
            jyellowBasePanel.setVisible(true);
            jyellowPanel.setVisible(true);
            jyellowPanel.setBackground(m_ccolors[1]);
            jmagentaBasePanel.setVisible(true);
            jmagentaPanel.setVisible(true);
            jmagentaPanel.setBackground(m_ccolors[2]);
            jwhiteBasePanel.setVisible(true);
            jwhitePanel.setBackground(m_ccolors[3]);
            jwhiteFreeSpacePanel.setVisible(true);
            jwhiteFreeSpacePanel.setBackground(m_ccolors[3]);
            
            DspTitle2Label.setVisible(true);
            DspData2Label.setVisible(true);
            DspPerData2Label.setVisible(true);
            DspTitle3Label.setVisible(true);
            DspData3Label.setVisible(true);
            DspPerData3Label.setVisible(true);
            DspTitle4Label.setVisible(true);
            DspData4Label.setVisible(true);
            DspPerData4Label.setVisible(false);
            DspTotalTitleLabel.setVisible(false);
            DspTotalDataLabel.setVisible(false);
        }

        // The MF layout has no unallocated part: row 2 becomes reserved, row 3 a total, and row 4
        // is blank.
        if (p_chkFlg == VOLUME_TYPE_EXTERNAL) {

            assLDEV     = 0;
            unassLDEV   = 0;
            reservLDEV  = 0;
            onDemandLDEV  = 0;
            freeSpace   = 0;
            // Same selection as the OPEN switch: combined, m_MF only, or m_Ex only.
            switch (m_DeviceType) {
                case 0:
                    assLDEV     = m_MFAssLDEVSizeKB + m_ExMFAssLDEVSizeKB;
                    reservLDEV  = m_MFReservLDEVSizeKB + m_ExMFReservLDEVSizeKB;
                    onDemandLDEV  = m_MFOnDemandLDEVSizeKB + 0;
                    freeSpace   = m_MFFreeSpaceSize + m_ExMFFreeSpaceSize;
                    break;
                case 1:
                    assLDEV     = m_MFAssLDEVSizeKB;
                    reservLDEV  = m_MFReservLDEVSizeKB;
                    onDemandLDEV  = m_MFOnDemandLDEVSizeKB;
                    freeSpace   = m_MFFreeSpaceSize;
                    break;
                case 2:
                    assLDEV     = m_ExMFAssLDEVSizeKB;
                    reservLDEV  = m_ExMFReservLDEVSizeKB;
                    onDemandLDEV  = 0;
                    freeSpace   = m_ExMFFreeSpaceSize;
                    break;
                default:
                    return;
            }
    
            
            // The fourth argument is 0, so usePer[2] is the free share and the three shares add up
            // to 100.
            usePer = getPer(assLDEV, reservLDEV, freeSpace, 0);

        	// Same GB/MB threshold as the OPEN block, applied to the three-part total.
        	if ((assLDEV + reservLDEV + freeSpace) / 1024 / 1024 > 10) {
            	DspData1Label.setText(Long.toString(assLDEV / 1024 / 1024) + 
            					      " " + m_Guid.CAPGB.getGuidance());
            	DspPerData1Label.setText(" ("+ usePer[0] + " %)");
           		// Row 2 now shows reserved capacity; row 3 shows allocated plus reserved, with no
           		// percentage.
           		DspData2Label.setText(Long.toString(reservLDEV/1024/1024) +
            						  " " + m_Guid.CAPGB.getGuidance());
            	DspPerData2Label.setText(" ("+ usePer[1] + " %)");
            	DspData3Label.setText(Long.toString((assLDEV + reservLDEV)/1024/1024)
            					      + " " + m_Guid.CAPGB.getGuidance());
            	DspPerData3Label.setText("");
            	DspData4Label.setText("");
            	DspPerData4Label.setText("");
            	DspTotalDataLabel.setText("");
            	dspDataFreeSpaceLabel.setText(Long.toString(freeSpace/1024/1024) +
								              " " + m_Guid.CAPGB.getGuidance());
            	dspPerDataFreeSpaceLabel.setText(" ("+ usePer[2] + " %)");
            	dspDataTotalCapaLabel.setText((assLDEV + reservLDEV + freeSpace)/
								               1024/1024 + " " + m_Guid.CAPGB.getGuidance());
        	} else {
            	DspData1Label.setText(Long.toString(assLDEV/1024) + 
            					      " " + m_Guid.CAPMB.getGuidance());
            	DspPerData1Label.setText(" ("+ usePer[0] + " %)");
           		DspData2Label.setText(Long.toString(reservLDEV/1024) +
            					      " " + m_Guid.CAPMB.getGuidance());
            	DspPerData2Label.setText(" ("+ usePer[1] + " %)");
            	DspData3Label.setText(Long.toString((assLDEV + reservLDEV)/1024)
            						  + " " + m_Guid.CAPMB.getGuidance());
            	DspPerData3Label.setText("");
            	DspData4Label.setText("");
            	DspPerData4Label.setText("");
            	DspTotalDataLabel.setText("");
            	dspDataFreeSpaceLabel.setText(Long.toString(freeSpace/1024) +
								              " " + m_Guid.CAPMB.getGuidance());
            	dspPerDataFreeSpaceLabel.setText(" ("+ usePer[2] + " %)");
            	dspDataTotalCapaLabel.setText((assLDEV + reservLDEV + freeSpace)/
								               1024 + " " + m_Guid.CAPMB.getGuidance());
        	}
        	
            // Titles move up one row to match the MF values, and row 4 goes blank.
            DspTitle1Label.setText(m_Guid.ASSLDEVCAP.getGuidance());
            DspTitle2Label.setText(m_Guid.RSVCAP.getGuidance());
            DspTitle3Label.setText(m_Guid.TTLVOLCAP.getGuidance());
            DspTitle4Label.setText("");

            jblueBasePanel.setVisible(true);
            // Row 2's swatch takes the MF second colour (magenta) so it matches the second pie
            // slice.
            jbluePanel.setBackground(m_ccolorsMF[0]);
            jbluePanel.setVisible(true);
            jyellowBasePanel.setVisible(true);
            jyellowPanel.setVisible(true);
            jyellowPanel.setBackground(m_ccolorsMF[1]);
            // Row 3 is a total in this layout, so its swatch is hidden.
            jmagentaBasePanel.setVisible(false);
            jmagentaPanel.setVisible(false);
            jwhiteBasePanel.setVisible(false);
            jwhitePanel.setVisible(false);
            
            DspTitle2Label.setVisible(true);
            DspData2Label.setVisible(true);
            DspPerData2Label.setVisible(true);
            DspTotalTitleLabel.setVisible(false);
            DspTotalDataLabel.setVisible(false);
		}

        // The count table does not depend on p_chkFlg; it always shows OPEN and MF counts
        // together.
        assLDEV = 0;
        unassLDEV = 0;
        reservLDEV = 0;
        onDemandLDEV = 0;
        long allUnassLDEV = 0;
        long allReservLDEV = 0;
        long allOnDemandLDEV = 0;
        long vVol = 0;
        
        // Case 0 adds internal and external counts and includes V-VOL, case 1 uses only the m_Open
        // and m_MF counts, and case 2 uses only the m_Ex counts.
        switch (m_DeviceType) {
            case VOLUME_TYPE_INTERNAL:
                assLDEV    = m_OpenAssLDEVCnt + m_ExOpenAssLDEVCnt;
                unassLDEV  = m_OpenUnassLDEVCnt + m_ExOpenUnassLDEVCnt;
                reservLDEV = m_OpenReservLDEVCnt + m_ExOpenReservLDEVCnt;
                // allUnassLDEV holds the MF allocated counts and fills the row titled by MFCNT;
                // allReservLDEV holds the MF reserved counts.
                allUnassLDEV  = m_MFAssLDEVCnt + m_ExMFAssLDEVCnt;
                allReservLDEV = m_MFReservLDEVCnt + m_ExMFReservLDEVCnt;
                allOnDemandLDEV  = m_OnDemandCnt + 0;
                vVol       = m_V_VolLDEVCnt;
                break;
            case VOLUME_TYPE_EXTERNAL:
                assLDEV    = m_OpenAssLDEVCnt;
                unassLDEV  = m_OpenUnassLDEVCnt;
                reservLDEV = m_OpenReservLDEVCnt;
                allUnassLDEV  = m_MFAssLDEVCnt;
                allReservLDEV = m_MFReservLDEVCnt;
                allOnDemandLDEV  = m_OnDemandCnt;
                vVol       = 0;
                break;
            case VOLUME_TYPE_V_VOL:
                assLDEV    = m_ExOpenAssLDEVCnt;
                unassLDEV  = m_ExOpenUnassLDEVCnt;
                reservLDEV = m_ExOpenReservLDEVCnt;
                allUnassLDEV  = m_ExMFAssLDEVCnt;
                allReservLDEV = m_ExMFReservLDEVCnt;
                allOnDemandLDEV  = 0;
                vVol       = 0;
                break;
            default:
                return;
        }

        LDEVInfData1Label.setText(Long.toString(assLDEV));
        LDEVInfData2Label.setText(Long.toString(unassLDEV));
        LDEVInfData3Label.setText(Long.toString(reservLDEV));
        LDEVInfData3Label2.setText(Long.toString(allOnDemandLDEV));
        LDEVInfData4Label.setText(Long.toString(allUnassLDEV));
		LDEVInfData5Label.setText(Long.toString(allReservLDEV));
		ldevInfDataVVolLabel.setText(Long.toString(vVol));
		
		// Resets to black first, so that greying left over from a previous m_DeviceType is undone.
		LDEVInfTitle3Label2.setForeground(Color.black);
		LDEVInfData3Label2.setForeground(Color.black);
		ldevInfTitleVVolLabel.setForeground(Color.black);
		ldevInfDataVVolLabel.setForeground(Color.black);
		// Type 2 greys the on-demand and V-VOL rows. Type 1 greys only V-VOL. Type 0 leaves every
		// row black.
		if (m_DeviceType == VOLUME_TYPE_V_VOL) {
			LDEVInfTitle3Label2.setForeground(Color.LIGHT_GRAY);
			LDEVInfData3Label2.setForeground(Color.LIGHT_GRAY);
			ldevInfTitleVVolLabel.setForeground(Color.LIGHT_GRAY);
			ldevInfDataVVolLabel.setForeground(Color.LIGHT_GRAY);
		} else if (m_DeviceType != VOLUME_TYPE_INTERNAL) {
			ldevInfTitleVVolLabel.setForeground(Color.LIGHT_GRAY);
			ldevInfDataVVolLabel.setForeground(Color.LIGHT_GRAY);
		}
		
		// The greyed rows still take part in this sum, but the switch has already set their values
		// to 0 for the same types.
		LDEVInfData6Label.setText(
				Long.toString(assLDEV + unassLDEV + reservLDEV + allOnDemandLDEV + allUnassLDEV + allReservLDEV + vVol));
		

    }


    /**
     * Discards the current chart and installs a new one with the same elevation and depth. The new
     * chart has no data until setChart fills it.
     */
    public void constructChart() {
		chartPanel.remove(m_chart);
		m_chart = new JCChart(11);
		m_chart.setOpaque(false);
		m_chart.getChartArea().setElevation(70);
        m_chart.getChartArea().setDepth(20);
        chartPanel.add(m_chart, BorderLayout.CENTER);
	}


    /**
     * Draws the pie for group p_chkFlg (0 OPEN, 1 MF) from the fields chosen by m_DeviceType. If
     * all the group's figures are zero, it shows the no-volume label instead of the chart.
     */
    private void setChart(int p_chkFlg) {

       JCDefaultDataSource ds;
	    // Invalidated before the chart child is swapped and validated at the end, so the layout is
	    // recomputed for the new component.
	    chartPanel.invalidate();

	    // A new chart on every draw means series, colours and pie settings from the previous group
	    // never carry over.
	    constructChart();

	    if (p_chkFlg == 0) {

	        // Selecting here keeps the radio in step even when the draw was started from code.
	        OPENRadioButton.setSelected(true);

	        long assLDEV    = 0;
	        long unassLDEV  = 0;
	        long reservLDEV = 0;
	        long onDemandLDEV = 0;
	        long freeSpace  = 0;

	        switch (m_DeviceType) {
                case 0:
                    assLDEV    = m_OpenAssLDEVSize + m_ExOpenAssLDEVSize;
                    unassLDEV  = m_OpenUnassLDEVSize + m_ExOpenUnassLDEVSize;
                    reservLDEV = m_OpenReservLDEVSize + m_ExOpenReservLDEVSize;
                    onDemandLDEV = m_OpenOnDemandLDEVSize;
                    freeSpace  = m_OpenFreeSpaceSize + m_ExOpenFreeSpaceSize;
                    break;
                case 1:
                    assLDEV    = m_OpenAssLDEVSize;
                    unassLDEV  = m_OpenUnassLDEVSize;
                    reservLDEV = m_OpenReservLDEVSize;
                    onDemandLDEV = m_OpenOnDemandLDEVSize;
                    freeSpace  = m_OpenFreeSpaceSize;
                    break;
                case 2:
                    assLDEV    = m_ExOpenAssLDEVSize;
                    unassLDEV  = m_ExOpenUnassLDEVSize;
                    reservLDEV = m_ExOpenReservLDEVSize;
                    onDemandLDEV = 0;
                    freeSpace  = m_ExOpenFreeSpaceSize;
                    break;
                default:
                    return;
            }

	        // All four parts zero means there is nothing to plot, so the label covers the chart
	        // area instead.
	        if (assLDEV == 0 && unassLDEV == 0 && reservLDEV == 0 && freeSpace == 0) {
	            m_NoVolumeLBL.setText(m_Guid.NoVolume.getGuidance());
                m_NoVolumeLBL.setForeground(m_Guid.NoVolume.getColor());
                m_NoVolumeLBL.setVisible(true);
                m_chart.setVisible(false);
                chartPanel.setVisible(false);
	        } else {
    	        double[][] x = (double[][])null;
    	        // Writes go in series order, which must match the order of m_ccolors.
    	        this.m_cy[0][0] = assLDEV;
    	        this.m_cy[1][0] = unassLDEV;
    	        this.m_cy[2][0] = reservLDEV;
    	        this.m_cy[3][0] = freeSpace;
    	
    	        // No x values; the four series are named "1" to "4".
    	        ds = new JCDefaultDataSource(x, m_cy, null, new String[] {"1", "2", "3", "4"}, "The Bands"); 
    
    	        ChartDataView dataView = m_chart.getDataView(0); 
                dataView.setDataSource(ds);
                int i = 0;
                // Colours each series by its position; this relies on the data source creating one
                // series per m_cy row.
                for (ChartDataViewSeries series : dataView.getSeries()) { 
                    series.getStyle().setFillColor(m_ccolors[i]);
                    i++;
                } 
                // Uses the same chart type code that was passed to the JCChart constructor, so the
                // cast succeeds.
                pcf = (JCPieChartFormat)dataView.getChartFormat(11);
                // These pie settings must be applied on every draw, because constructChart
                // discarded the format that carried them before.
                pcf.setThresholdMethod(0);
                pcf.setSortOrder(0);
                pcf.setThresholdValue(0);
                pcf.setStartAngle(90);
                m_NoVolumeLBL.setVisible(false);
                m_chart.setVisible(true);
                // Redraws only after the data, colours and format are all set.
                m_chart.update();
                chartPanel.setVisible(true);
	        }
	    }

	    // The MF branch draws three series with no names and uses m_ccolorsMF.
	    if (p_chkFlg == 1) {
    
	        MFRadioButton.setSelected(true);

	        long assLDEVKB    = 0;
	        long reservLDEVKB = 0;
	        long onDemandLDEVKB = 0;
	        long freeSpace    = 0;

	        switch (m_DeviceType) {
                case 0:
                    assLDEVKB = m_MFAssLDEVSizeKB + m_ExMFAssLDEVSizeKB;
                    reservLDEVKB = m_MFReservLDEVSizeKB + m_ExMFReservLDEVSizeKB;
                    onDemandLDEVKB = m_MFOnDemandLDEVSizeKB + 0;
                    freeSpace   = m_MFFreeSpaceSize + m_ExMFFreeSpaceSize;
                    break;
                case 1:
                    assLDEVKB = m_MFAssLDEVSizeKB;
                    reservLDEVKB = m_MFReservLDEVSizeKB;
                    onDemandLDEVKB = m_MFOnDemandLDEVSizeKB;
                    freeSpace   = m_MFFreeSpaceSize;
                    break;
                case 2:
                    assLDEVKB = m_ExMFAssLDEVSizeKB;
                    reservLDEVKB = m_ExMFReservLDEVSizeKB;
                    onDemandLDEVKB = 0;
                    freeSpace   = m_ExMFFreeSpaceSize;
                    break;
                default:
                    return;
            }

	        // Same zero test as OPEN, over the three MF parts.
	        if (assLDEVKB == 0 && reservLDEVKB == 0 && freeSpace == 0){
	            m_NoVolumeLBL.setText(m_Guid.NoVolume.getGuidance());
                m_NoVolumeLBL.setForeground(m_Guid.NoVolume.getColor());
                m_NoVolumeLBL.setVisible(true);
                m_chart.setVisible(false);
                chartPanel.setVisible(false);
	        } else {

                // Series order here is allocated, reserved, free, matching m_ccolorsMF.
                this.m_cyMF[0][0] = assLDEVKB;
    	        this.m_cyMF[1][0] = reservLDEVKB;
    	        this.m_cyMF[2][0] = freeSpace;
    	
    	        ds = new JCDefaultDataSource((double[][]) null, m_cyMF, null, null, "The Bands"); 
    
    	        ChartDataView dataView = m_chart.getDataView(0); 
                dataView.setDataSource(ds);
                int i = 0;
                for (ChartDataViewSeries series : dataView.getSeries()) { 
                    series.getStyle().setFillColor(m_ccolorsMF[i]);
                    i++;
                } 

                pcf = (JCPieChartFormat)dataView.getChartFormat(11);
                pcf.setThresholdMethod(0);
                pcf.setSortOrder(0);
                pcf.setThresholdValue(0);
                pcf.setStartAngle(90);
                m_NoVolumeLBL.setVisible(false);
                m_chart.setVisible(true);
                m_chart.update();
                chartPanel.setVisible(true);
	        }
	    }
	    
	    // If a switch took its default branch and returned, this validate is skipped.
	    chartPanel.validate();
    }

    /**
     * Converts four amounts into percent strings with one decimal place. If the sum is 0, it
     * returns "0" for each. Otherwise it uses truncated per-mille values. For example, 2, 1, 0, 0
     * gives 666, 333, 0, 0 with total 999; the remainder goes to the first share, giving "66.7",
     * "33.3", "0.0", "0.0".
     */
    private String[] getPer(long p0, long p1, long p2, long p3) {
        
        String usePer[] = {"0", "0", "0", "0"};
        double sum = p0 + p1 + p2 + p3;

        // Tests the long sum rather than the double, so the division below never divides by zero.
        if (p0 + p1 + p2 + p3 != 0) {
            // shares in per mille, truncated; the remainder up to 1000 goes to the first non-zero share
            long per0 = new Double(p0 / sum * 1000.0).longValue();
            Double p0Per = new Double(per0 / 10.0);
            long per1 = new Double(p1 / sum * 1000.0).intValue();
            Double p1Per = new Double(per1 / 10.0);
            long per2 = new Double(p2 / sum * 1000.0).intValue();
            Double p2Per = new Double(per2 / 10.0);
            long per3 = new Double(p3 / sum * 1000.0).intValue();
            Double p3Per = new Double(per3 / 10.0);

            long total = per0 + per1 + per2 + per3;
            // Truncation can only lower the total, so the correction only ever adds. A share under
            // 0.1% truncates to 0 and counts as zero here; for example, 1 out of 3000 is passed
            // over and the remainder goes to the next share.
            if (total < 1000) {
                if (p0Per.doubleValue() != 0) {
                    p0Per = new Double((per0 + (1000 - total)) / 10.0);
                } else if (p1Per.doubleValue() != 0) {
                    p1Per = new Double((per1 + (1000 - total)) / 10.0);
                } else if (p2Per.doubleValue() != 0) {
                    p2Per = new Double((per2 + (1000 - total)) / 10.0);
                } else if (p3Per.doubleValue() != 0) {
                    p3Per = new Double((per3 + (1000 - total)) / 10.0);
                }
            }

            // Double.toString gives strings such as "33.4", "0.0" and "100.0".
            usePer = new String[] {p0Per.toString(), p1Per.toString(), p2Per.toString(), p3Per.toString()};
        }

        return usePer;
    }


    /**
     * Runs when the user changes the combo selection. The currently selected radio decides which
     * group to redraw, so the OPEN/MF choice is kept across combo changes.
     */
    private void chgDeviceType() {

        // getSelectedIndex returns -1 when nothing is selected; the switches then take their
        // default branches and return.
        m_DeviceType = m_DeviceTypeComb.getSelectedIndex();
    
        int type;
        if (OPENRadioButton.isSelected()) {
            type = 0;
        } else {
            type = 1;
        }
        dataDisplay(type);
        setChart(type);
    }

    private void setComBox() {

        // The index order 0, 1, 2 of these items is what the m_DeviceType switches expect;
        // reordering the items needs matching changes to every case.
        m_setFlg = true;
        m_DeviceTypeComb.addItem(m_Guid.TotalDevice.getGuidance());
        m_DeviceTypeComb.addItem(m_Guid.OwnDeviceOnly.getGuidance());
        m_DeviceTypeComb.addItem(m_Guid.ExternalDeviceOnly.getGuidance());
        m_setFlg = false;
    }

    /**
     * Assembles the panel: the combo row on top, the capacity area in the centre (radios, chart
     * overlay, legend grid), and the count table on the right. Components are placed once here and
     * only shown, hidden or refilled afterwards.
     */
    private void buildPanelLayout() {

    
    	BorderLayout deviceTypeListPanelL = new BorderLayout();
        JPanel deviceTypeListPanel = new JPanel();
    	deviceTypeListPanel.setLayout(deviceTypeListPanelL);
        deviceTypeListPanel.setOpaque(false);
   		// WEST keeps the combo at its preferred width instead of stretching it.
   		deviceTypeListPanel.add(m_DeviceTypeComb, BorderLayout.WEST);
    	String deviceTypeStr = m_Guid.DeviceTypeGuide.getGuidance();
        RJcListPanel deviceTypeListRef = new RJcListPanel();
    	// Fixed width of the title column beside the combo.
    	deviceTypeListRef.setLabelWidth(160);
        deviceTypeListRef.addEntry(deviceTypeStr, deviceTypeListPanel);
        deviceTypeListRef.completed();

        String capacityListStr = m_Guid.CapacityTitleLabel.getGuidance();
        RJcLabelPanel capacityListRef = new RJcLabelPanel(capacityListStr);

        // Places the two radios side by side in equal cells.
        GridLayout openGMFRadioB = new GridLayout(1, 2, 4, 4);
        final JPanel openGMFRadioPanel = new JPanel();
     	openGMFRadioPanel.setLayout(openGMFRadioB);
        openGMFRadioPanel.setOpaque(false);
        openGMFRadioPanel.add(OPENRadioButton);
        openGMFRadioPanel.add(MFRadioButton);

        BorderLayout openGMFRadioPanelLO = new BorderLayout(4, 4);
        JPanel openGMFRadioPanelLORef = new JPanel();
        openGMFRadioPanelLORef.setLayout(openGMFRadioPanelLO);
        openGMFRadioPanelLORef.setOpaque(false);
        openGMFRadioPanelLORef.add(openGMFRadioPanel, BorderLayout.WEST);

        BorderLayout noVolLBLPanel = new BorderLayout();
        JPanel noVolLBLPanelRef = new JPanel();
        noVolLBLPanelRef.setLayout(noVolLBLPanel);
        noVolLBLPanelRef.setOpaque(false);
        noVolLBLPanelRef.add(m_NoVolumeLBL, BorderLayout.CENTER);

        // Stacks the chart panel and the no-volume label in the same area; setChart keeps only one
        // of them visible.
        final Dimension chartPanelDim = new Dimension(154, 140);
        JPanel chartRef = new JPanel();
        chartRef.setLayout(new OverlayLayout(chartRef));
        chartRef.setOpaque(false);
        chartRef.setPreferredSize(chartPanelDim);
        chartRef.add(chartPanel);
        chartRef.add(noVolLBLPanelRef);

        final Dimension rigidDim = new Dimension(10, 16);
        // A fixed preferred width of 360 for the legend; its height comes from the BorderLayout.
        final Dimension rithPanelDim = new Dimension(360, 0);
        SpringLayout rightPanelSLO = new SpringLayout();
        JPanel rithPanel = new JPanel();
        rithPanel.setLayout(rightPanelSLO);
        rithPanel.setOpaque(false);
        rithPanel.setPreferredSize(rithPanelDim);
        // Components are added row by row, four per row: swatch, title, value, percent. Rigid
        // areas, struts and glue fill the cells that have no widget, so the columns stay aligned.
        rithPanel.add(jbluePanel);
        rithPanel.add(DspTitle1Label);
        rithPanel.add(DspData1Label);
        rithPanel.add(DspPerData1Label);
        rithPanel.add(jyellowPanel);
        rithPanel.add(DspTitle2Label);
        rithPanel.add(DspData2Label);
        rithPanel.add(DspPerData2Label);
        rithPanel.add(jmagentaPanel);
        rithPanel.add(DspTitle3Label);
        rithPanel.add(DspData3Label);
        rithPanel.add(DspPerData3Label);
        // Row 4 has no swatch or percentage; a rigid area and a strut fill those cells.
        rithPanel.add(Box.createRigidArea(rigidDim));
        rithPanel.add(DspTitle4Label);
        rithPanel.add(DspData4Label);
        // Rows 5 and 7 are spacer rows made only of filler components.
        rithPanel.add(Box.createVerticalStrut(16));
        rithPanel.add(Box.createRigidArea(rigidDim));
        rithPanel.add(Box.createGlue());
        rithPanel.add(Box.createGlue());
        rithPanel.add(Box.createGlue());
        rithPanel.add(jwhiteFreeSpacePanel);
        rithPanel.add(dspTitleFreeSpaceLabel);
        rithPanel.add(dspDataFreeSpaceLabel);
        rithPanel.add(dspPerDataFreeSpaceLabel);
        rithPanel.add(Box.createRigidArea(rigidDim));
        rithPanel.add(Box.createGlue());
        rithPanel.add(Box.createGlue());
        rithPanel.add(Box.createGlue());
        rithPanel.add(Box.createRigidArea(rigidDim));
        rithPanel.add(dspTitleTotalCapaLabel);
        rithPanel.add(dspDataTotalCapaLabel);
        rithPanel.add(Box.createVerticalStrut(16));
        // The 32 components added above fill the 8 and 4 passed here; adding or removing a cell
        // means adjusting both the fillers and these numbers.
        RJComSpringUtilities.makeCompactGrid(rithPanel, 8, 4, 0, 0, 4, 4);

        // A top inset smaller than the other sides keeps the radios close to the title bar.
        Border capaPanelBorder = BorderFactory.createEmptyBorder(4, 12, 12, 12);
        BorderLayout capaInfPanelL = new BorderLayout(4, 4);
        JPanel capaInfPanel = new JPanel();
        capaInfPanel.setLayout(capaInfPanelL);
        capaInfPanel.setOpaque(false);
        capaInfPanel.setBorder(capaPanelBorder);
        // Radios go on top, the chart in the centre, and the legend on the right.
        capaInfPanel.add(openGMFRadioPanelLORef, BorderLayout.NORTH);
        capaInfPanel.add(chartRef, BorderLayout.CENTER);
        capaInfPanel.add(rithPanel, BorderLayout.EAST);

        // Both side areas take their opaque background colours from m_Guid.
        Color capacityBGColor = m_Guid.CapacityInfPanel.getColor();
        BorderLayout capacityInfPanelL = new BorderLayout();
        JPanel capacityInfPanel = new JPanel();
        capacityInfPanel.setLayout(capacityInfPanelL);
        capacityInfPanel.setOpaque(true);
        capacityInfPanel.setBackground(capacityBGColor);
        capacityInfPanel.add(capacityListRef, BorderLayout.NORTH);
        capacityInfPanel.add(capaInfPanel, BorderLayout.CENTER);

        String ldevListStr = m_Guid.LDEVTitleLabel.getGuidance();
        RJcLabelPanel ldevListRef = new RJcLabelPanel(ldevListStr);

        // The count table is a two-column grid of title and value labels.
        Border ldevPanelBorder = BorderFactory.createEmptyBorder(12, 12, 12, 12);
        SpringLayout infoDataPanelSLO = new SpringLayout();
        JPanel infoDataPanel = new JPanel();
        infoDataPanel.setLayout(infoDataPanelSLO);
        infoDataPanel.setOpaque(false);
        infoDataPanel.setBorder(ldevPanelBorder);
        infoDataPanel.add(LDEVInfTitle1Label);
        infoDataPanel.add(LDEVInfData1Label);
        infoDataPanel.add(LDEVInfTitle2Label);
        infoDataPanel.add(LDEVInfData2Label);
        infoDataPanel.add(LDEVInfTitle3Label);
        infoDataPanel.add(LDEVInfData3Label);
        infoDataPanel.add(LDEVInfTitle4Label);
        infoDataPanel.add(LDEVInfData4Label);
        infoDataPanel.add(LDEVInfTitle5Label);
        infoDataPanel.add(LDEVInfData5Label);
        infoDataPanel.add(ldevInfTitleVVolLabel);
        infoDataPanel.add(ldevInfDataVVolLabel);
        // Two glue cells make an empty row before the total row.
        infoDataPanel.add(Box.createGlue());
        infoDataPanel.add(Box.createGlue());
        infoDataPanel.add(LDEVInfTitle6Label);
        infoDataPanel.add(LDEVInfData6Label);
        // The 16 components fill the 8 and 2 passed here, in title/value pairs.
        RJComSpringUtilities.makeCompactGrid(infoDataPanel, 8, 2, 0, 0, 4, 4);

        Color ldevBGColor = m_Guid.LDEVInfPanel.getColor();
        // Fixed preferred width for the count table; the BorderLayout decides its height.
        final Dimension infoPanelDim = new Dimension(244, 0);
        BorderLayout infoPanelL = new BorderLayout();
        JPanel infoPanel = new JPanel();
        infoPanel.setLayout(infoPanelL);
        infoPanel.setOpaque(true);
        infoPanel.setBackground(ldevBGColor);
        infoPanel.setPreferredSize(infoPanelDim);
        infoPanel.add(ldevListRef, BorderLayout.NORTH);
        infoPanel.add(infoDataPanel, BorderLayout.CENTER);

        // Final arrangement: the combo row on top, capacity in the centre, counts on the right.
        this.setLayout(new BorderLayout(8, 4));
        this.setOpaque(false);
        this.add(deviceTypeListRef, BorderLayout.NORTH);
        this.add(capacityInfPanel, BorderLayout.CENTER);
        this.add(infoPanel, BorderLayout.EAST);
    }
}
