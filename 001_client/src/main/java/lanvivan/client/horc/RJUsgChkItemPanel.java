/*
 * Builds a Swing panel of check boxes, one for each item index from 0 to 26, and keeps their
 * selections in an int array that is loaded from and written back to an RJUsgChkData object. The
 * constructor lays out the boxes and binds each box to its item index in chkBoxes. It then copies
 * the checked flags from the data into chkState and replays them onto the boxes. Every click goes
 * through recvButtonAction, which updates chkState and applies exclusivity by item kind: checking
 * an item of kind 0 to 3 clears and disables every box of any other kind, and kind 0 is further
 * capped at six checked items. Outside mode 3, unchecking re-enables the kind-0 group, or every
 * box but the hidden item 23 once nothing is selected. setDataKind switches a mode in which value
 * 3 locks the boxes, and setChkSourceField hands chkState back to the data object.
 */
package lanvivan.client.horc;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataControl;

/**
 *   operation item check common 共通パネル
 */
public class RJUsgChkItemPanel extends RJRmcpComPanel implements RJUsgMacro{


    /**
     * Seven group panels, each paired with its own GridLayout; jbInit gives each one a titled
     * border from the guide, fixed bounds and colors, and fills some of them with check boxes.
     */
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout4 = new GridLayout();
    JPanel jPanel5 = new JPanel();
    GridLayout gridLayout5 = new GridLayout();
    JPanel jPanel6 = new JPanel();
    GridLayout gridLayout6 = new GridLayout();
    JPanel jPanel7 = new JPanel();
    GridLayout gridLayout7 = new GridLayout();
    /**
     * Boxes are numbered by widget, not by item index; createCheckArray fixes which item slot each
     * box stands for, and each box's action handler reports that same slot.
     */
    JLabel jLabel1 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();
    JCheckBox jCheckBox9 = new JCheckBox();
    JCheckBox jCheckBox10 = new JCheckBox();
    JCheckBox jCheckBox11 = new JCheckBox();
    JCheckBox jCheckBox12 = new JCheckBox();
    JCheckBox jCheckBox13 = new JCheckBox();
    JCheckBox jCheckBox14 = new JCheckBox();
    JCheckBox jCheckBox15 = new JCheckBox();
    JCheckBox jCheckBox16 = new JCheckBox();
    JCheckBox jCheckBox17 = new JCheckBox();
    JCheckBox jCheckBox20 = new JCheckBox();
    JCheckBox jCheckBox21 = new JCheckBox();
    JCheckBox jCheckBox22 = new JCheckBox();
    JCheckBox jCheckBox23 = new JCheckBox();

    int cntCount = 0;
    /**
     * One flag per item index, 1 for checked and 0 otherwise, kept parallel to chkBoxes; it is
     * sized by getDataArrayCnt during field initialization, so it is all zeros when the
     * constructor starts loading.
     */
    int chkState[] = new int[getDataArrayCnt()];
    /**
     * Starts at -1, but the constructor sets it to 0 before anything else reads it; setDataKind
     * changes it later, and value 3 makes unchecking a box release nothing.
     */
    int iDataKind = -1;      // 複写ペア作成種別共通データ
    /**
     * Source of the initial checked flags and the target that setChkSourceField writes the flags
     * back to.
     */
    RJUsgChkData    chkData;        // 操作設定オンラインのチェック共通データ
    /**
     * Indexed by item number, not by widget number, e.g. slot 24 holds jCheckBox7; every slot 0 to
     * 26 is filled by createCheckArray.
     */
    JCheckBox chkBoxes[] = new JCheckBox[getDataArrayCnt()];
    RJDataControl dc;


    /**
     *  operation item check common constractor
     *  @param dc コントロールﾃﾞｰﾀｺﾝﾄﾛｰﾙ
     *  @param data 操作設定オンラインのチェック共通データ
     */
    public RJUsgChkItemPanel( RJRmcpDataControl dc,
                               RJUsgChkData data
                            ){
        super( dc );
        try {
            this.dc    = dc.getDataControl();
            // The guide must be stored before jbInit, which reads every title, label text, color
            // and item name from it.
            RJHorcGuide = dc.getRmcpGuide();
            // Mode 0 is the starting mode, so a later setDataKind call compares against 0 rather
            // than the field's initial -1.
            iDataKind = 0;
            jbInit();
            // Must run before addCheck, which reads chkBoxes by item index.
            createCheckArray();
            chkData = data;     // 操作設定オンラインのチェック共通データ
            // addChkThisField only raises flags to 1, so it relies on chkState still being all
            // zeros at this point.
            addChkThisField(chkData);
            // Replays the loaded flags onto the boxes and applies the kind exclusivity, so the
            // panel opens in a state a user could have clicked into.
            addCheck();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    Border border3;
    Border border4;
    TitledBorder titledBorder4;
    Border border5;
    TitledBorder titledBorder5;
    Border border6;
    TitledBorder titledBorder6;
    Border border7;
    TitledBorder titledBorder7;
    Border border8;
    TitledBorder titledBorder8;
    Border border9;
    TitledBorder titledBorder9;
    Border border10;
    TitledBorder titledBorder10;
    Border border11;
    /**
     * Supplies every caption, color and item name used by jbInit; set by the constructor just
     * before jbInit runs.
     */
    RJRmcpGuide RJHorcGuide;
    JCheckBox jCheckBox24 = new JCheckBox();
    JCheckBox jCheckBox25 = new JCheckBox();
    JCheckBox jCheckBox26 = new JCheckBox();
    JCheckBox jCheckBox27 = new JCheckBox();
    JCheckBox jCheckBox28 = new JCheckBox();
    JCheckBox jCheckBox29 = new JCheckBox();


    void jbInit() throws Exception {
        // The etched borders share one highlight and shadow color pair; only border11 uses a
        // different shadow.
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        // Each group title comes from the guide's guidance text, so the captions follow whatever
        // the guide holds.
        titledBorder4 = new TitledBorder(border4,RJHorcGuide.UsgItemRIO.getGuidance());
        border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder5 = new TitledBorder(border5,RJHorcGuide.UsgItemIni.getGuidance());
        border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder6 = new TitledBorder(border6,RJHorcGuide.UsgItemMig.getGuidance());
        border7 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder7 = new TitledBorder(border7,RJHorcGuide.UsgItemUpd.getGuidance());
        border8 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder8 = new TitledBorder(border8,RJHorcGuide.UsgItemRst.getGuidance());
        border9 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder9 = new TitledBorder(border9,RJHorcGuide.UsgItemAsy.getGuidance());
        border10 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder10 = new TitledBorder(border10,RJHorcGuide.UsgItemSyc.getGuidance());
        border11 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
        titledBorder1.setTitleFont(RJComFont.labelFont);
        titledBorder4.setTitleFont(RJComFont.labelFont);
        titledBorder5.setTitleFont(RJComFont.labelFont);
        titledBorder6.setTitleFont(RJComFont.labelFont);
        titledBorder7.setTitleFont(RJComFont.labelFont);
        titledBorder8.setTitleFont(RJComFont.labelFont);
        titledBorder9.setTitleFont(RJComFont.labelFont);
        titledBorder10.setTitleFont(RJComFont.labelFont);
        // With no layout manager, every child of this panel is placed only by its setBounds
        // rectangle in absolute pixels.
        this.setLayout(null);
        jLabel1.setBounds(new Rectangle(8, 6, 114, 25));
        jPanel1.setBorder(titledBorder4);
        jPanel1.setBounds(new Rectangle(5, 29, 232, 93));
        jPanel1.setLayout(gridLayout1);
        jPanel1.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jPanel1.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        // Three rows in one column stack the boxes added to this group top to bottom at equal
        // heights, in the order they are added.
        gridLayout1.setRows(3);
        gridLayout1.setColumns(1);
        jPanel2.setBorder(titledBorder5);
        jPanel2.setBounds(new Rectangle(5, 126, 232, 82));
        jPanel2.setLayout(gridLayout2);
        jPanel2.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jPanel2.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        gridLayout2.setRows(3);
        gridLayout2.setColumns(1);
        jPanel3.setBorder(titledBorder6);
        jPanel3.setBounds(new Rectangle(5, 212, 232, 70));
        jPanel3.setLayout(gridLayout3);
        jPanel3.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jPanel3.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        gridLayout3.setRows(2);
        gridLayout3.setColumns(1);
        jPanel4.setBorder(titledBorder7);
        jPanel4.setBounds(new Rectangle(5, 212, 232, 83));
        jPanel4.setLayout(gridLayout4);
        jPanel4.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jPanel4.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        gridLayout4.setRows(3);
        gridLayout4.setColumns(1);
        jPanel5.setBorder(titledBorder8);
        jPanel5.setBounds(new Rectangle(239, 29, 240, 65));
        jPanel5.setLayout(gridLayout5);
        jPanel5.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jPanel5.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        gridLayout5.setRows(2);
        gridLayout5.setColumns(1);
        jPanel6.setBorder(titledBorder9);
        jPanel6.setBounds(new Rectangle(239, 29, 240, 154));
        jPanel6.setLayout(gridLayout6);
        jPanel6.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jPanel6.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        gridLayout6.setRows(8);
        gridLayout6.setColumns(1);
        jPanel7.setBorder(titledBorder10);
        jPanel7.setBounds(new Rectangle(239, 29, 240, 63));
        jPanel7.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jPanel7.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jPanel7.setLayout(gridLayout7);
        gridLayout7.setRows(2);
        gridLayout7.setColumns(1);
        jLabel1.setText(RJHorcGuide.UsgItemMonData.getGuidance());
        jLabel1.setFont(RJComFont.labelFont);
        // The index passed to ItemStandardName is the same item index the box reports on click,
        // e.g. jCheckBox4 shows name 4 and reports item 4, while jCheckBox7 shows name 24 and
        // reports item 24.
        jCheckBox1.setText(RJHorcGuide.ItemStandardName[0]);
        jCheckBox1.setFont(RJComFont.buttonFont);
        jCheckBox1.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox1.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        // Swing fires ActionEvents on user toggles, not on setSelected, so the programmatic
        // selection changes made elsewhere in this class never re-enter recvButtonAction.
        jCheckBox1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox1_actionPerformed(event);
            }
        });
        jCheckBox2.setText(RJHorcGuide.ItemStandardName[1]);
        jCheckBox2.setFont(RJComFont.buttonFont);
        jCheckBox2.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox2.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox2.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox2_actionPerformed(event);
            }
        });
        jCheckBox3.setText(RJHorcGuide.ItemStandardName[2]);
        jCheckBox3.setFont(RJComFont.buttonFont);
        jCheckBox3.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox3.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox3.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox3_actionPerformed(event);
            }
        });
        jCheckBox4.setText(RJHorcGuide.ItemStandardName[4]);
        jCheckBox4.setFont(RJComFont.buttonFont);
        jCheckBox4.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox4.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox4.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox4_actionPerformed(event);
            }
        });
        jCheckBox5.setText(RJHorcGuide.ItemStandardName[5]);
        jCheckBox5.setFont(RJComFont.buttonFont);
        jCheckBox5.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox5.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox5.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox5_actionPerformed(event);
            }
        });
        jCheckBox6.setText(RJHorcGuide.ItemStandardName[6]);
        jCheckBox6.setFont(RJComFont.buttonFont);
        jCheckBox6.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox6.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox6.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox6_actionPerformed(event);
            }
        });
        jCheckBox7.setText(RJHorcGuide.ItemStandardName[24]);
        jCheckBox7.setFont(RJComFont.buttonFont);
        jCheckBox7.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox7.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox7.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox7_actionPerformed(event);
            }
        });
        jCheckBox8.setText(RJHorcGuide.ItemStandardName[7]);
        jCheckBox8.setFont(RJComFont.buttonFont);
        jCheckBox8.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox8.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox8.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox8_actionPerformed(event);
            }
        });
        jCheckBox9.setText(RJHorcGuide.ItemStandardName[8]);
        jCheckBox9.setFont(RJComFont.buttonFont);
        jCheckBox9.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox9.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox9.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox9_actionPerformed(event);
            }
        });
        jCheckBox10.setText(RJHorcGuide.ItemStandardName[9]);
        jCheckBox10.setFont(RJComFont.buttonFont);
        jCheckBox10.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox10.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox10.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox10_actionPerformed(event);
            }
        });
        jCheckBox11.setText(RJHorcGuide.ItemStandardName[10]);
        jCheckBox11.setFont(RJComFont.buttonFont);
        jCheckBox11.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox11.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox11.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox11_actionPerformed(event);
            }
        });
        jCheckBox12.setText(RJHorcGuide.ItemStandardName[11]);
        jCheckBox12.setFont(RJComFont.buttonFont);
        jCheckBox12.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox12.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox12.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox12_actionPerformed(event);
            }
        });
        jCheckBox13.setText(RJHorcGuide.ItemStandardName[25]);
        jCheckBox13.setFont(RJComFont.buttonFont);
        jCheckBox13.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox13.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox13.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox13_actionPerformed(event);
            }
        });
        jCheckBox14.setText(RJHorcGuide.ItemStandardName[12]);
        jCheckBox14.setFont(RJComFont.buttonFont);
        jCheckBox14.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox14.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox14.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox14_actionPerformed(event);
            }
        });
        jCheckBox15.setText(RJHorcGuide.ItemStandardName[13]);
        jCheckBox15.setFont(RJComFont.buttonFont);
        jCheckBox15.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox15.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox15.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox15_actionPerformed(event);
            }
        });
        jCheckBox16.setText(RJHorcGuide.ItemStandardName[14]);
        jCheckBox16.setFont(RJComFont.buttonFont);
        jCheckBox16.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox16.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox16.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox16_actionPerformed(event);
            }
        });
        jCheckBox17.setText(RJHorcGuide.ItemStandardName[15]);
        jCheckBox17.setFont(RJComFont.buttonFont);
        jCheckBox17.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox17.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox17.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox17_actionPerformed(event);
            }
        });
        jCheckBox20.setText(RJHorcGuide.ItemStandardName[16]);
        jCheckBox20.setFont(RJComFont.buttonFont);
        jCheckBox20.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox20.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox20.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox20_actionPerformed(event);
            }
        });
        jCheckBox21.setText(RJHorcGuide.ItemStandardName[26]);
        jCheckBox21.setFont(RJComFont.buttonFont);
        jCheckBox21.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox21.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox21.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox21_actionPerformed(event);
            }
        });
        jCheckBox22.setText(RJHorcGuide.ItemStandardName[21]);
        jCheckBox22.setFont(RJComFont.buttonFont);
        jCheckBox22.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox22.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox22.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox22_actionPerformed(event);
            }
        });
        jCheckBox23.setText(RJHorcGuide.ItemStandardName[22]);
        jCheckBox23.setFont(RJComFont.buttonFont);
        jCheckBox23.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jCheckBox23.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jCheckBox23.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox23_actionPerformed(event);
            }
        });
        this.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        this.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        this.setBorder(BorderFactory.createEtchedBorder());
        // These five boxes get no background color and are made non-opaque instead, so the
        // background behind them shows through.
        jCheckBox24.setFont(RJComFont.buttonFont);
        jCheckBox24.setOpaque(false);
        jCheckBox24.setText(RJHorcGuide.ItemStandardName[3]);
        jCheckBox24.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox24_actionPerformed(event);
            }
        });
        jCheckBox25.setFont(RJComFont.buttonFont);
        jCheckBox25.setOpaque(false);
        jCheckBox25.setText(RJHorcGuide.ItemStandardName[17]);
        jCheckBox25.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox25_actionPerformed(event);
            }
        });
        jCheckBox26.setFont(RJComFont.buttonFont);
        jCheckBox26.setOpaque(false);
        jCheckBox26.setText(RJHorcGuide.ItemStandardName[18]);
        jCheckBox26.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox26_actionPerformed(event);
            }
        });
        jCheckBox27.setFont(RJComFont.buttonFont);
        jCheckBox27.setOpaque(false);
        jCheckBox27.setText(RJHorcGuide.ItemStandardName[19]);
        jCheckBox27.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox27_actionPerformed(event);
            }
        });
        jCheckBox28.setFont(RJComFont.buttonFont);
        jCheckBox28.setOpaque(false);
        jCheckBox28.setText(RJHorcGuide.ItemStandardName[20]);
        jCheckBox28.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                jCheckBox28_actionPerformed(event);
            }
        });
        // jCheckBox29 holds item 23: it is disabled and hidden and gets no listener, so its
        // selection only changes through setDataKind and setEnabledFalseType.
        jCheckBox29.setEnabled(false);
        jCheckBox29.setVisible(false);
        // Grid panels place their boxes in add order, so reordering these adds reorders the boxes
        // on screen within a group.
        this.add(jPanel1, null);
        jPanel1.add(jCheckBox1, null);
        jPanel1.add(jCheckBox3, null);
        jPanel1.add(jCheckBox24, null);
        jPanel5.add(jCheckBox14, null);
        jPanel5.add(jCheckBox15, null);
        this.add(jPanel7, null);
        this.add(jLabel1, null);
        this.add(jPanel4, null);
        jPanel4.add(jCheckBox10, null);
        jPanel4.add(jCheckBox12, null);
        jPanel4.add(jCheckBox13, null);
        this.add(jPanel2, null);
        jPanel2.add(jCheckBox4, null);
        jPanel2.add(jCheckBox6, null);
        jPanel2.add(jCheckBox7, null);
        jPanel3.add(jCheckBox8, null);
        jPanel3.add(jCheckBox9, null);
        jPanel7.add(jCheckBox22, null);
        jPanel7.add(jCheckBox23, null);
    }

    /**
     * Called during field initialization to size both chkState and chkBoxes; createCheckArray
     * fills slots 0 to 26, so the value has to stay at least 27.
     */
    public int getDataArrayCnt(){
        return 27;
    }

    /**
     * Hides the sync group panel and its two boxes (items 21 and 22); hiding changes neither their
     * selection nor their chkState flags.
     */
    private void fillPairSync(){
        jPanel7.setVisible(false);
        jCheckBox22.setVisible(false);
        jCheckBox23.setVisible(false);
    }

    // checkボタンが押されたときのアクション
    void jCheckBox1_actionPerformed(ActionEvent event) { //chkState[0] 抽出条件なし
        // Every handler forwards the item index its box stands for, which is not always the box's
        // own number.
        recvButtonAction(0);
    }
    void jCheckBox2_actionPerformed(ActionEvent event) { //chkState[1]抽出条件時間
        recvButtonAction(1);
    }
    void jCheckBox3_actionPerformed(ActionEvent event) { //chkState[2]損失データ抽出
        recvButtonAction(2);
    }
    void jCheckBox4_actionPerformed(ActionEvent event) {//chkState[4]ペア状態変更
        recvButtonAction(4);
    }
    void jCheckBox5_actionPerformed(ActionEvent event) { //chkState[5]ﾙｰﾌﾟｵﾌﾗｲﾝ中に実行
        recvButtonAction(5);
    }
    void jCheckBox6_actionPerformed(ActionEvent event) { //chkState[6] 動作環境
        recvButtonAction(6);
    }
    /**
     * Here box numbers and item indices part: jCheckBox7 reports item 24 and jCheckBox8 reports
     * item 7, matching the pairing stored by createCheckArray.
     */
    void jCheckBox7_actionPerformed(ActionEvent event) { //chkState[24]予約複写処理優先順位
        recvButtonAction(24);
    }
    void jCheckBox8_actionPerformed(ActionEvent event) { //chkState[7]ペア情報抽出方法
        recvButtonAction(7);
    }
    void jCheckBox9_actionPerformed(ActionEvent event) { //chkState[8]ペア状態再表示
        recvButtonAction(8);
    }
    void jCheckBox10_actionPerformed(ActionEvent event) { //chkState[9]グロ−バル状態表示
        recvButtonAction(9);
    }
    void jCheckBox11_actionPerformed(ActionEvent event) { //chkState[10]遠隔運用時削除
        recvButtonAction(10);
    }
    void jCheckBox12_actionPerformed(ActionEvent event) { //chkState[11] 最新表示
        recvButtonAction(11);
    }
    void jCheckBox13_actionPerformed(ActionEvent event) { //chkState[25]ﾎﾞﾘｭｰﾑ状態変更
        recvButtonAction(25);
    }
    void jCheckBox14_actionPerformed(ActionEvent event) {//chkState[12] ペア作成同期
        recvButtonAction(12);
    }
    void jCheckBox15_actionPerformed(ActionEvent event) {//chkState[13]ペア削除モニタ
        recvButtonAction(13);
    }
    void jCheckBox16_actionPerformed(ActionEvent event) {//chkState[14]W/Sオンライン
        recvButtonAction(14);
    }
    void jCheckBox17_actionPerformed(ActionEvent event) {//chkState[15]ﾛﾚｳﾞったﾎﾞﾘｭｰﾑ
        recvButtonAction(15);
    }
    void jCheckBox20_actionPerformed(ActionEvent event) {//chkState[16] 交替パス
        recvButtonAction(16);
    }
    void jCheckBox21_actionPerformed(ActionEvent event) {//chkState[26]ﾎﾞﾘｭｰﾑﾍﾟｱ自動削除
        recvButtonAction(26);
    }
    void jCheckBox22_actionPerformed(ActionEvent event) { //chkState[21] 同期時間
        recvButtonAction(21);
    }
    void jCheckBox23_actionPerformed(ActionEvent event) { //chkState[22] 同期タイミング変更
        recvButtonAction(22);
    }
    void jCheckBox29_actionPerformed(ActionEvent event) { //chkState[23]
        recvButtonAction(23);
    }

    // チェック共通データのチェックボタン配列にはキン複チェックボタンの登録
    public void createCheckArray(){
        // The slot each box takes must equal the index its handler passes, because
        // recvButtonAction reads chkBoxes[index] to learn the new selection; all 27 slots from 0
        // to 26 get a box, so the loops over chkBoxes meet no null entry.
        chkBoxes[0] = jCheckBox1;         // 抽出条件なし
        chkBoxes[1] = jCheckBox2;         // 抽出条件日時
        chkBoxes[2] = jCheckBox3;         // 損失データの捕捉
        chkBoxes[3] = jCheckBox24;        // ﾙｰﾌﾟｵﾝﾗｲﾝ中に実行
        chkBoxes[4] = jCheckBox4;         // ﾍﾟｱ状態変更
        chkBoxes[5] = jCheckBox5;         // ﾙｰﾌﾟｵﾌﾗｲﾝ中に実行
        chkBoxes[6] = jCheckBox6;         // 動作環境
        chkBoxes[24]= jCheckBox7;         // 予約複写処理優先順位
        chkBoxes[7] = jCheckBox8;         // ペア情報抽出方法
        chkBoxes[8] = jCheckBox9;         // ペア情報表示選択
        chkBoxes[9] = jCheckBox10;        // グローバル状態表示
        chkBoxes[10]= jCheckBox11;        // 遠隔運用時削除
        chkBoxes[11]= jCheckBox12;        // 遠隔最新ペア状態表示
        chkBoxes[25]= jCheckBox13;        // ﾎﾞﾘｭｰﾑ状態変更
        chkBoxes[12]= jCheckBox14;        // ペア作成同期
        chkBoxes[13]= jCheckBox15;        // ﾍﾟｱ削除ﾓﾆﾀ
        chkBoxes[14]= jCheckBox16;        // W/Ｓオンライン
        chkBoxes[15]= jCheckBox17;        // ﾛﾚｳﾞったﾎﾞﾘｭｰﾑ
        chkBoxes[16]= jCheckBox20;        // 交替パス情報表示
        chkBoxes[26]= jCheckBox21;        // ﾎﾞﾘｭｰﾑﾍﾟｱ
        chkBoxes[17]= jCheckBox25;
        chkBoxes[18]= jCheckBox26;
        chkBoxes[19]= jCheckBox27;
        chkBoxes[20]= jCheckBox28;
        chkBoxes[21]= jCheckBox22;        // 同期時間
        chkBoxes[22]= jCheckBox23;        // 同期タイミング変更
        // Item 23 goes to the hidden, disabled box, which the setReleaseEnableAll loop skips on
        // purpose.
        chkBoxes[23]= jCheckBox29;        // 複写ペア作成オプション
    }

    /**
     *  操作設定オンライン画面の既チェック表示ボタン設置メソッド
     *  @param data 操作設定オンラインのチェック共通データ
     */
    public void addChkThisField( RJUsgChkData data
                                ){
        // A flag becomes 1 only when isChecked returns exactly 1; any other return leaves the zero
        // from initialization in place.
        for( int i=0;i<chkState.length;i++ ){
           if(1 == data.isChecked(i))
           {
               chkState[i] = 1;
           }
        }
        // Item 23 always starts unchecked whatever the data says, since its box is hidden and only
        // setDataKind manages it.
        chkState[23] = 0;
    }

    public void setChkSourceField(){
        // Passes all 27 flags at once; the panel writes to chkData nowhere else.
        chkData.setValue( chkState );
    }

    public void addCheck(){
        // The loop reads chkState as it goes, and setButtonState zeroes the flags of every other
        // kind, so the kind of the lowest checked index wins: if items 2 and 12 were both loaded
        // as checked but had different kinds in 0 to 3, item 12 would be cleared before the loop
        // reached it.
        for( int i =0;i<chkState.length;i++ ){
            if( chkState[i] == 1 ){
                chkBoxes[i].setSelected(true);
                // The box is selected first, and then its kind's exclusivity is applied just as if
                // the user had clicked it.
                setButtonState(ItemKind[i]);
            }
        }
    }

    /**
     *  押されたボタンの種別によるチェックボタンの活性/非活性の設定メソッド
     *  @param kind 押されたボタン種別
     */
    public void setButtonState(int kind){
        // Only kinds 0 to 3 trigger exclusivity; an item of any other kind changes no other box.
        switch(kind){
        case 0:
            setEnabledFalseType( 0 );
            // Kind 0 also gets the six-item cap, using the count taken after the other kinds were
            // cleared.
            setSpedifiedState( 0 , isAnySelectedSameState(0) );
            break;
        case 1:
            setEnabledFalseType( 1 );
            break;
        case 2:
            setEnabledFalseType( 2 );
            break;
        case 3:
            setEnabledFalseType( 3 );
            break;
        }
    }

    /**
     *  指定された種別のボタン以外のチェックボタンの非活性設定メソッド
     *  @param kind 種別
     */
    public void setEnabledFalseType( int kind ){
        // The same index i is used on ItemKind, chkBoxes and chkState, so ItemKind may hold at
        // most 27 entries; the boxes of the given kind keep their selection and enabled state.
        for( int i=0;i<ItemKind.length;i++ ){
            if( ItemKind[i] != kind ){
                // A cleared item is deselected, disabled and zeroed together, so chkState and the
                // boxes stay in step.
                chkBoxes[i].setSelected(false);
                chkBoxes[i].setEnabled(false);
                chkState[i] = 0;
            }
        }
    }

    /**
     *  引数種別のチェック数の個数を返すメソッド
     *  @param kind 種別
     *  @return 指定された種別のチェック数の個数
     */
    public int isAnySelectedSameState( int kind ){
        // Despite its name it returns a count, taken from chkState flags rather than from the
        // boxes' selection.
        int count = 0;
        for(int i=0;i<ItemKind.length;i++){
            if( ItemKind[i] == kind ){
                if( chkState[i] == 1 )
                    count++;
            }
        }
        return count;
    }

    /**
     *  6つ以上選択されている場合は同種別の未チェックボタンを非活性、それ以外は活性にするメソッド
     *  @param kind 押されたボタンの種別
     *  @param count 指定された種別のチェック数の個数
     */
    public void setSpedifiedState(int kind,int count){
        // Example: with five kind-0 items checked, checking a sixth gives a count of 6, so every
        // still-unchecked kind-0 box is disabled; unchecking one of the six re-enables them
        // through setReleaseEnableSpedifid.
        if( count >= 6 ){
            setSpecifiedCompo(false,false,kind,0);
        }
        else{
            // Below the cap the unchecked kind-0 boxes are enabled again, undoing an earlier lock.
            setSpecifiedCompo(false,true,kind,0);
        }
    }

    /**
     *  押された種別が同じかつ指定チェック状態の場合、そのチェックボタンを引数状態にするメソッド
     *  @param b 設定状態
     *  @param enabled 活性設定
     *  @param kind 種別
     *  @param select 対象とするチェック状態
     */
    public void setSpecifiedCompo(boolean b,boolean enabled,int kind,int select){
        for(int i=0;i<ItemKind.length;i++){
            if( ItemKind[i] == kind ){
               // Only items whose flag equals select are touched; callers pass 0, so boxes already
               // checked keep their selection and stay enabled.
               if( chkState[i] == select){
                    chkBoxes[i].setSelected(b);
                    chkBoxes[i].setEnabled(enabled);
                }
            }
        }
    }

    /**
     *  メインチェックボックスの状態受け取り
     *  @param index チェックボックスの配列添字
     */
    public void recvButtonAction( int index ){
        // Swing toggles the box before firing the event, so isSelected already gives the state the
        // user just chose.
        if( true == chkBoxes[index].isSelected() ){
            chkState[index] = 1;
            // Checking applies the exclusivity of the clicked item's kind.
            setButtonState( ItemKind[index] );
        }
        else{
            chkState[index] = 0;
            // In mode 3 unchecking restores nothing, so the boxes stay as setDataKind left them.
            if( iDataKind != 3 ){
                // With 0 as the kind, only unchecking a kind-0 box re-enables the kind-0 group,
                // lifting the six-item lock; boxes of kinds 1 to 3 wait until setReleaseEnableAll
                // finds nothing selected.
                setReleaseEnableSpedifid(index,0);
                setReleaseEnableAll();
            }
        }
    }

    /**
     *  押された種別の、すべてのボタンの配列添字を取得し活性制御の有無を確認するメソッド
     *  @param index チェックボックスの配列添字
     *  @param idx 種別
     */
    public void setReleaseEnableSpedifid( int index , int idx ){
        // Acts only when the unchecked box itself has the given kind; then every box of that kind
        // is enabled, whatever its selection.
        if( ItemKind[index] == idx ){
            for( int i=0; i<ItemKind.length; i++ ){
                if( ItemKind[i] == idx){
                    chkBoxes[i].setEnabled(true);
                }
            }
        }
    }
    /**
     *  チェックボタンがすべて未チェック状態の場合の排他設定解除メソッド
     */
    public void setReleaseEnableAll(){
        // Tests the boxes' selection rather than chkState, so a selected hidden item 23 still
        // blocks the release; when it does run, every box except 23 is enabled again.
        if( false == isAnySelected() ){
            for( int i=0;i<chkBoxes.length;i++ ){
                // 非表示の23番は活性化しない
                if( i != 23 ){
                    chkBoxes[i].setEnabled(true);
                }
            }
        }
    }

    /**
     *  チェック共通データのチェックボタン配列について、選択状態チェックを行うメソッド
     *  @return false:全未チェック、true:いずれか選択中
     */
    public boolean isAnySelected(){ //排他
        boolean select = false ;
        // Stops at the first selected box; the answer is false only when all 27 boxes are
        // unselected.
        for(int i=0;i<chkBoxes.length;i++){
            if( true == chkBoxes[i].isSelected()){
                select = true;
                break;
            }
        }
        return select;
    }

    // 機能種別をセットし、種別に応じてチェックボックスの排他設定を行う
    public void setDataKind( int kind ){
       // The previous mode is kept so that leaving mode 3 can undo what mode 3 set up.
       int buf = iDataKind;
       iDataKind = kind;
       boolean b = false;
       if( iDataKind == 0 )
       {
          // Box 23 is cleared first because isAnySelected counts it; left selected, it would stop
          // setReleaseEnableAll from enabling anything.
          if( buf == 3 )
          {                         // 以前の23番のﾁｪｯｸをはずし排他解除
              chkBoxes[23].setSelected(false);
              chkState[23] = 0;
              setReleaseEnableAll();
          }
          b = true;
       }
       else if(iDataKind == 3)
       {
          // Passing -1 clears, disables and zeroes every item whose ItemKind is not -1, and such
          // an item stays locked while the mode remains 3.
          setEnabledFalseType(-1);  // 全ﾁｪｯｸﾎﾞｯｸｽ排他設定
          b = true;
       }
       else
       {
          b = false;
          // Any mode other than 0 and 3 gets the same undo of mode 3; setting the same mode again,
          // other than 3, changes no box.
          if( buf == 3 )
          {                         // 以前の23番のﾁｪｯｸをはずし排他解除
              chkBoxes[23].setSelected(false);
              chkState[23] = 0;
              setReleaseEnableAll();
          }
       }
    }

    void jCheckBox24_actionPerformed(ActionEvent event) { //chkState[3]ﾙｰﾌﾟｵﾝﾗｲﾝ中に実行
        // jCheckBox24 reports item 3, the slot createCheckArray gives it, and the four handlers
        // below report items 17 to 20 in the same way.
        recvButtonAction(3);
    }
    void jCheckBox25_actionPerformed(ActionEvent event) { //chkState[17]
        recvButtonAction(17);
    }
    void jCheckBox26_actionPerformed(ActionEvent event) { //chkState[18]
        recvButtonAction(18);
    }
    void jCheckBox27_actionPerformed(ActionEvent event) { //chkState[19]
        recvButtonAction(19);
    }
    void jCheckBox28_actionPerformed(ActionEvent event) { //chkState[20]
        recvButtonAction(20);
    }
}
