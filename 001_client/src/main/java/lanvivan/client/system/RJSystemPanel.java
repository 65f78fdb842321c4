package lanvivan.client.system;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;

//#CM688364
//<en>RJSystemPanel class is used to display the positions of the Front End Director components.</en>
//<ja>RJSystemPanel クラスはフロントアダプタの部品構成を表示するためのクラスです。</ja>

public class RJSystemPanel extends RJcTabPanel
{
   //#CM688365
   //<en># Definition of class variables</en>
   //<ja># クラス変数の定義</ja>
   //#CM688366
   //<en>Number of CL displayed (fixed).</en>
   //<ja>表示しているＣＬ数(固定)。</ja>
   private static final int CL_MAX = 2;

   //#CM688367
   //<en> Number of PCB displayed in CL (fixed).</en>
   //<ja>ＣＬ中で表示しているＰＣＢの数(固定)。</ja>
   private static final int PCB_MAX_CL = 12;

   //#CM688368
   //<en> Number of ports displayed in PCB (fixed).</en>
   //<ja>ＰＣＢ中で表示しているポートの数(固定)。</ja>
   private static final int PORT_MAX_PCB = 8;

   //#CM688369
   //<en> Number of rows displayed in CL (fixed).</en>
   //<ja>ＣＬ中で表示している行数(固定)。</ja>
   private static final int ROW_MAX_CL = 2;
   //#CM688370
   //<en> Number of columns of LED"s name block displayed (fixed).</en>
   //<ja>表示しているＬＥＤの名前のブロックの列数(固定)。</ja>
   private static final int COLUMN_MAX_PCBLED = 2;
   //#CM688371
   //<en> Number of rows of LED"s name block displayed (fixed).</en>
   //<ja>表示しているＬＥＤの名前のブロックの行数(固定)。</ja>
   private static final int ROW_MAX_PCBLED = 4;
   //#CM688372
   //<en> Number of rows of PCB"s name displayed (fixed).</en>
   //<ja>表示しているＰＣＢの名前の行数(固定)。</ja>
   private static final int ROW_MAX_PCBNAME = 2;

   //#CM688373
   //<en> Height of title panel.</en>
   //<ja> タイトルパネルの高さ。</ja>
   private static final int    S_TITLE_HEIGHT = 28;
   //#CM688374
   //<en> Height of text component.</en>
   //<ja> テキストコンポーネントの高さ。</ja>
   private static final int    MIN_TEXT_HEIGHT = 24;
   //#CM688375
   //<en> Height of PCB name title panel.</en>
   //<ja> ＰＣＢ名称表示欄のパネルの高さ。</ja>
   private static final int GRID_TITLE_HEIGHT = 16;

   //#CM688376
   //<en> Horizontal gap of entire panel (if no particular definition is given).</en>
   //<ja> 全体のパネルの横方向の隙間(特に定義のない場合)。</ja>
   private static final int HGAP_CMN = 4;
   //#CM688377
   //<en> Horizontal gap of entire information panel.</en>
   //<ja> 全体の情報パネルの横方向の隙間。</ja>
   private static final int HGAP_PANEL = 8;
   //#CM688378
   //<en> Vertical gap of entire panel (if no particular definition is given).</en>
   //<ja> 全体のパネルの縦方向の隙間(特に定義のない場合)。</ja>
   private static final int VGAP_CMN = 4;
   //#CM688379
   //<en> Vertical gap of entire information panel.</en>
   //<ja> 全体のパネルの縦方向の隙間。</ja>
   private static final int VGAP_PANEL = 8;
   //#CM688380
   //<en> Left margin of entire panel.</en>
   //<ja> 全体のパネルの左端のマージン。</ja>
   private static final int LEFT_MARGIN = 4;
   //#CM688381
   //<en> Right margin of entire panel.</en>
   //<ja> 全体のパネルの右のマージン。</ja>
   private static final int RIGHT_MARGIN = 8;
   //#CM688382
   //<en> Width of main panel.</en>
   //<ja> メインパネルの幅。</ja>
   private static final int MAIN_PANEL_WIDTH = 796;
   //#CM688383
   //<en>Height of main panel.</en>
   //<ja>メインパネルの高さ。</ja>
   private static final int MAIN_PANEL_HEIGHT = 556;
   //#CM688384
   //<en> Port number "0".</en>
   //<ja> ポート番号「0」。</ja>
   private static final int PORT_NUMBER_0 = 0;
   //#CM688385
   //<en> Port number "3".</en>
   //<ja> ポート番号「3」。</ja>
   private static final int PORT_NUMBER_3 = 3;
   //#CM688386
   //<en> PCB number "0".</en>
   //<ja> ＰＣＢ番号「0」。</ja>
   private static final int PCB_NUMBER_0 = 0;
   //#CM688387
   //<en> PCB number "1".</en>
   //<ja> ＰＣＢ番号「1」。</ja>
   private static final int PCB_NUMBER_1 = 1;
   //#CM688388
   //<en> PCB number "2".</en>
   //<ja> ＰＣＢ番号「2」。</ja>
   private static final int PCB_NUMBER_2 = 2;
   //#CM688389
   //<en> PCB number "3".</en>
   //<ja> ＰＣＢ番号「3」。</ja>
   private static final int PCB_NUMBER_3 = 3;
   //#CM688390
   //<en> PCB number "4".</en>
   //<ja> ＰＣＢ番号「4」。</ja>
   private static final int PCB_NUMBER_4 = 4;
   //#CM688391
   //<en> PCB number "5".</en>
   //<ja> ＰＣＢ番号「5」。</ja>
   private static final int PCB_NUMBER_5 = 5;
   //#CM688392
   //<en> PCB number "6".</en>
   //<ja> ＰＣＢ番号「6」。</ja>
   private static final int PCB_NUMBER_6 = 6;
   //#CM688393
   //<en> PCB number "8".</en>
   //<ja> ＰＣＢ番号「8」。</ja>
   private static final int PCB_NUMBER_8 = 8;
   //#CM688394
   //<en> X coordinate of title panel"s icon.</en>
   //<ja> タイトルパネルのアイコンを貼付けるＸ座標。</ja>
   private static final int MAIN_TITLE_X = 0;
   //#CM688395
   //<en> Y coordinate of title panel"s icon.</en>
   //<ja> タイトルパネルのアイコンを貼付けるＹ座標。</ja>
   private static final int MAIN_TITLE_Y = 0;
   //#CM688396
   //<en> Width of title panel"s icon.</en>
   //<ja> タイトルパネルのアイコンの幅。</ja>
   private static final int MAIN_TITLE_BLOCK_WIDTH = 12;
   //#CM688397
   //<en> X coordinate of title panel"s label.</en>
   //<ja> タイトルパネルのラベルを貼付けるＸ座標。</ja>
   private static final int MAIN_TITLE_STRING_X = 20;
   //#CM688398
   //<en> Y coordinate of title panel"s label.</en>
   //<ja> タイトルパネルのラベルを貼付けるＹ座標。</ja>
   private static final int MAIN_TITLE_STRING_Y = 0;
   //#CM688399
   //<en> Height of title panel"s label.</en>
   //<ja> タイトルパネルのラベルの高さ。</ja>
   private static final int MAIN_TITLE_HEIGHT = 24;
   //#CM688400
   //<en> Horizontal width of CL displayed.</en>
   //<ja> 表示するＣＬの横方向の幅。</ja>
   private static final int CLNAME_WIDTH = 75;

   //#CM688401
   //<en> Horizontal width of LED displayed.</en>
   //<ja> 表示するＬＥＤの横方向の幅。</ja>
   private static final int LED_CELL_WIDTH  = 37;

   //#CM688402
   //<en> Vertical height of LED displayed.</en>
   //<ja> 表示するＬＥＤの縦方向の高さ。</ja>
   private static final int LED_CELL_HEIGHT = 18;

   //#CM688403
   //<en> Height of base panel.</en>
   //<ja> 基本パネルの高さ。</ja>
   private static final int DKC_PANEL_HEIGHT = 476;

   //#CM688404
   //<en> X coordinate of Wx1.</en>
   //<ja> Wx1のＸ座標。</ja>
   private static final int DKC_X = 4;
   //#CM688405
   //<en> Width of Wx1.</en>
   //<ja> Wx1の幅。</ja>
   private static final int DKC_WIDTH = 784;
   //#CM688406
   //<en> Y coordinate of title panel.</en>
   //<ja> タイトルパネルのＹ座標。</ja>
   private static final int DKC_Y = 32;

   //#CM688407
   //<en> Number of example LED.</en>
   //<ja> 判例のＬＥＤの個数。</ja>
   private static final int INFO_LINE = 3;

   //#CM688408
   //<en> X coordinate of Wx2.</en>
   //<ja> Wx2のＸ座標。</ja>
   private static final int INFO_PANEL_X = 4;
   //#CM688409
   //<en> Y coordinate of Wx2.</en>
   //<ja> Wx2のＹ座標。</ja>
   private static final int INFO_PANEL_Y = 512;
   //#CM688410
   //<en> Height of Wx2.</en>
   //<ja> Wx2の高さ。</ja>
   private static final int INFO_PANEL_HEIGHT = 54;
   //#CM688411
   //<en> Width of Wx2.</en>
   //<ja> Wx2の幅。</ja>
   private static final int INFO_PANEL_WIDTH = 784;

   //#CM688412
   //<en> Base height for calculating each component.</en>
   //<ja> 各コンポーネントを計算するための基本高さ。</ja>
   private static final int BASE_HEIGHT = 476;
   //#CM688413
   //<en> Message ID</en>
   //<ja> メッセージＩＤ</ja>
   private static final int FUNC_ID = 0x2012;
   //#CM688414
   //<en> Error message ID when no necessary GIF image can be loaded.</en>
   //<ja> 必要なＧＩＦ画像を読込めない。</ja>
   private static final int ERROR_LOAD = 0x1d10;

   //#CM688415
   //<en>Port unconnected</en>
   //<ja>ポート未接続</ja>
   private static final int PORT_UN_EQUIP = 0;

   //#CM688416
   //<en>Port down</en>
   //<ja>ポートダウン</ja>
   private static final int PORT_DOWN     = 1;

   //#CM688417
   //<en>Link up</en>
   //<ja>リンクアップ</ja>
   private static final int LED_LINK_UP   = 2;

   //#CM688418
   //<en>Link down</en>
   //<ja>リンクダウン</ja>
   private static final int LED_LINK_DOWN = 3;

   //#CM688419
   //<en>FC model</en>
   //<ja>ＦＣモデル</ja>
   private static final int FC_MODEL    = 3;

   //#CM688420
   //<en>High-Middle-End model</en>
   //<ja>ＨＭＥモデル</ja>
   private static final int HM_MODEL    = 4;

   //#CM688421
   //<en>CHALayoutCHANumber_FC</en>
   //<ja>CHALayoutCHANumber_FC</ja>
   static private short[] CHALayoutCHANumber_FC ={1,3,5,9,11,13,2,4,6,10,12,14};

   //#CM688422
   //<en>CHALayoutCHANumber_HM</en>
   //<ja>CHALayoutCHANumber_HM</ja>
   static private short[] CHALayoutCHANumber_HM ={1,3,5,0,0,0 ,2,4,6, 0, 0, 0};

   //#CM688423
   //<en>CHA Layout CHA number array</en>
   //<ja>ＣＨＡレイアウトＣＨＡ番号追加</ja>
   short[] m_CHALayoutCHANumber  = CHALayoutCHANumber_FC;

   //#CM688424
   //<en> Panel displaying configuration of the entire Disk Control Box.</en>
   //<ja> ディスクコントロールボックス全体のコンフィグを表示する為のパネル。</ja>
   JPanel SystemPanel  = new JPanel();
   //#CM688425
   //<en> Panel displaying names of ports and PCBs of the Disk Control Box.</en>
   //<ja> ディスクコントロールボックスのポート及びＰＣＢの名称を表示する為のパネル。</ja>
   JPanel DKCLabelPanel = new JPanel();
   //#CM688426
   //<en> Title panel displaying main title of panel.</en>
   //<ja> 主題のタイトルを表示するタイトルパネル。</ja>
   JPanel Title_Panel  = new JPanel();
   //#CM688427
   //<en> Label displaying the title of the title panel.</en>
   //<ja> タイトルパネルのタイトルを表示するラベル。</ja>
   JLabel Title_String = new JLabel();
   //#CM688428
   //<en> Title panel Icon.</en>
   //<ja> タイトルパネルアイコン。</ja>
   JPanel Title_Block  = new JPanel();
   //#CM688429
   //<en> Panel describing Wx2.</en>
   //<ja> Wx2の説明を行うためのパネル。</ja>
   JPanel InfoPanel    = new JPanel();
   //#CM688430
   //<en> Base panel for displaying disk information.</en>
   //<ja> ディスク情報を表示する基本パネル。</ja>
   JPanel DKCBasePanel  = new JPanel();

   //#CM688431
   //<en> PCB Label Jtextarea [CL][PCB] array.</en>
   //<ja> ＰＣＢラベルJtextarea[CL][PCB]。</ja>
   JTextArea[][]    PCB_NameLabel    = new JTextArea[CL_MAX][PCB_MAX_CL];

   //#CM688432
   //<en> PCB Label String [CL][PCB].</en>
   //<ja> ＰＣＢラベルStr[CL][PCB]。</ja>
   String[][]    PCB_NameString    = new String[CL_MAX][PCB_MAX_CL];

   //#CM688433
   //<en> [CL][PCB][port]</en>
   //<ja> ＬＥＤ名称Label[CL][PCB][port]。</ja>
   JLabel[][][]  PortNameLabel  = new JLabel[CL_MAX][PCB_MAX_CL][PORT_MAX_PCB];
   //#CM688434
   //<en> [CL][PCB][port]</en>
   //<ja> ＬＥＤパネルOn[CL][PCB][port]。</ja>
   JPanel[][][]  LEDPanel       = new JPanel[CL_MAX][PCB_MAX_CL][PORT_MAX_PCB];
   //#CM688435
   //<en> [CL][PCB][port]</en>
   //<ja> ＬＥＤLabelOn[CL][PCB][port]。</ja>
   JLabel[][][]  LEDOnLabel     = new JLabel[CL_MAX][PCB_MAX_CL][PORT_MAX_PCB];

   //#CM688436
   //<en> Icon for displaying setup information display.</en>
   //<ja> セットアップ情報表示用のアイコン。</ja>
   Icon LEDIcon;
   //#CM688437
   //<en> Empty margin border.</en>
   //<ja> マージンボーダー。</ja>
   Border Margin4x4Border;

   //#CM688438
   //<en> Instance for obtaining System setup screen guidance.</en>
   //<ja> System設定画面ガイダンスを取得するインスタンス。</ja>
   RJSystemGuidance   m_guid;

   //#CM688439
   //<en> Data change class for updating configuration data of the whole Disk Control Box.</en>
   //<ja> ディスクコントロールボックス全体のコンフィグデータを最新にする為のデータ変換クラス。</ja>
   RJDataChange DataChangeClass;

   //#CM688440
   //<en> Array for storing the LED status of all ports.</en>
   //<ja> 全ポートのＬＥＤ状態を記録する為の配列。</ja>
   DKCgetAllPortLEDStatus[] DKC_LED_Info;

   //#CM688441
   //<en> Constructor</en>
   //<ja> コンストラクター</ja>
   public RJSystemPanel()
   {
      try
      {
         jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   //#CM688442
   //<en> Method to perform component initialization</en>
   //<ja> コンポーネントの初期化を実行するメソッド</ja>
   private void jbInit() throws Exception
   {
      //#CM688443
      //<en> Obtain System setup screen guidance.</en>
      //<ja> System設定画面ガイダンス取得。</ja>
      m_guid = new RJSystemGuidance();
      m_guid.getGuidance(getDataCtl());
      //#CM688444
      //<en> Set border.</en>
      //<ja> マージンボーダーの作成。</ja>
      Margin4x4Border = BorderFactory.createEmptyBorder(VGAP_CMN, HGAP_CMN, VGAP_CMN, HGAP_CMN);

      //#CM688445
      //<en> Layout Manager</en>
      //<ja> メインのレイアウトにボーダーレイアウト設定。</ja>
      setLayout(new BorderLayout());
      setBackground(m_guid.BASEPANEL.getColor());
      //#CM688446
      //<en> Set the contents.</en>
      //<ja> 本体部分。</ja>
      SystemPanel.setBackground(m_guid.BASEPANEL.getColor());
      //#CM688447
      //<en> In main panel, border layout is used to display title at the top and the base panel at the bottom.</en>
      //<ja> メインのパネル上段にはタイトルのパネル下段には基本となるパネル。</ja>
      SystemPanel.setLayout(new BorderLayout());
      // The 796x556 main size less the common gap gives a minimum of 792x552.
      SystemPanel.setMinimumSize(new Dimension(MAIN_PANEL_WIDTH - HGAP_CMN, MAIN_PANEL_HEIGHT - VGAP_CMN));

      //#CM688448
      //<en> Sub-panel for displaying title.</en>
      //<ja> タイトルを表示する為の、サブパネル。</ja>
      Title_Panel.setLayout(null);
      // The title band is 28 + 4 = 32 high, which matches DKC_Y for the base panel below it.
      Title_Panel.setMinimumSize(new Dimension(MAIN_PANEL_WIDTH - HGAP_CMN, S_TITLE_HEIGHT + VGAP_CMN));
      Title_Panel.setPreferredSize(new Dimension(MAIN_PANEL_WIDTH - HGAP_CMN, S_TITLE_HEIGHT + VGAP_CMN));
      Title_Panel.setOpaque(false);
      //#CM688449
      //<en> Block on the title panel.</en>
      //<ja> タイトルパネル上のブロック。</ja>
      Title_Block.setBounds(new Rectangle(MAIN_TITLE_X, MAIN_TITLE_Y, MAIN_TITLE_BLOCK_WIDTH, MIN_TEXT_HEIGHT));
      Title_Block.setLayout(null);
      Title_Block.setBackground(m_guid.TITLEMARK.getColor());
      //#CM688450
      //<en> Label displayed on the title panel.</en>
      //<ja> タイトルパネル上の文字表示ラベル。</ja>
      Title_String.setText(m_guid.TITLELABEL.getGuidance());
      Title_String.setForeground(m_guid.TITLELABEL.getColor());
      Title_String.setFont(RJComFont.ppTitleFont);
      //#CM688451
      //<en>Set the title panel.</en>
      //<ja>タイトルパネルのレイアウトの設定。</ja>
      Title_String.setBounds(new Rectangle(MAIN_TITLE_STRING_X, MAIN_TITLE_STRING_Y, MAIN_PANEL_WIDTH - HGAP_CMN - MAIN_TITLE_STRING_X, MAIN_TITLE_HEIGHT));
      Title_Panel.add(Title_Block);
      Title_Panel.add(Title_String);
      //#CM688452
      //<en>Display the SMI panel.</en>
      //<ja>SMIパネルの表示。</ja>
      initDKCInfo();

      //#CM688453
      //<en> Error processing</en>
      //<ja> エラー処理</ja>
      Object[] options = new Object[1];
      options[0] = m_guid.OK_OPTION.getGuidance();

      //#CM688454
      //<en> LED icon.</en>
      //<ja> ＬＥＤアイコン。</ja>
      LEDIcon = RJCom.createImgIcon("port_led.gif");

      // createImgIcon is taken to return an ImageIcon here, since the cast would otherwise fail.
      // If the GIF does not load completely, the user is told and construction stops, so a panel
      // is never built with a missing LED icon.
      if(((ImageIcon)LEDIcon).getImageLoadStatus() != MediaTracker.COMPLETE)
      {
         putLog("[System]", "", "showPanel() unable to load GIF file", 0);
         RJComDialog.show(this, getMsg(FUNC_ID,ERROR_LOAD),
         0 , options, options[0]);
         // The constructor catches this exception and only prints it, so the panel object still
         // exists but the title, SMI and info panels are never added.
         throw new Exception();
      }

      //#CM688455
      //<en>Display message.</en>
      //<ja>補足説明パネルの表示。</ja>
      initInfo();

      //#CM688456
      //<en>Add panel.</en>
      //<ja>パネルを追加する。</ja>
      add(SystemPanel,  null);
      SystemPanel.add(Title_Panel,  BorderLayout.NORTH);
      SystemPanel.add(DKCBasePanel, BorderLayout.CENTER);
      //#CM688457
      //<en>Add a guidance at the bottom of the main panel.</en>
      //<ja>メインパネルの下部の補足説明を追加する。</ja>
      SystemPanel.add(InfoPanel,    BorderLayout.SOUTH);
   }
   //#CM688458
   //<en>Displays the SMI panel.</en>
   //<ja>SMIパネルの表示。</ja>
   private void initDKCInfo()
   {
      //#CM688459
      //<en> Panel on the same level as TagPanel.</en>
      //<ja> タイトルパネルと同じ階層のパネル群。</ja>
      JPanel[]   CLGridPanel    = new JPanel[CL_MAX];
      JPanel[][] PCBBasePanel = new JPanel[CL_MAX][PCB_MAX_CL];
      JPanel[][] PCBGridPanel  = new JPanel[CL_MAX][PCB_MAX_CL];
      JPanel[]   CLNamePanel      = new JPanel[CL_MAX];

      //#CM688461
      //<en> Panels, one per CL row.</en>
      //<ja> 列Iの単位とするパネル群。</ja>
      JPanel[] PCBOnPanel = new JPanel[CL_MAX];

      //#CM688462
      //<en> To display CL name on the left side.</en>
      //<ja> ＣＬ名称を表示する為の、左列。</ja>
      JLabel[]      CLLabel        = new JLabel[CL_MAX];

      //#CM688463
      //<en> Gridlayout for displaying PCB name.</en>
      //<ja> ＰＣＢ名称を表示する為のグリッドレイアウト。</ja>
      GridLayout PCBNameGridLayout = null;

      //#CM688464
      //<en> Gridlayout to display LEDs in 4rows x 2columns format.</en>
      //<ja> ＬＥＤを４行2列表示する為のグリッドレイアウト。</ja>
      GridLayout LEDLayout;

      //#CM688465
      //<en> Border Layout to display PCB name block in 2 rows.</en>
      //<ja> ＰＣＢ名ブロックを２行に表示する為のボーダーレイアウト。</ja>
      BorderLayout BL = null;
      //#CM688467
      //<en>Display CL (A or B).</en>
      //<ja>ＣＬ(A or B)の表示。</ja>
      String[] CLName = {m_guid.CL1NAMELABEL.getGuidance(),m_guid.CL2NAMELABEL.getGuidance()};

      //#CM688468
      //<en>Create a panel for displaying one cluster board.</en>
      //<ja>ＣＬ１つを表示するパネルを作成する。</ja>
      DKCBasePanel.setPreferredSize(new Dimension(DKC_WIDTH, DKC_PANEL_HEIGHT));
      GridLayout dkcBasePanelGridLayout = new GridLayout();
      DKCBasePanel.setLayout(dkcBasePanelGridLayout);
      dkcBasePanelGridLayout.setColumns(1);
      // The two clusters stack as two equal rows in one column, with a 4-pixel gap between them.
      dkcBasePanelGridLayout.setRows(ROW_MAX_CL);
      dkcBasePanelGridLayout.setVgap(VGAP_CMN);

      //#CM688469
      //<en> The following is to display two clusters: ClusterA and ClusterB.</en>
      //<ja> ここからＣＬｸﾞﾙｰﾌﾟ:ＣＬ１、ＣＬ２の数だけ処理する。</ja>
      for ( int i = 0; i < CL_MAX; i++ ) {
          //#CM688470
          //<en>Display the CL name on the left (A or B).</en>
          //<ja>ＣＬ(AかB)の名称を左側に表示。</ja>
          CLLabel[i] = new JLabel();
          CLLabel[i].setText(CLName[i]);
          CLLabel[i].setFont(RJComFont.labelFont);

          //#CM688471
          //<en> Set the border of the label.</en>
          //<ja> ラベルの背景枠追加。</ja>
          CLNamePanel[i] = new JPanel();
          CLNamePanel[i].setOpaque(false);
          CLNamePanel[i].setLayout(new BorderLayout());
          CLNamePanel[i].setPreferredSize(new Dimension(CLNAME_WIDTH, MIN_TEXT_HEIGHT));
          Border CLNLBorder = BorderFactory.createEmptyBorder(2,HGAP_CMN,2,HGAP_CMN);
          CLNamePanel[i].setBorder(CLNLBorder);
          CLNamePanel[i].add(CLLabel[i], BorderLayout.CENTER);

      //#CM688472
      //<en>Display the PCBs of one CL in 2 rows and 6 columns.</en>
      //<ja>ＰＣＢを2行6列形式で表示する為のパネルとその設定。</ja>
          PCBOnPanel[i] = new JPanel();
          PCBNameGridLayout = new GridLayout();
          // Each cluster shows its 12 PCB positions as a 2 x 6 grid, filled row by row, so
          // positions 0-5 form the top row.
          PCBNameGridLayout.setColumns(PCB_NUMBER_6);
          PCBNameGridLayout.setRows(ROW_MAX_PCBNAME);
          BL = new BorderLayout();
          PCBOnPanel[i].setLayout(BL);
          PCBOnPanel[i].setBackground(m_guid.DKCINFOPANEL.getColor());

      //#CM688473
      //<en>Panel for displaying PCB name positioned above CL.</en>
      //<ja>各ＣＬ毎に付属のＰＣＢ名称を表示するパネルとその設定。</ja>
          CLGridPanel[i] = new JPanel();
          Border CLBoarder = BorderFactory.createEmptyBorder(HGAP_CMN,HGAP_CMN,HGAP_CMN,HGAP_CMN);
          CLGridPanel[i].setBorder(CLBoarder);
          CLGridPanel[i].setLayout(PCBNameGridLayout);

          CLGridPanel[i].setOpaque(false);
          //#CM688474
          //<en>Panel for displaying CL name positioned on the left side.</en>
          //<ja>ＣＬ名称を表示する左列の表示パネル。</ja>
          PCBOnPanel[i].add(CLNamePanel[i], BorderLayout.WEST);
          //#CM688475
          //<en>Panel for displaying PCBs positioned on the right.</en>
          //<ja>ＰＣＢを表示する右列の表示パネル。</ja>
          PCBOnPanel[i].add(CLGridPanel[i], BorderLayout.CENTER);
          //#CM688476
          //<en>Set for each cluster.</en>
          //<ja>ＰＣＢ毎のパネル。</ja>
          DKCBasePanel.add(PCBOnPanel[i], null);
          //#CM688477
          //<en>Display 12 per panel in 2 rows/6columns format.</en>
          //<ja>パネル12個を2行6列形式で表示する為のパネルとその設定。</ja>
          for (int j = 0; j < PCB_MAX_CL; j++) {
          //#CM688478
          //<en>The PCB name will be added to the panel before this panel.</en>
          //<ja>パネルにＰＣＢの名称を入る。</ja>
              PCBBasePanel[i][j] = new JPanel();
              PCB_NameLabel[i][j] = new JTextArea();
              //#CM688479
              //<en>This panel is for displaying LEDs.</en>
              //<ja>ＬＥＤを表示。</ja>
              PCBGridPanel[i][j] = new JPanel();
              // Each PCB cell is 74 wide, about two 37-wide LED cells side by side. Its 64 height
              // is the LED grid under the name area.
              PCBGridPanel[i][j].setPreferredSize(new Dimension(74, 64));
              //#CM688480
              //<en>Display PCB name at the top and LED 4 rows and 2 columns at the bottom.</en>
              //<ja>ＰＣＢ名称を上にＬＥＤを４行２列表示する為の領域設定。</ja>
              BorderLayout PCBBaseBorderLayout = new BorderLayout();
              PCBBasePanel[i][j].setLayout(PCBBaseBorderLayout);
              //#CM688481
              //<en>Border settings.</en>
              //<ja>ＣＬ書式。</ja>
              PCB_NameLabel[i][j].setBorder(BorderFactory.createRaisedBevelBorder());
              PCB_NameLabel[i][j].setFont(RJComFont.BOLD_FONT);
              PCB_NameLabel[i][j].setPreferredSize(new Dimension(74, 16));
              PCB_NameLabel[i][j].setOpaque(true);
              PCB_NameLabel[i][j].setEditable(false);
              PCB_NameLabel[i][j].setLineWrap(true);
              PCB_NameLabel[i][j].setWrapStyleWord(true);
              // The name area wraps at word breaks over two rows, so a long PCB name shows on two
              // lines instead of being cut off.
              PCB_NameLabel[i][j].setRows(2);
              PCB_NameLabel[i][j].setBackground((Color)UIManager.get("Label.Background"));
              //#CM688482
              //<en>LED presence or absence display matrix.</en>
              //<ja>ＬＥＤ表示状態を表す設定。</ja>
              LEDLayout = new GridLayout();
              LEDLayout.setColumns(COLUMN_MAX_PCBLED);
              LEDLayout.setRows(ROW_MAX_PCBLED);
              // The eight port cells fill a 4 x 2 grid row by row, so port k sits at row k/2,
              // column k%2.
              PCBGridPanel[i][j].setLayout(LEDLayout);

              CLGridPanel[i].add(PCBBasePanel[i][j], null);
              PCBBasePanel[i][j].add(PCBGridPanel[i][j], BorderLayout.CENTER);
              PCBBasePanel[i][j].add(PCB_NameLabel[i][j], BorderLayout.NORTH);
              //#CM688489
              //<en>Add LED.</en>
              //<ja>ＬＥＤの追加。</ja>
              for (int k = 0; k < PORT_MAX_PCB; k++) {
                  LEDPanel[i][j][k] = new JPanel();
                  // With a null layout, the name label and LED icon label are placed only by their
                  // bounds. The icon label is inset 1 pixel on each side so the black border stays
                  // visible.
                  LEDPanel[i][j][k].setLayout(null);
                  LEDPanel[i][j][k].setBorder(BorderFactory.createLineBorder(Color.black));
                  LEDPanel[i][j][k].setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
                  PCBGridPanel[i][j].add(LEDPanel[i][j][k], null);
                  PortNameLabel[i][j][k] = new JLabel();
                  PortNameLabel[i][j][k].setFont(RJComFont.BOLD_FONT);


                  PortNameLabel[i][j][k].setHorizontalAlignment(SwingConstants.CENTER);
                  PortNameLabel[i][j][k].setHorizontalTextPosition(SwingConstants.CENTER);
                  PortNameLabel[i][j][k].setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
                  PortNameLabel[i][j][k].setText("");
                  // Port names start disabled (greyed) until a status read enables them.
                  PortNameLabel[i][j][k].setEnabled(false);
                  LEDPanel[i][j][k].add(PortNameLabel[i][j][k], null);

                  // The icon label is created here but attached to its LED panel only when a port
                  // is link-up.
                  LEDOnLabel[i][j][k] = new JLabel();
                  //#CM688499
                  //<en>Center LED.</en>
                  //<ja>アイコンの位置をＬＥＤの中心に。</ja>
                  LEDOnLabel[i][j][k].setHorizontalAlignment(SwingConstants.CENTER);
                  LEDOnLabel[i][j][k].setHorizontalTextPosition(SwingConstants.CENTER);
                  LEDOnLabel[i][j][k].setIconTextGap(PORT_NUMBER_0);
                  LEDOnLabel[i][j][k].setBounds(new Rectangle(1, 1, LED_CELL_WIDTH -2, LED_CELL_HEIGHT -2));
              }
          }
       }
    }

   //#CM688500
   //<en>Complementary explanation of main panel.</en>
   //<ja>メインパネルの補足説明。</ja>
   private void initInfo()
   {
      //#CM688501
      //<en>Build a panel for explaining the SVP/FC status as a guidance.</en>
      //<ja>情報パネルの構築。</ja>
      InfoPanel.setMinimumSize(new Dimension(INFO_PANEL_WIDTH, INFO_PANEL_HEIGHT));
      InfoPanel.setPreferredSize(new Dimension(INFO_PANEL_WIDTH, INFO_PANEL_HEIGHT));
      InfoPanel.setOpaque(false);
      FlowLayout INFOLayout = new FlowLayout(FlowLayout.CENTER);

      InfoPanel.setLayout(INFOLayout);
      //#CM688502
      //<en>Icon for displaying LED in guidance.</en>
      //<ja>補足説明ＬＥＤアイコンの表示。</ja>
      JLabel LEDStChgIconLabel = new JLabel();
      LEDStChgIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
      LEDStChgIconLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      LEDStChgIconLabel.setIconTextGap(PORT_NUMBER_0);
      LEDStChgIconLabel.setBounds(new Rectangle(1, 1, LED_CELL_WIDTH -2, LED_CELL_HEIGHT -2));
      LEDStChgIconLabel.setIcon(LEDIcon);
      //#CM688503
      //<en>Comparison exemple area for displaying FOP (Flash On LED Port) status.</en>
      //<ja>フラッシュ点灯ＬＥＤ(ＦＯＰ)の状態を表示する為の判例領域。</ja>
      JPanel LinkUpPanel = new JPanel();
      JPanel ReadyPanel = new JPanel();
      JPanel NAPanel = new JPanel();
      LinkUpPanel.setOpaque(false);
      LinkUpPanel.setLayout(new BorderLayout());
      ReadyPanel.setOpaque(false);
      ReadyPanel.setLayout(new BorderLayout());
      NAPanel.setOpaque(false);
      NAPanel.setLayout(new BorderLayout());

      JPanel LinkUpPortNumberPanel = new JPanel();
      LinkUpPortNumberPanel.setPreferredSize(new Dimension(LED_CELL_WIDTH, LED_CELL_HEIGHT -2));
      //#CM688504
      //<en>Contents of guidance for FOP state (example of "Link Up LED").</en>
      //<ja>フラッシュ点灯ＬＥＤ(ＦＯＰ)の状態(例「リンクアップＬＥＤ」の内容)。</ja>
      LinkUpPortNumberPanel.setLayout(null);
      LinkUpPortNumberPanel.setBorder(BorderFactory.createLineBorder(Color.black));
      LinkUpPortNumberPanel.setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
      JLabel LinkUpPortNameLabel = new JLabel();
      LinkUpPortNameLabel.setFont(RJComFont.BOLD_FONT);
      LinkUpPortNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
      LinkUpPortNameLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      LinkUpPortNameLabel.setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
      // All three legend cells show the short name of port 0 as a sample; only the enabled state
      // and the icon differ between them.
      LinkUpPortNameLabel.setText(RJComCHA.toPortNameShort((short)PORT_UN_EQUIP));
      LinkUpPortNameLabel.setEnabled(true);
      LinkUpPortNumberPanel.add(LinkUpPortNameLabel);
      // Only the link-up sample gets the LED icon, which mirrors how setDKCInfo draws a link-up
      // port.
      LinkUpPortNumberPanel.add(LEDStChgIconLabel, null);

      //#CM688505
      //<en>Contents of guidance for FOP state (example of "Ready LED").</en>
      //<ja>フラッシュ点灯ＬＥＤ(ＦＯＰ)の状態(例「レディＬＥＤ」の内容)。</ja>
      JPanel ReadyPortNumberPanel = new JPanel();
      ReadyPortNumberPanel.setPreferredSize(new Dimension(LED_CELL_WIDTH, LED_CELL_HEIGHT -2));
      ReadyPortNumberPanel.setLayout(null);
      ReadyPortNumberPanel.setBorder(BorderFactory.createLineBorder(Color.black));
      ReadyPortNumberPanel.setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
      JLabel ReadyPortNameLabel = new JLabel();
      ReadyPortNameLabel.setFont(RJComFont.BOLD_FONT);
      ReadyPortNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
      ReadyPortNameLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      ReadyPortNameLabel.setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
      ReadyPortNameLabel.setText(RJComCHA.toPortNameShort((short)PORT_UN_EQUIP));
      ReadyPortNameLabel.setEnabled(true);
      ReadyPortNumberPanel.add(ReadyPortNameLabel);

      //#CM688506
      //<en>Contents of guidance for FOP state (example of "N/A LED").</en>
      //<ja>フラッシュ点灯ＬＥＤ(ＦＯＰ)の状態(例「Ｎ／ＡＬＥＤ」の内容)。</ja>
      JPanel NAPortNumberPanel = new JPanel();
      NAPortNumberPanel.setPreferredSize(new Dimension(LED_CELL_WIDTH, LED_CELL_HEIGHT -2));
      NAPortNumberPanel.setLayout(null);
      NAPortNumberPanel.setBorder(BorderFactory.createLineBorder(Color.black));
      NAPortNumberPanel.setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
      JLabel NAPortNameLabel = new JLabel();
      NAPortNameLabel.setFont(RJComFont.BOLD_FONT);
      NAPortNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
      NAPortNameLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      NAPortNameLabel.setBounds(new Rectangle(PORT_NUMBER_0, PORT_NUMBER_0, LED_CELL_WIDTH, LED_CELL_HEIGHT));
      NAPortNameLabel.setText(RJComCHA.toPortNameShort((short)PORT_UN_EQUIP));
      // The N/A sample is disabled, matching how unconnected, port-down and unknown ports are
      // drawn.
      NAPortNameLabel.setEnabled(false);
      NAPortNumberPanel.add(NAPortNameLabel);

      //#CM688507
      //<en>Contents of guidance for FOP states.</en>
      //<ja>フラッシュ点灯ＬＥＤ(ＦＯＰ)の状態の内容テキスト部分。</ja>
      JLabel LinkUpGuidanceLabel = new JLabel();
      LinkUpGuidanceLabel.setText(m_guid.LINKUPLABEL.getGuidance());
      LinkUpGuidanceLabel.setFont(RJComFont.itemFont);
      JLabel ReadyGuidanceLabel = new JLabel();
      ReadyGuidanceLabel.setText(m_guid.READYLABEL.getGuidance());
      ReadyGuidanceLabel.setFont(RJComFont.itemFont);
      JLabel NAGuidanceLabel = new JLabel();
      NAGuidanceLabel.setText(m_guid.NALABEL.getGuidance());
      NAGuidanceLabel.setFont(RJComFont.itemFont);

      //#CM688508
      //<en>Place each object on the LED guidance.</en>
      //<ja>ＬＥＤ補足の各オブジェクトの配置。</ja>
      LinkUpPanel.add(LinkUpPortNumberPanel, BorderLayout.WEST);
      LinkUpPanel.add(LinkUpGuidanceLabel, BorderLayout.CENTER);
      InfoPanel.add(LinkUpPanel);
      ReadyPanel.add(ReadyPortNumberPanel, BorderLayout.WEST);
      ReadyPanel.add(ReadyGuidanceLabel, BorderLayout.CENTER);
      InfoPanel.add(ReadyPanel);
      NAPanel.add(NAPortNumberPanel, BorderLayout.WEST);
      NAPanel.add(NAGuidanceLabel, BorderLayout.CENTER);
      InfoPanel.add(NAPanel);
   }

   //#CM688510
   //<en>Initialize panel status.</en>
   //<ja>パネルの状態を初期化する。</ja>
   public boolean showPanel(boolean status)
   {
        //#CM688511
        //<en> Get ready to call logger.</en>
        //<ja> 呼び出し準備。</ja>
      putLog("[System]", "", "showPanel() started", 0);

      //#CM688512
      //<en> Complete register information.</en>
      //<ja> 呼び出し準備完了。</ja>
      if (! getSystemCurrent(m_DataControl))
      {
         //#CM688513
         //<en> Start log.</en>
         //<ja> ログ出力開始。</ja>
         putLog("[System]", "", "getSystemCurrent() failed.", 0);
         // Elements 0 and 1 of the end status are passed to getMsg as the message lookup pair, so
         // both must be present after a failed read.
         ArrayList endStatus = getDataCtl().getEndStatus();
         RJDataMsg msg = getMsg(((Integer)endStatus.get(0)).intValue(), ((Integer)endStatus.get(1)).intValue());
         //#CM688514
         //<en> Error processing</en>
         //<ja> エラー処理。</ja>
         Object[] options = new Object[1];
         options[0] = m_guid.OK_OPTION.getGuidance();
         RJComDialog.show(this, msg,
                          0 , options, options[0]);

         //#CM688515
         //<en> processing by error level</en>
         //<ja> エラーレベルによる処理。</ja>
         int errLv = msg.getErrorLevel();
         // Error levels 1-3 end the session through endRequest; any other level only greys out the
         // panel. Either way the method returns false.
         if( errLv == 1 || errLv == 2 ||
             errLv == 3 )
         {
             //#CM688516
             //<en> processing by unexpected error</en>
             //<ja> 想定外のエラーとして終了。</ja>
             endRequest(errLv);
         }
         else
         {
             //#CM688517
             //<en> display disable Panel</en>
             //<ja> 操作無効化表示。</ja>
             grayOutPanel();
         }
         return false;
      }

      try
      {
          //#CM688518
          //<en> Display menu.</en>
          //<ja> メニューの表示。</ja>
          setDKCInfo();
      }
      catch (Exception dcfe)
      {
          dcfe.printStackTrace();
         //#CM688519
         //<en> display disable Panel</en>
         //<ja> 操作無効化表示。</ja>
         grayOutPanel();
         endRequest(2);
         return false;
      }
      //#CM688520
      //<en> End of log output</en>
      //<ja>　ログ出力完了。</ja>
      putLog("[System]", "", "showPanel() finished", 0);
      return true;
   }

   //#CM688521
   //<en> Obtain the port name, LED information and PCB name from the Disk Control Box.</en>
   //<ja> ＤＫＣより現在のポート、ＬＥＤ情報、ＰＣＢ名称を取得する。</ja>
   private boolean getSystemCurrent(RJDataControl DC)
   {
     boolean Result = true;

     // The steps run in order and stop at the first failure. getBaseInf must come first because it
     // picks the layout table that getPCBName reads.
     if(Result) Result = getBaseInf(DC);
     if(Result) Result = getPCBName(DC);

     //#CM688522
     //<en> Obtain ports, LED information.</en>
     //<ja> ポートとＬＥＤ情報の取得。</ja>
     if(Result)
     {
       try
       {
          // The wait cursor is restored in finally, so a failed status request cannot leave it
          // stuck.
          waitCursor();

          waitCtl();
          DC.getAllPortLEDStatus();

          DC.waitDC();
       }
       finally
       {
          defCursor();
       }
       ArrayList al = DC.getEndStatus();
       // Element 0 of the end status is the result code, and 0 means success. On any other value
       // DKC_LED_Info keeps its old contents and the caller reports the error.
       if (((Integer) al.get(0)).intValue() == 0)
       {
         //#CM688523
         //<en> data acquired normally</en>
         //<ja> 正常にデータが取得できた場合。</ja>
         DKC_LED_Info = DC.getAllPortLEDStatusData();

       }
       else
       {
         Result = false;
       }
     }

     return Result;
   }

   //#CM688524
   //<en> Get PCB name.</en>
   //<ja> ＰＣＢ名称を取得する。</ja>
   private boolean getPCBName(RJDataControl DC)
   {
       String NameStr = "";
       Robj_interface_RJiCHAInfoDetail[] CHAInfoDetail = null;
       try
       {
          waitCursor();
          //#CM688525
          //<en> Obtain CHA detail information.</en>
          //<ja> ＣＨＡの詳細情報の取得。</ja>

       CHAInfoDetail = DC.getPortPart().getCHAInfoDetail();
          defCursor();
       }
       catch(Exception e)
       {
          defCursor();
          e.printStackTrace();
          return false;
       }

       for(int i=0; i<CL_MAX; i++)
       {
           for(int j=0; j<PCB_MAX_CL; j++)
           {
       //#CM688526
       //<en> get PCB name</en>
       //<ja> ＰＣＢの名称を取得。</ja>
       short    SCHA_No = m_CHALayoutCHANumber[j];
               // When CHA details could not be read (null) or the slot is empty, the PCB name and
               // all port names are cleared, so nothing stale is left from an earlier read.
               if( CHAInfoDetail != null && SCHA_No > 0 )
               {
                   // The cluster is passed one-based (i + 1), matching getSCHAClusterNumber as
                   // compared in getSpecificPcbName.
                   PCB_NameString[i][j]    = getSpecificPcbName(i + 1, SCHA_No, CHAInfoDetail);
           //#CM688527
           //<en> Obtain physical port number.</en>
           //<ja> 物理ポート番号の取得。</ja>

                   for( int k=0; k <PORT_MAX_PCB; k++ )
                   {
                       String Port = "";
                       if (DC.isHM())
                       {
                           // In HM mode only ports 0-3 of slots 0-2 and 6-8 get a name; the rest
                           // stay "", matching what setDKCInfo greys out.
                           if((j >= 0 && j <= 2 && k >= 0 && k <= 3) ||
                              (j >= 6 && j <= 8 && k >= 0 && k <= 3))
                           {
                               Port = RJComCHA.toPortNameShort(RJComCHA.getCHAPortToPort((short)(i + 1), SCHA_No, (short)k));
                           }
                       }
                       else
                       {
                           Port = RJComCHA.toPortNameShort(RJComCHA.getCHAPortToPort((short)(i + 1), SCHA_No, (short)k));
                       }
                       PortNameLabel[i][j][k].setText(Port);
                   }
               }
               else
               {
                   PCB_NameString[i][j]    = "";
                   for( int k=0; k <PORT_MAX_PCB; k++ )
                   {
                       PortNameLabel[i][j][k].setText("");
                   }
               }
           }
       }
       return true;
   }

   //#CM688528
   //<en> Get the PCB name of the specified CHA.</en>
   //<ja> 指定ＣＨＡのＰＣＢ名称を戻す。</ja>
   private String getSpecificPcbName(int Cluster,int Mater,Robj_interface_RJiCHAInfoDetail[] PcbPart)
   {
       // The first entry whose cluster and CHA number both match wins. If nothing matches, the
       // slot name is "".
       for( int i=0; i < PcbPart.length; i++ )
       {
           if( PcbPart[i].getSCHAClusterNumber() == Cluster
                 &&
               PcbPart[i].getSCHANumber() == Mater)
           {
               // The package type is narrowed to a byte before lookup, so only its low 8 bits
               // choose the name.
               return ConvertPcbTypeToName( (int)PcbPart[i].getByCHAPackageType());
           }
       }
       return "";
   }

   //#CM688529
   //<en> Get also PCB names.</en>
   //<ja> Disk Control BoxのPCB名称を取得。</ja>
   private String ConvertPcbTypeToName( int pType )
   {
        //#CM688530
        //<en> Get PKDetail in character string.</en>
        //<ja> PKDetailを文字列で取得する。</ja>
        return RJComCHA.toPKDetailString( (byte)pType );
   }


   //#CM688531
   //<en> Grey out Panel.</en>
   //<ja> パネル操作不能にする。</ja>
   private void grayOutPanel()
   {
      for(int i=0; i<CL_MAX; i++)
      {
         for( int j=0; j<PCB_MAX_CL; j++ )
         {
            // Only the shown label text is cleared; PCB_NameString is kept until the next
            // getPCBName.
            PCB_NameLabel[i][j].setText("");
            for( int k=0; k <PORT_MAX_PCB; k++ )
            {
                PortNameLabel[i][j][k].setEnabled(false);
                // Taking off the LED icon label shows every port as unlit; setDKCInfo puts it back
                // only for link-up ports.
                LEDPanel[i][j][k].remove(LEDOnLabel[i][j][k]);
            }
         }
      }
   }

   //#CM688532
   //<en> Fill SMI panel according to the information acquired.</en>
   //<ja> 取得した情報をもとに、SMIパネルにを記入する。</ja>
   private void setDKCInfo() throws Exception
   {
       //#CM688533
       //<en> PCB number of SMI panel position.</en>
       //<ja> SMIパネルの位置をしめすPCB番号。</ja>
       short    SCHA_No;
       int      iCnt = 0;
       int      PortNo = 0;
       RJDataControl dc = RJDataControl.getDataControl();

      for(int i=0; i<CL_MAX; i++)
      {
         for( int j=0; j<PCB_MAX_CL; j++ )
         {
             // The same layout entry applies to both clusters; only the cluster number (i + 1)
             // differs when mapping to ports.
             SCHA_No = m_CHALayoutCHANumber[j];
             // A layout entry of 0 marks an empty slot, as in the HM table. Such a slot keeps
             // whatever its name label and LEDs already show.
             if(SCHA_No > 0)
             {
                PCB_NameLabel[i][j].setText(PCB_NameString[i][j]);
                for( int k=0; k <PORT_MAX_PCB; k++ )
                {
                    // In HM mode only slots 0-2 and 6-8 with ports 0-3 carry a port; every other
                    // slot/port pair is greyed here and never indexes DKC_LED_Info. This must
                    // match the HM test in getPCBName, or a label would show a name with no LED
                    // state.
                    if (dc.isHM() &&
                        ((j < 0 || j > 2 || k < 0 || k > 3) && (j < 6 || j > 8 || k < 0 || k > 3)) )
                    {
                        PortNameLabel[i][j][k].setEnabled(false);
                    }
                    else
                    {
                        if (dc.isHM())
                        {
                            PortNo = (int)RJComCHA.getCHAPortToPort((short)(i + 1), SCHA_No, (short)k);
                            // Any LED icon left from an earlier showPanel is taken off first, so
                            // only a port that is link-up this time shows the icon. Removing a
                            // label that is not attached changes nothing.
                            LEDPanel[i][j][k].remove(LEDOnLabel[i][j][k]);
                        }
                        else
                        {
                            PortNo = (int)RJComCHA.getCHAPortToPort((short)(i + 1), SCHA_No, (short)k);
                            LEDPanel[i][j][k].remove(LEDOnLabel[i][j][k]);
                        }
                        //#CM688534
                        //<en> Remove PCB group and display white panel.</en>
                        //<ja> ＰＣＢグループとの切り離し、ＬＥＤ白パネルの表示。</ja>

                        switch(DKC_LED_Info[PortNo].nLEDStatus)
                        {
                           case LED_LINK_DOWN:
                              //#CM688535
                              //<en> Link down</en>
                              //<ja> リンクダウン。</ja>
                              PortNameLabel[i][j][k].setEnabled(true);
                              break;
                           case LED_LINK_UP:
                              //#CM688536
                              //<en> Link up</en>
                              //<ja> リンクアップ。</ja>
                              PortNameLabel[i][j][k].setEnabled(true);
                             LEDOnLabel[i][j][k].setIcon(LEDIcon);

                             // The LED icon label is attached only for link-up, so the icon is
                             // what tells link-up apart from link-down. Both cases enable the port
                             // name.
                             LEDPanel[i][j][k].add(LEDOnLabel[i][j][k], null);
                             break;
                           case PORT_DOWN:
                               //#CM688537
                               //<en> Port down</en>
                               //<ja> ポートダウン。</ja>
                               PortNameLabel[i][j][k].setEnabled(false);
                               break;
                           case PORT_UN_EQUIP:
                               //#CM688538
                               //<en> unconnected</en>
                               //<ja> 未接続。</ja>
                               PortNameLabel[i][j][k].setEnabled(false);
                               break;
                           default:
                              PortNameLabel[i][j][k].setEnabled(false);
                              break;
                        }
                    }
                }
                 iCnt ++;
             }
         }
      }
   }

   //#CM688539
   //<en> Called when the Panel is closed.</en>
   //<ja> パネルを閉じる時に呼ばれる。</ja>
   public boolean chkSts()
   {
      putLog("[System]", "", "chkSts() called", 1);
      // Returning false keeps the panel open on a close check.
      return false; //#CM688540
                    //<en> Do not close panel if state was normal.</en>
                    //<ja> 正常時は閉じない。</ja>
   }

   //#CM688541
   //<en> Called when the tab is changed.</en>
   //<ja> タブ変更がされたときに呼ばれる。</ja>
   public boolean chgTab()
   {
      boolean status = super.chgTab();
      putLog("[System]", "", "chgTab() ret="+status, 0);
      return status;
   }

   //#CM688542
   //<en> Objects are discarded.</en>
   //<ja> ｵﾌﾞｼﾞｪｸﾄを破棄する。</ja>
   public void rmvObj()
   {
      putLog("[System]", "", "rmvObj() started", 0);
      // Only the guidance reference is dropped. Calling showPanel after this would fail on m_guid.
      m_guid      = null;
      putLog("[System]", "", "rmvObj() finished", 0);
   }

   //#CM688543
   //<en> Obtain system configuration information of the basic part.</en>
   //<ja> 基本部分のシステム構成情報を取得するメソッド。</ja>
   private boolean getBaseInf(RJDataControl DC)
   {
      putLog("[System]", "", "getBaseInf() started", 0);

      boolean status = true;
      int     modelType = 1;

      //#CM688544
      //<en> Get CHA model information.</en>
      //<ja> CHAモデル情報を取得。</ja>

      RCobj_interface_CheckRet checkRet = DC.getCheckRetObjSx();
      // The layout is FC unless the device is HM, whatever isFCModel() reports.
      modelType = FC_MODEL;
      checkRet.isFCModel();
      if( DC.isHM() )
      {
          modelType = HM_MODEL;
      }

      switch (modelType)
      {
         case FC_MODEL:
              m_CHALayoutCHANumber = CHALayoutCHANumber_FC;
              break;
         case HM_MODEL:
              m_CHALayoutCHANumber = HMLayOutArray();
              break;
         // This is never reached, since modelType is always FC_MODEL or HM_MODEL; it falls back to
         // the FC layout.
         default:
              //#CM688545
              //<en>Unexpected type</en>
              //<ja>異常タイプ</ja>
              System.out.println("Unexpected type");
              m_CHALayoutCHANumber = CHALayoutCHANumber_FC;

      }
      putLog("[System]", "", "getBaseInfo() finished", 0);

      return status;
   }

   //#CM688546
   //<en>Return the corresponding PCB image position number of the CHA model information.</en>
   //<ja>CHAﾓﾃﾞﾙ情報の対応するPCBの画像位置番号を返す。</ja>
   private short[] HMLayOutArray( )
   {
       // A new array is made on each call, so changing m_CHALayoutCHANumber cannot alter this HM
       // table.
       short[]    ReturnValue = { 1, 3, 5, 0, 0, 0, 2, 4, 6, 0, 0, 0 };

       return ReturnValue;
   }


}
