/*
 * Displays device-health error records in a dialog, one record at a time. Back and Next page
 * through the records and Close ends the dialog. A caller first hands over an RJDevHealthGetData
 * through setGuidance, then calls errorHistoryDetail with two parallel lists; entries at the same
 * index in both lists describe one record. errorHistoryDetail runs initInstance for colors, fonts
 * and the page-counter border, buildLayout for the components, labelsData to fill them for index
 * zero, and showWindow to size, center and show the dialog. After that, each button press goes to
 * buttonProcessing, which moves nowViewIndex, rewrites the counter in the titled border, refills
 * the fields through labelsData and sets which buttons can be pressed.
 */
package lanvivan.client.devicehealth;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.status.FontManager;

public class RJDevHealthInfoDialog extends RJComModalDialog {
    /**
     * Zero-based index of the record on screen; the same index picks the entry from both lists,
     * and it stays in range through button enablement alone.
     */
    private int nowViewIndex = 0;
    /**
     * Number of records, taken from the size of the first list; it is the total shown in the page
     * counter and the upper bound used to decide when Next is turned off.
     */
    private int selectedAllList;
    
    /**
     * Parallel record lists: each element of historyDetailList is itself a list of at least four
     * strings, each element of simDetailList a list of at least three strings, read by labelsData
     * at the same index.
     */
    private ArrayList historyDetailList, simDetailList;
    
    //-------------------------------------------------------------------------
    //dialog へ設定する タイトルフォントの色、ボーダーのライン色などを指定
    //-------------------------------------------------------------------------
    private Color dialogComponentBackground;
    /**
     * Package-private because RJDevHealthInfoDialogDummyInfomationPanel reads it in its
     * constructor for its background; it is also the color of the one-pixel line in baseBorder and
     * the background of every caption label.
     */
    Color dialogTitleAreaLabelBackground;
    private Color dialogLineBorderColor;
    /**
     * Package-private because RJDevHealthInfoDialogDummyDataPanel reads it in its constructor; it
     * is also the background of the four value labels and the three text areas.
     */
    Color dialogInputAreaBackground;
    private Color dialogInputAreaLabelForeground;
    private Font dialogBoldFont;
    private Font dialogTitleFont;
    /**
     * One-pixel line border built in initInstance; it becomes the line drawn by centerPanelBorder.
     */
    private Border baseBorder;
    /**
     * Empty border given to the three text areas, so they draw no outline of their own inside
     * their wrapper panels.
     */
    private Border textSimBorder;
    /**
     * Titled border around the center panel whose title is the page counter at its lower right;
     * buttonProcessing rewrites the title on every page change.
     */
    private TitledBorder centerPanelBorder;    
    
    //-------------------------------------------------------------------------
    //タイトルボーダー用
    //-------------------------------------------------------------------------
    private String borderTitle;
    
    //-------------------------------------------------------------------------
    //コンポーネント生成・Data格納クラスのインスタンス
    //-------------------------------------------------------------------------
    private JButton backButton;
    /**
     * Back starts disabled; Next's state is first set by labelsData and then adjusted by
     * buttonProcessing after each page change.
     */
    private JButton nextButton;
    private JButton closeButton;
    /**
     * Root panel with a fixed preferred size, added to the content pane at the end of buildLayout.
     */
    private JPanel mainPanel;
    
    //TranStatus Info
    private JLabel rigRefCodeDataLabel, rigErrorLevelDataLabel, rigStatusDataLabel, rigDataLabel; 
    
    //Error Data
    private JTextArea rigErrorSectionDataText,rigErrorDetailDataText,rigErrorLocationDataText;   
    
    /**
     * Supplies the dialog colors read in initInstance, so it has to be set through setGuidance
     * before errorHistoryDetail is called.
     */
    private RJDevHealthGetData guidance;
    
    /**
     * Only passes the owner frame and the modal flag on to RJComModalDialog; no components exist
     * until errorHistoryDetail runs.
     */
    public RJDevHealthInfoDialog( Frame parent, boolean modal ){
        super(parent, modal);
    }
    
    /**
     * Builds and shows the dialog for a set of records. The order is required: initInstance
     * creates the colors, fonts and border that buildLayout uses, buildLayout creates the labels
     * that labelsData fills, and showWindow packs only after all of that is in place. An empty
     * first list makes labelsData fail on get(0) with IndexOutOfBoundsException, and the second
     * list needs at least as many entries as the first.
     */
    public void errorHistoryDetail(ArrayList list0, ArrayList list1){
        this.selectedAllList = list0.size();
        this.historyDetailList = list0;
        this.simDetailList = list1;
        
        initInstance(this.selectedAllList);
        buildLayout();
        labelsData(this.nowViewIndex);
        showWindow();
    }
    
    /**
     * Centers the dialog on the whole screen from the screen size and the dialog's current size,
     * so it must run after pack. Example: a 1920 by 1080 screen and a 470 by 500 dialog give spare
     * space of 725 and 290, so the dialog lands at (725, 290).
     */
    public void setupCenterOfComponent( Component parent ){
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Offset added to the centered point; it is fixed at the origin, so the result is the
        // plain centered position.
        final Point position = new Point(0,0);
        final Dimension size = getSize();

        final int spareX = (dim.width - size.width) / 2;
        final int spareY = (dim.height - size.height) / 2;

        int x = (int) (spareX + position.getX());
        int y = (int) (spareY + position.getY());

        // Keeps the top-left corner on screen, then pulls the far edges back inside. Because the
        // right and bottom checks run last, a dialog larger than the screen ends at a negative
        // coordinate with its far edge flush to the screen edge: a width of 2000 on a 1920 screen
        // gives x of -80.
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        if (x + size.width > dim.width) x = dim.width - size.width;
        if (y + size.height > dim.height) y = dim.height - size.height;

        setLocation(new Point(x, y));
    }
    

    //-------------------------------------------
    //    Local method(s) 
    //------------------------------------------- 
    protected void buttonProcessing(String paramInput){
        
        // The captions are fetched again because a JButton's action command defaults to its text,
        // so comparing the command with the same guidance strings used in buildLayout tells which
        // button was pressed.
        String btnBakeTitle = RJDevHealthGetData.btnBackGuidance.getGuidance();
        String btnNextTitle = RJDevHealthGetData.btnNextGuidance.getGuidance();
        String slash = RJDevHealthGetData.slashGuidance.getGuidance();
        String btnCloumTitle = RJDevHealthGetData.btnCloseGuidance.getGuidance();
         
        
        // A null or blank command, and a command that matches no caption, both end in
        // IllegalStateException.
        if ( paramInput != null &&
             !paramInput.trim().equals("") ) {
                             
            if ( paramInput.equals(btnBakeTitle) ) {
                // Stays at zero or above because Back is disabled whenever the index reaches zero.
                this.nowViewIndex--;
                // The counter is one-based: moving from index 2 to index 1 with 5 records gives 2,
                // the separator text, then 5.
                this.borderTitle = new StringBuffer().append(this.nowViewIndex + 1).append(slash).append(this.selectedAllList).toString();
                centerPanelBorder.setTitle(borderTitle);
               
                // labelsData runs before the enable calls because it turns Next on whenever there
                // is more than one record; the lines after it then decide the final states. At
                // index zero only Back is turned off, and Next keeps the state labelsData gave it.
                labelsData(this.nowViewIndex);
                if(this.nowViewIndex > 0){
                    backButton.setEnabled(true);
                    nextButton.setEnabled(true);
                }
                else
                    backButton.setEnabled(false);
                
            } else if ( paramInput.equals(btnNextTitle) ) {
                // Stays below selectedAllList because Next is disabled on the last record.
                this.nowViewIndex++;
                this.borderTitle = new StringBuffer().append(this.nowViewIndex + 1).append(slash).append(this.selectedAllList).toString();
                centerPanelBorder.setTitle(borderTitle);
                
                labelsData(this.nowViewIndex);
                // With 3 records, moving to index 1 leaves both buttons on; moving to index 2
                // reaches the last record, so Next is turned off and Back stays on.
                if(this.nowViewIndex < this.selectedAllList -1){
                    backButton.setEnabled(true);
                    nextButton.setEnabled(true);
                }
                else{
                    backButton.setEnabled(true);
                    nextButton.setEnabled(false);
                }
                
            } else if (paramInput.equals(btnCloumTitle)) {
                // Releases the dialog; when it is modal, this also lets the show call in
                // showWindow return.
                this.dispose();
            } else {
                throw new IllegalStateException("処理が未実装");
            }
            // Needed because changing a TitledBorder's title does not repaint the panel that uses
            // it, so the new counter would not appear otherwise.
            repaint();
        } else {
            throw new IllegalStateException("コマンド不正");
        }
    }

    /**
     * Must be called before errorHistoryDetail, since initInstance reads all of the dialog colors
     * from this object.
     */
    public void setGuidance(RJDevHealthGetData guidance)
    {
         this.guidance = guidance; 
    }
    
    /**
     * Prepares the shared look before any component exists: colors from guidance, fonts from
     * FontManager, the line and empty borders, and the titled border carrying the first page
     * counter. num is the record count, so with 4 records the counter starts as 1, the separator
     * text, then 4.
     */
    private void initInstance(int num){

        RJDevHealthGetData.hitachi9980V9970VGuidance.getGuidance();
        // Separator placed between the current page and the total in the counter text.
        String slash = RJDevHealthGetData.slashGuidance.getGuidance();
        
        //-------------------------------------------
        // *** dialog準備
        //-------------------------------------------
        setTitle(RJComDef.DlgTitle);
        
        this.dialogComponentBackground             = guidance.BASEPANEL.getColor(); //panelバックグラウンド
        this.dialogTitleAreaLabelBackground        = guidance.CSN_LABEL_BG.getColor();//CSN label バックグラウンド
        // Used only for the colored title mark block in buildLayout.
        this.dialogLineBorderColor                 = guidance.TITLEMARK.getColor();//三角マーク用の色指定
        this.dialogInputAreaBackground             = guidance.CSN_PANEL_BG.getColor();//入力エリア部分のバックグラウンド
        this.dialogInputAreaLabelForeground        = guidance.PANEL_FG.getColor();//入力エリア部分Label用フォアグラウンド
        this.dialogBoldFont                        = FontManager.getInstance().getViewLabelFont();//各Labelのフォント
        this.dialogTitleFont                       = FontManager.getInstance().getTitleLabelFont();//三角マークLabelのフォント
        
        // The line color is the caption label background, not dialogLineBorderColor, which colors
        // only the title mark.
        this.baseBorder = BorderFactory.createLineBorder(dialogTitleAreaLabelBackground, 1);
        this.textSimBorder = BorderFactory.createEmptyBorder();

        //-------------------------------------------
        //タイトルボーダー用
        //-------------------------------------------
        
        this.borderTitle = new StringBuffer().append(this.nowViewIndex + 1).append(slash).append(num).toString();
        // Created with an empty title that is set right after; the counter is placed at the right
        // of the bottom edge in the bold font and drawn in black.
        this.centerPanelBorder = BorderFactory.createTitledBorder(this.baseBorder, "", TitledBorder.RIGHT, TitledBorder.BOTTOM, dialogBoldFont, Color.BLACK);
        this.centerPanelBorder.setTitle(this.borderTitle);

    }

    /**
     * Builds the component tree once. mainPanel holds the title row at the top, the bordered
     * center panel in the middle and the button row at the bottom. The center panel stacks a
     * two-column block of four captions and four value labels above three rows for error section,
     * error detail and error location. The value labels and text areas are kept in fields so that
     * labelsData can fill them later; every other component stays local.
     */
    private void buildLayout(){

        //-------------------------------------------------------------------------------------       
        // mainPanel->northPanel(Label ＋ 三角Label) の設定
        //-------------------------------------------------------------------------------------
        //三角マーク用Label設定
        final Dimension leftLabelSize = new Dimension(12, 26);
        // Opaque 12 by 26 colored block drawn to the left of the title text.
        final JLabel mark = new JLabel();
        mark.setOpaque(true);
        mark.setPreferredSize(leftLabelSize);
        mark.setBackground(dialogLineBorderColor);
        
        String historyTitle = RJDevHealthGetData.historyGuidance.getGuidance();
        //History のTitleLabel設定
        final JLabel titleLabel = new JLabel(historyTitle);
        titleLabel.setFont(this.dialogTitleFont);
        titleLabel.setOpaque(false);
    
        
        //titleLabel と三角マークLabelを載せるPanelのレイアウト
        final BorderLayout labelTitleAreaLayout = new BorderLayout(5, 3);
        //titleLabel と三角マークLabelを載せるPanel設定
        final JPanel labelTitleArea = new JPanel();
        labelTitleArea.setBackground(this.dialogComponentBackground);
        labelTitleArea.setLayout(labelTitleAreaLayout);
        // Transparent, so the background color set above is not painted and the main panel shows
        // through behind the title.
        labelTitleArea.setOpaque(false);//titlePanelのOpaque = false
        labelTitleArea.add(mark, BorderLayout.WEST);
        labelTitleArea.add(titleLabel, BorderLayout.CENTER);
        
        
        //-------------------------------------------------------------------------------------       
        // mainPanel->centerPanel->topPanel->クライテリア＋ディスクリプション 部分の設定
        //-------------------------------------------------------------------------------------
        //Criteria ＋ Description を載せるPanelのレイアウト
        final GridLayout criteriaDescriptionLayout = new GridLayout(0, 1, 4, 4);
        //Criteria ＋ Description を載せるPanel サイズ設定
        final Dimension criteriaDescriptionSize = new Dimension(170, 70);
        //LabelのForeground
        final Color criteriaDescriptionForeground = new Color(150, 150, 215);
      
        // Captions are indented with leading spaces instead of a border or inset.
        String lblRefTitle = RJDevHealthGetData.lblRefCodeGuidance.getGuidance();
        //RefCode label設定
        final JLabel lblRef = new JLabel(new StringBuffer().append("   ").append(lblRefTitle).toString());
        lblRef.setOpaque(true);
        lblRef.setFont(this.dialogBoldFont);
        lblRef.setBackground(this.dialogTitleAreaLabelBackground);
        lblRef.setForeground(this.dialogInputAreaLabelForeground);
        
        String lblErrorLevelTitle = RJDevHealthGetData.lblErrorLevelGuidance.getGuidance();
        //ErrorLevel label設定
        final JLabel lblErrorLevel = new JLabel(new StringBuffer().append("    ").append(lblErrorLevelTitle).toString());
        lblErrorLevel.setOpaque(true);
        lblErrorLevel.setFont(this.dialogBoldFont);
        lblErrorLevel.setBackground(this.dialogTitleAreaLabelBackground);
        lblErrorLevel.setForeground(this.dialogInputAreaLabelForeground);
        
        String lblStatusTitle = RJDevHealthGetData.lblStatusGuidance.getGuidance();
        //Status label設定
        final JLabel lblStatus = new JLabel(new StringBuffer().append("    ").append(lblStatusTitle).toString());
        lblStatus.setOpaque(true);
        lblStatus.setFont(this.dialogBoldFont);
        lblStatus.setBackground(this.dialogTitleAreaLabelBackground);
        lblStatus.setForeground(this.dialogInputAreaLabelForeground);
        
        String lblDataTitle = RJDevHealthGetData.lblDataGuidance.getGuidance();
        //Data label設定
        final JLabel lblData = new JLabel(new StringBuffer().append("    ").append(lblDataTitle).toString());
        lblData.setOpaque(true);
        lblData.setBackground(this.dialogTitleAreaLabelBackground);
        lblData.setForeground(this.dialogInputAreaLabelForeground);
        lblData.setFont(this.dialogBoldFont);
               
        //Criteria ＋ Description を載せるPanel設定
        final JPanel criteriaDescriptionLabelArea = new JPanel();
        criteriaDescriptionLabelArea.setBackground(this.dialogComponentBackground);
        // GridLayout with zero rows and one column stacks the four captions vertically in
        // equal-height rows. The same layout instance serves the value column too; that works
        // because GridLayout computes every position from the container it is asked to lay out.
        criteriaDescriptionLabelArea.setLayout(criteriaDescriptionLayout);
        // Inside topPanel the WEST and CENTER parts share one row height, the larger of this 70
        // and the value column's 120, so the caption rows stretch to match the values.
        criteriaDescriptionLabelArea.setPreferredSize(criteriaDescriptionSize);
        criteriaDescriptionLabelArea.add(lblRef);
        criteriaDescriptionLabelArea.add(lblErrorLevel);
        criteriaDescriptionLabelArea.add(lblStatus);
        criteriaDescriptionLabelArea.add(lblData);
        
        final Color criteriaDescriptionDataForeground = new Color(170, 170, 220);
        
        final Dimension criteriaDescriptionDataSize = new Dimension(170, 120);
        
        // Value fields filled by labelsData; they are opaque so the input-area background shows
        // behind the text.
        rigRefCodeDataLabel = new JLabel();
        rigRefCodeDataLabel.setOpaque(true);
        rigRefCodeDataLabel.setBackground(this.dialogInputAreaBackground);
        rigRefCodeDataLabel.setFont(this.dialogBoldFont);
        
        rigErrorLevelDataLabel = new JLabel();
        rigErrorLevelDataLabel.setOpaque(true);
        rigErrorLevelDataLabel.setBackground(this.dialogInputAreaBackground);
        rigErrorLevelDataLabel.setFont(this.dialogBoldFont);
        
        rigStatusDataLabel = new JLabel();
        rigStatusDataLabel.setOpaque(true);
        rigStatusDataLabel.setBackground(this.dialogInputAreaBackground);
        rigStatusDataLabel.setFont(this.dialogBoldFont);
        
        rigDataLabel = new JLabel();
        rigDataLabel.setOpaque(true);
        rigDataLabel.setBackground(this.dialogInputAreaBackground);
        rigDataLabel.setFont(this.dialogBoldFont);
        
        //RefCode ＋ ErrorLevel ＋ Status ＋ Data の値を載せるPanel設定
        final JPanel criteriaDescriptionArea = new JPanel();
        criteriaDescriptionArea.setBackground(this.dialogComponentBackground);
        criteriaDescriptionArea.setLayout(criteriaDescriptionLayout);
        criteriaDescriptionArea.setOpaque(true);
        criteriaDescriptionArea.setForeground(Color.white);
        criteriaDescriptionArea.setPreferredSize(criteriaDescriptionDataSize);
        criteriaDescriptionArea.add(rigRefCodeDataLabel);
        criteriaDescriptionArea.add(rigErrorLevelDataLabel);
        criteriaDescriptionArea.add(rigStatusDataLabel);
        criteriaDescriptionArea.add(rigDataLabel);
        
        
        //topPanelのレイアウト
        final BorderLayout topPanelLayout = new BorderLayout(5, 3);
        //topPanel設定
        final JPanel topPanel = new JPanel();
        topPanel.setLayout(topPanelLayout);
        topPanel.setBackground(this.dialogComponentBackground);
        topPanel.setOpaque(true);
        topPanel.add(criteriaDescriptionLabelArea, BorderLayout.WEST);
        topPanel.add(criteriaDescriptionArea, BorderLayout.CENTER);

        //-------------------------------------------------------------------------------------       
        // mainPanel->centerPanel->midPanel->ErrorSection->ErrorDetail->ErrorLocationDesc-->設定
        //-------------------------------------------------------------------------------------
        
        //DummyErrorSection用J面積
        final Dimension dummyErrorSectionSize = new Dimension(170, 53);
        
        final Color dummyErrorSectionForeground = new Color(150, 150, 215);
        
        String lblErrorSectionTitle = RJDevHealthGetData.lblErrorSectionGuidance.getGuidance();
        //Error Section のLabel設定
        final JLabel ErrorSectionName = new JLabel(lblErrorSectionTitle);
        ErrorSectionName.setBackground(this.dialogTitleAreaLabelBackground);
        ErrorSectionName.setFont(this.dialogBoldFont);
        ErrorSectionName.setForeground(this.dialogInputAreaLabelForeground);
        ErrorSectionName.setOpaque(true);
        // Every caption in the three lower rows uses this 170 by 53 size, which also fixes the
        // width of their left column.
        ErrorSectionName.setPreferredSize(dummyErrorSectionSize);
        
        final Color ErrorSectionDataForeground = new Color(170, 170, 220);
        
        //Error Section のDataLabel設定
        rigErrorSectionDataText = new JTextArea();
        rigErrorSectionDataText.setOpaque(true);
        rigErrorSectionDataText.setBackground(this.dialogInputAreaBackground);
        rigErrorSectionDataText.setFont(this.dialogBoldFont);
        // Read-only and wrapped at word boundaries, so long text breaks onto new lines within the
        // panel width instead of widening it.
        rigErrorSectionDataText.setEditable(false);// 編集ダメ
        rigErrorSectionDataText.setBorder(this.textSimBorder);// Emptyborder
        
        rigErrorSectionDataText.setLineWrap(true);
        rigErrorSectionDataText.setWrapStyleWord(true);
        
//      DummyErrorSection High用のレイアウト
        final BorderLayout dummyErrorSectionHighLayout = new BorderLayout(5, 3);
        //DummyErrorSection High用のPanel設定
        final JPanel HighdummyErrorSectionPanel = new JPanel();
        HighdummyErrorSectionPanel.setBackground(this.dialogComponentBackground);
        HighdummyErrorSectionPanel.setLayout(dummyErrorSectionHighLayout);
       
       
        //ErrorSectionのLabel用Panel生成 --- Label用
        final RJDevHealthInfoDialogDummyInfomationPanel ErrorSectionInformationPanel = new RJDevHealthInfoDialogDummyInfomationPanel(this);
        ErrorSectionInformationPanel.setLayout(new BorderLayout());
        ErrorSectionInformationPanel.setPreferredSize(dummyErrorSectionSize);
        ErrorSectionInformationPanel.add(ErrorSectionName, BorderLayout.CENTER);
        
        //ErrorSectionのDate用Panel生成 --- Data用
        final RJDevHealthInfoDialogDummyDataPanel ErrorSectionDataPanel = new RJDevHealthInfoDialogDummyDataPanel(this);
        ErrorSectionDataPanel.setLayout(new BorderLayout());
        ErrorSectionDataPanel.add(rigErrorSectionDataText, BorderLayout.CENTER);
        
        HighdummyErrorSectionPanel.add(ErrorSectionInformationPanel, BorderLayout.WEST);
        HighdummyErrorSectionPanel.add(ErrorSectionDataPanel, BorderLayout.CENTER);
        
        
        
        
        //-------------------------------------------------------------------------------------
        //DummyErrorDetail用J面積
        final Color dummyErrorDetailForeground = new Color(170, 170, 220);
        
        String lblErrorDetailTitle = RJDevHealthGetData.lblErrorDetailGuidance.getGuidance();
        //Error Detail のLabel設定
        final JLabel ErrorDetailName = new JLabel(lblErrorDetailTitle);
        ErrorDetailName.setOpaque(true);
        ErrorDetailName.setBackground(this.dialogTitleAreaLabelBackground);
        ErrorDetailName.setForeground(this.dialogInputAreaLabelForeground);
        ErrorDetailName.setFont(this.dialogBoldFont);
        ErrorDetailName.setPreferredSize(dummyErrorSectionSize);
                
        
        //Error Detail のDataLabel設定
        rigErrorDetailDataText = new JTextArea();
        rigErrorDetailDataText.setOpaque(true);
        rigErrorDetailDataText.setBackground(this.dialogInputAreaBackground);
        rigErrorDetailDataText.setFont(this.dialogBoldFont);
        rigErrorDetailDataText.setEditable(false);// 編集ダメ
        rigErrorDetailDataText.setBorder(this.textSimBorder);// Emptyボーダー
        
        rigErrorDetailDataText.setLineWrap(true);
        rigErrorDetailDataText.setWrapStyleWord(true);
        
    
//      DummyErrorDetail用のレイアウト
        final BorderLayout dummyErrorDetailHighLayout = new BorderLayout(5, 3);
        //DummyErrorDetail用のPanel設定
        final JPanel HighdummyErrorDetailPanel = new JPanel();
        HighdummyErrorDetailPanel.setBackground(this.dialogComponentBackground);
        HighdummyErrorDetailPanel.setLayout(dummyErrorDetailHighLayout);
        HighdummyErrorDetailPanel.setOpaque(true);
        HighdummyErrorDetailPanel.setForeground(Color.white);
      
       
        //ErrorDetailのLabel用Panel生成 --- Label用

        final RJDevHealthInfoDialogDummyInfomationPanel ErrorDetailInformationPanel = new RJDevHealthInfoDialogDummyInfomationPanel(this);
        ErrorDetailInformationPanel.setLayout(new BorderLayout());
        ErrorDetailInformationPanel.setPreferredSize(dummyErrorSectionSize);
        ErrorDetailInformationPanel.add(ErrorDetailName, BorderLayout.CENTER);
        
        //ErrorDetailのDate用Panel生成 --- Data用
        final RJDevHealthInfoDialogDummyDataPanel ErrorDetailDataPanel = new RJDevHealthInfoDialogDummyDataPanel(this);
        ErrorDetailDataPanel.setLayout(new BorderLayout());
        ErrorDetailDataPanel.add(rigErrorDetailDataText, BorderLayout.CENTER);
        
        HighdummyErrorDetailPanel.add(ErrorDetailInformationPanel, BorderLayout.WEST);
        HighdummyErrorDetailPanel.add(ErrorDetailDataPanel, BorderLayout.CENTER);

        
        //-------------------------------------------------------------------------------------
        
        
        final Color dummyErrorLocationDescForeground = new Color(170, 170, 220);
        
        String lblErrorLocationTitle = RJDevHealthGetData.lblErrorLocationGuidance.getGuidance();
        //Error Location Desc のLabel設定
        final JLabel ErrorLocationDescName = new JLabel(lblErrorLocationTitle);
        ErrorLocationDescName.setOpaque(true);
        ErrorLocationDescName.setBackground(this.dialogTitleAreaLabelBackground);
        ErrorLocationDescName.setForeground(this.dialogInputAreaLabelForeground);
        ErrorLocationDescName.setFont(this.dialogBoldFont);
        ErrorLocationDescName.setPreferredSize(dummyErrorSectionSize);
        
        //Error Location Desc のDataLabel設定
        rigErrorLocationDataText = new JTextArea();
        rigErrorLocationDataText.setOpaque(true);
        rigErrorLocationDataText.setBackground(this.dialogInputAreaBackground);
        rigErrorLocationDataText.setFont(this.dialogBoldFont);
        rigErrorLocationDataText.setEditable(false);// 編集ダメ
        rigErrorLocationDataText.setBorder(this.textSimBorder);// Emptyボーダー
        rigErrorLocationDataText.setLineWrap(true);
        rigErrorLocationDataText.setWrapStyleWord(true);
        
//      DummyErrorLocationDesc High用のレイアウト
        final BorderLayout dummyErrorLocationDescHighLayout = new BorderLayout(5, 3);
        //DummyErrorLocationDesc High用のPanel設定
        final JPanel HighdummyErrorLocationDescPanel = new JPanel();
        HighdummyErrorLocationDescPanel.setBackground(this.dialogComponentBackground);
        HighdummyErrorLocationDescPanel.setLayout(dummyErrorLocationDescHighLayout);
        HighdummyErrorLocationDescPanel.setOpaque(true);
        HighdummyErrorLocationDescPanel.setForeground(Color.white);
       
       
        //ErrorLocationDescのLabel用Panel生成 --- Label用
        final RJDevHealthInfoDialogDummyInfomationPanel ErrorLocationDescInformationPanel = new RJDevHealthInfoDialogDummyInfomationPanel(this);
        ErrorLocationDescInformationPanel.setLayout(new BorderLayout());
        ErrorLocationDescInformationPanel.setPreferredSize(dummyErrorSectionSize);
        ErrorLocationDescInformationPanel.add(ErrorLocationDescName, BorderLayout.CENTER);
        
        //ErrorLocationDescのDate用Panel生成 --- Data用
        final RJDevHealthInfoDialogDummyDataPanel ErrorLocationDescDataPanel = new RJDevHealthInfoDialogDummyDataPanel(this);
        ErrorLocationDescDataPanel.setLayout(new BorderLayout());
        ErrorLocationDescDataPanel.add(rigErrorLocationDataText, BorderLayout.CENTER);
        
        HighdummyErrorLocationDescPanel.add(ErrorLocationDescInformationPanel, BorderLayout.WEST);
        HighdummyErrorLocationDescPanel.add(ErrorLocationDescDataPanel, BorderLayout.CENTER);


        //-------------------------------------------------------------------------------------       
        // mainPanel->centerPanel->midPanel 設定
        //-------------------------------------------------------------------------------------        
        //   mainPanel->centerPanel->midPanel用のレイアウト
        final BorderLayout midPanelLayout = new BorderLayout(5, 3);
        //   mainPanel->centerPanel 用のPanel設定
        final JPanel midPanel = new JPanel();
        midPanel.setLayout(midPanelLayout);
        midPanel.setBackground(this.dialogComponentBackground);
        midPanel.setOpaque(true);
        // The detail row sits in CENTER, so it takes any height left over after the section and
        // location rows get their preferred heights.
        midPanel.add(HighdummyErrorSectionPanel, BorderLayout.NORTH);
        midPanel.add(HighdummyErrorDetailPanel, BorderLayout.CENTER);
        midPanel.add(HighdummyErrorLocationDescPanel, BorderLayout.SOUTH);

           
        
        //-------------------------------------------------------------------------------------       
        // mainPanel->centerPanel 設定
        //-------------------------------------------------------------------------------------
        
        //mainPanel->centerPanelのレイアウト
        final BorderLayout centerPanelLayout = new BorderLayout(5, 3);
        //   mainPanel->centerPanel 用のPanel設定
        final JPanel centerPanel = new JPanel();
        centerPanel.setBackground(this.dialogComponentBackground);
        centerPanel.setLayout(centerPanelLayout);
        // This titled border carries the page counter that buttonProcessing updates.
        centerPanel.setBorder(this.centerPanelBorder);
        centerPanel.add(topPanel, BorderLayout.NORTH);
        centerPanel.add(midPanel, BorderLayout.CENTER);
        
        
        //Buttenエリアをレイアウトするためのサイズ設定
        final Dimension buttonSize = new Dimension(90, 26);
        //Button Commanderの設定、ListenerによるButton制御
        final ActionListener listener = new ActionListener() {
            public final void actionPerformed(final ActionEvent paramEvent) {
                RJDevHealthInfoDialog.this.buttonProcessing(paramEvent.getActionCommand());
            }
        };
        
        String btnBackTitle = RJDevHealthGetData.btnBackGuidance.getGuidance();
        //Back Button の設定
        this.backButton = new JButton(btnBackTitle);
        this.backButton.setBackground(this.dialogComponentBackground);
        this.backButton.setPreferredSize(buttonSize);
        this.backButton.setFont(this.dialogBoldFont);
        // Disabled at start because the first record is the first one shown.
        this.backButton.setEnabled(false);
        this.backButton.addActionListener(listener);
        
        String btnNextTitle = RJDevHealthGetData.btnNextGuidance.getGuidance();
        //Next Button の設定
        this.nextButton = new JButton(btnNextTitle);
        this.nextButton.setBackground(this.dialogComponentBackground);
        this.nextButton.setPreferredSize(buttonSize);
        this.nextButton.setFont(this.dialogBoldFont);
        // Its enabled state is decided by labelsData, which turns it off when there is exactly one
        // record.
        this.nextButton.addActionListener(listener);

        String btnCloumTitle = RJDevHealthGetData.btnCloseGuidance.getGuidance();
        //Clum Button設定
        this.closeButton = new JButton(btnCloumTitle);
        this.closeButton.setBackground(this.dialogComponentBackground);
        this.closeButton.setPreferredSize(buttonSize);
        this.closeButton.setFont(this.dialogBoldFont);
        this.closeButton.addActionListener(listener);

        //Buttenエリアのレイアウト設定(右寄せ)
        final FlowLayout buttonKeeperLayout = new FlowLayout(FlowLayout.RIGHT);
        //Button Comander エリア設定
        final JPanel buttonKeeper = new JPanel();
        buttonKeeper.setBackground(this.dialogComponentBackground);
        buttonKeeper.setLayout(buttonKeeperLayout);
        // Explicit indexes keep the order Back, Next, Close. FlowLayout.RIGHT right-aligns the
        // row, and placing it EAST of allbuttonKeeper keeps it at the right edge.
        buttonKeeper.add(this.backButton,0);
        buttonKeeper.add(this.nextButton,1);
        buttonKeeper.add(this.closeButton,2);

        //Buttenエリアのレイアウト設定
        final BorderLayout allButtonKeeperLayout = new BorderLayout(5,3);
        //Button Comander エリア設定
        final JPanel allbuttonKeeper = new JPanel();
        allbuttonKeeper.setBackground(this.dialogComponentBackground);
        allbuttonKeeper.setLayout(allButtonKeeperLayout);
        allbuttonKeeper.add(buttonKeeper, BorderLayout.EAST);
        
        //-------------------------------------------------------------------------------------       
        // mainPanel 設定
        //-------------------------------------------------------------------------------------
        //mainPanelのサイズ
        final Dimension mainPanelSize = new Dimension(450, 430);
        //mainPanelのレイアウト
        final BorderLayout mainPanelLayout = new BorderLayout(5, 5);
        //mainPanel変数を設定
        this.mainPanel = new JPanel();
        this.mainPanel.setBackground(this.dialogComponentBackground);
        this.mainPanel.setLayout(mainPanelLayout);
        // Fixes the content at 450 by 430; the content pane uses FlowLayout, which keeps the panel
        // at its preferred size rather than stretching it.
        this.mainPanel.setPreferredSize(mainPanelSize);
        this.mainPanel.add(labelTitleArea, BorderLayout.NORTH);
        this.mainPanel.add(centerPanel, BorderLayout.CENTER);
        this.mainPanel.add(allbuttonKeeper, BorderLayout.SOUTH);
        
        //-------------------------------------------
        //dialog レイアウト設定
        //-------------------------------------------
        final FlowLayout mainLayout = new FlowLayout();
        final Container mainContainer = getContentPane();
        mainContainer.setBackground(this.dialogComponentBackground);
        mainContainer.setLayout(mainLayout);
        mainContainer.add(this.mainPanel);
    }
    
    /**
     * Copies record num into the fields. historyDetailList entries give reference code, error
     * level, status and data at positions 0 to 3; simDetailList entries give section, detail and
     * location at positions 0 to 2. Either list being null throws IllegalStateException. A short
     * entry throws IndexOutOfBoundsException, and a null string in the second entry fails at trim
     * with NullPointerException.
     */
    private void labelsData(int num){
        if( historyDetailList != null && simDetailList != null){
            ArrayList tmpList01 = (ArrayList)historyDetailList.get(num);
            String rigRefCodeDataLabel = (String)tmpList01.get(0);
            String rigErrorLevelDataLabel = (String)tmpList01.get(1);
            String rigStatusDataLabel = (String)tmpList01.get(2);
            String rigDataLabel = (String)tmpList01.get(3);
            
            this.rigRefCodeDataLabel.setText(rigRefCodeDataLabel);
            this.rigErrorLevelDataLabel.setText(rigErrorLevelDataLabel);
            this.rigStatusDataLabel.setText(rigStatusDataLabel);
            this.rigDataLabel.setText(rigDataLabel);
            
            //Error Section / Error Detail / Error Location の順に格納されている
            ArrayList tmpList02 = (ArrayList)simDetailList.get(num);
            String rigErrorSectionDataText =(String)tmpList02.get(0);
            String rigErrorDetailDataText =(String)tmpList02.get(1);
            String rigErrorLocationDataText =(String)tmpList02.get(2);
            
            //文字列中の "\n" を改行に変換
            String str = rigErrorSectionDataText.trim().replaceAll("\\\\n", "\n");
            String detailStr = rigErrorDetailDataText.trim().replaceAll("\\\\n", "\n");
            String locationStr = rigErrorLocationDataText.trim().replaceAll("\\\\n", "\n");
            this.rigErrorSectionDataText.setText(str);
            this.rigErrorDetailDataText.setText(detailStr);
            this.rigErrorLocationDataText.setText(locationStr);
            // Only the record count decides here, not the index, so every call with two or more
            // records turns Next back on; buttonProcessing then turns it off on the last record.
            if(historyDetailList.size() == 1)
                this.nextButton.setEnabled(false);
            else
                this.nextButton.setEnabled(true);
            
        }else{
            throw new IllegalStateException("Error Section 又は、Error Detail がありません。");
        }
    }
    
    private void showWindow(){
        // pack sizes the dialog from the preferred sizes set in buildLayout; centering must come
        // after it because it reads getSize.
        this.pack();
        this.setupCenterOfComponent(null);
        // When the dialog is modal, show does not return until the dialog is disposed, for example
        // by Close.
        this.show();
        
    }
}
