/*
 * Shows the P-VOL and S-VOL side by side, each with an identifier, emulation and capacity line,
 * and a CLPR row below. showPanel decides from the reduced status text and the volume type which
 * volumes to fill. It fills their labels and sets the opacity and borders to match. A hidden
 * volume keeps its space, but its labels are cleared and it is drawn transparent.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;

/**
  *  <p>ホスト・リプリケーション・ペア画面のペア詳細ダイアログのボリューム、CLPR表示パネルクラス。
  */
public class RJHurDetailPart3Panel extends RJHurBasePanel implements RJHurMacro {
  private GridLayout       gridLayout1     = new GridLayout();

  private JPanel           rightPanel      = new JPanel();
  private GridBagLayout    gridBagLayout1  = new GridBagLayout();
  private RJHurHeaderPanel svolHeaderPanel = new RJHurHeaderPanel("PAIRDT_SVOLOpLbl");
  private GridBagLayout gridBagLayout3 = new GridBagLayout();

  private RJHurLabelPanel  svolLabelPanel  = new RJHurLabelPanel("PAIRDT_SVOLOpValue");

  private JPanel           leftPanel       = new JPanel();
  private GridBagLayout    gridBagLayout4  = new GridBagLayout();

  /**
   * The only header built without a guide key. showPanel supplies its key each time, because the
   * title depends on the status.
   */
  private RJHurHeaderPanel pvolHeaderPanel = new RJHurHeaderPanel();
  private RJHurLabelPanel  pvolLabelPanel  = new RJHurLabelPanel("PAIRDT_PVOLOPValue");
  private JLabel           pvolLabel       = new JLabel();
  private JLabel           pvolEmuLabel    = new JLabel();
  private JLabel           pvolCapaLabel   = new JLabel();
  private JLabel           svolLabel       = new JLabel();
  private JLabel           svolEmuLabel    = new JLabel();
  private JLabel           svolCapaLabel   = new JLabel();

  private RJHurHeaderPanel clprHeaderPanel = new RJHurHeaderPanel("PAIRDT_ClprLbl");
  private RJHurLabelPanel  clprLabelPanel  = new RJHurLabelPanel("PAIRDT_ClprValue");
  private JLabel           clprLabel       = new JLabel();

  private JPanel volPanel = new JPanel();

  private JPanel centerPanel = new JPanel();
  private GridBagLayout gridBagLayoutC = new GridBagLayout();

  private RJHurDetailInfo info = null;

  /**
    *  <p>コンストラクタ。
    */
  public RJHurDetailPart3Panel() {
    super();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout( new BorderLayout( 0, 4 ) );
    centerPanel.setLayout( gridBagLayoutC );
    centerPanel.setOpaque( false );
    clprLabelPanel.addLabel( clprLabel );

    // Places the left (P-VOL) and right (S-VOL) panels in one row with a 4-pixel horizontal gap.
    volPanel.setLayout( gridLayout1 );
    volPanel.setOpaque( false );
    gridLayout1.setColumns( 2 );
    gridLayout1.setHgap( 4 );
    gridLayout1.setVgap( 0 );
    rightPanel.setLayout( gridBagLayout1 );
    leftPanel.setLayout( gridBagLayout4 );

    // The zero width has no effect because the headers fill horizontally. Only the 24-pixel height
    // fixes their size.
    pvolHeaderPanel.setMinimumSize( new Dimension( 0, 24 ) );
    pvolHeaderPanel.setPreferredSize( new Dimension( 0, 24 ) );
    svolHeaderPanel.setMinimumSize( new Dimension( 0, 24 ) );
    svolHeaderPanel.setPreferredSize( new Dimension( 0, 24 ) );

    pvolLabelPanel.addLabel(pvolLabel);
    pvolLabelPanel.addLabel(pvolEmuLabel);
    pvolLabelPanel.addLabel(pvolCapaLabel);
    svolLabelPanel.addLabel(svolLabel);
    svolLabelPanel.addLabel(svolEmuLabel);
    svolLabelPanel.addLabel(svolCapaLabel);
    rightPanel.setOpaque( false );
    leftPanel.setOpaque( false );

    this.setOpaque( false );

    // The P-VOL panel is added first, so it appears on the left.
    volPanel.add( leftPanel, null );
    volPanel.add( rightPanel, null );

    add( volPanel, BorderLayout.NORTH );
    add( centerPanel, BorderLayout.CENTER );

    leftPanel.add( pvolHeaderPanel,   new GridBagConstraints( 0, 0, 1, 1, 0.1, 0.0
            , GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    leftPanel.add( pvolLabelPanel,    new GridBagConstraints( 0, 1, 1, 1, 0.1, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH,       new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    // Each label panel stacks identifier, emulation and capacity in rows 0 to 2.
    pvolLabelPanel.add( pvolLabel,    new GridBagConstraints( 0, 0, 1, 1, 0.1, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 1, 0, 1, 0 ), 0, 0 ) );
    pvolLabelPanel.add( pvolEmuLabel, new GridBagConstraints( 0, 1, 1, 1, 0.1, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 1, 0, 1, 0 ), 0, 0 ) );
    pvolLabelPanel.add( pvolCapaLabel,new GridBagConstraints( 0, 2, 1, 1, 0.1, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 1, 0, 1, 0 ), 0, 0 ) );
    rightPanel.add( svolHeaderPanel,  new GridBagConstraints( 0, 0, 1, 1, 0.1, 0.0
            , GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    rightPanel.add( svolLabelPanel,   new GridBagConstraints( 0, 1, 1, 1, 0.1, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH,       new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    svolLabelPanel.add( svolLabel,    new GridBagConstraints( 0, 0, 1, 1, 0.1, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 1, 0, 1, 0 ), 0, 0 ) );
    svolLabelPanel.add( svolEmuLabel, new GridBagConstraints( 0, 1, 1, 1, 0.1, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 1, 0, 1, 0 ), 0, 0 ) );
    svolLabelPanel.add( svolCapaLabel,new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 1, 0, 1, 0 ), 0, 0 ) );

    centerPanel.add( clprHeaderPanel,   new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    centerPanel.add( clprLabelPanel,   new GridBagConstraints( 1, 0, 1, 1, 0.1, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
  }

  /**
    *  <p>ペア詳細ダイアログのボリューム、CLPR表示パネルを初期化します。
    *  @param info ペア詳細ダイアログ情報
    */
  public void init(RJHurDetailInfo info) {
    this.info = info;
  }

  /**
    *  <p>ペア詳細ダイアログを再表示します。
    */
  public void showPanel(){
    boolean   dispPvol = false;
    boolean   dispSvol = false;
    String    pvolTitle = null;
    String    pvolStr  = null;
    String	 pvolEmuStr = null;
    String    pvolCapaStr  = null;
    String    	 svolStr   = null;
    String	     svolEmuStr   = null;
    String       svolCapaStr    = null;
    // Read once and used for both volumes' emulation text.
    int     luseCnt    = info.getLUSECnt();

    String ps = info.getStatusString();
    // The same reduction as in the status bar panel: with host pairs enabled and a slash present,
    // only the text before the first slash is compared.
    if ( ps!=null && !(ps.isEmpty()) && info.getHostPairEnable()==1 && ps.indexOf("/") != -1) {
        ps = ps.split("/")[0];
    }
    String smpl = RJHurGuide.text("PAIRDT_SMPL");
    String deleting = RJHurGuide.text("PAIRDT_Deleting");

    // This compares against the same guide text used for the S-VOL check
    // below, so the P-VOL test follows localisation. The P-VOL is always shown for volume
    // type 0.
    if( !ps.equals( deleting ) || info.getVolType() == 0){
      // The header receives a guide key, not display text. The SMPL status uses the plain volume
      // label, and every other shown status uses the P-VOL label.
      dispPvol = true;
      // ヘッダにはガイドのキーを渡す
      pvolTitle = ( ps.equals( smpl ) ) ?
              "PAIRDT_VOLLbl" : "PAIRDT_PVOLOpLbl";
      pvolStr   = info.getPvol();
      pvolEmuStr =  info.getPvolEmu();
      // When the LUSE count is above 1, the count is appended to the emulation. For example,
      // emulation "E" with a count of 3 shows "E * 3". A count of 0 or 1 shows the emulation
      // unchanged.
      if( luseCnt >1 ){
        pvolEmuStr = new StringBuffer().append(info.getPvolEmu()).append(" * ").append(luseCnt).toString();
      }

      // For the HUR_OPEN kind, capacity shows as "capacity, blocks". Any other kind shows the
      // cylinder value instead.
      if( info.getPPKindString().equals( "HUR_OPEN" ) ){
          pvolCapaStr = new StringBuffer().append(info.getPvolCapa()).append(", ").append(info.getPvolBlock()).toString();
      } else {
          pvolCapaStr = info.getPvolCyl();
      }
    }
    // The S-VOL is hidden for SMPL and for deleting unless the volume type is 1. Traces: deleting
    // with type 1 shows only the S-VOL, deleting with type 0 shows only the P-VOL, and SMPL shows
    // only the P-VOL.
    if( 
    	!ps.equals( smpl ) &&
    	( !ps.equals( deleting ) || info.getVolType() == 1 )
    ){
      dispSvol = true;
      svolStr   = info.getSvol();
      svolEmuStr =  info.getSvolEmu();
      if( luseCnt >1 ){
        svolEmuStr = new StringBuffer().append(info.getSvolEmu()).append(" * ").append(luseCnt).toString();
      }
      // Uses the same capacity rule as the P-VOL, applied to the S-VOL values.
      if( info.getPPKindString().equals("HUR_OPEN") ){
        svolCapaStr = new StringBuffer().append(info.getSvolCapa()).append(", ").append(info.getSvolBlock()).toString();
      } else {
        svolCapaStr = info.getSvolCyl();
      }
    }

    // Opacity and border follow each flag, so a hidden volume keeps its grid cell but paints
    // nothing around it.
    pvolHeaderPanel.setOpaque( dispPvol );
    pvolLabelPanel.setOpaque( dispPvol );
    pvolLabelPanel.setBorderDisPlay( dispPvol );
    svolHeaderPanel.setOpaque( dispSvol );
    svolLabelPanel.setOpaque( dispSvol );
    svolLabelPanel.setBorderDisPlay( dispSvol );

    pvolHeaderPanel.setHeader(pvolTitle);
    // For a hidden volume these strings are still null, which empties labels left over from a
    // previously shown pair.
    pvolLabel.setText(pvolStr);
    pvolEmuLabel.setText(pvolEmuStr);
    pvolCapaLabel.setText(pvolCapaStr);

    svolLabel.setText(svolStr);
    svolEmuLabel.setText(svolEmuStr);
    svolCapaLabel.setText(svolCapaStr);

    // The CLPR name is shown regardless of status or volume type.
    clprLabel.setText( info.getClprName() );

    this.repaint();
  }
}
