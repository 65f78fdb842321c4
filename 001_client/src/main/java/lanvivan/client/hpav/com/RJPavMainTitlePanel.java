/*
 * Draws a window title row: a small coloured marker panel on the left, a title label beside it
 * and, optionally, an extra panel to the right. The constructor stores the window name before
 * calling jbInit, which needs it to fetch the marker colour, title text and title colour through
 * RJPavGuidance. Without a name, the marker keeps the RJcAbsGuideConst colour and the label stays
 * empty. The title can then be set once from code with setMainTitle, and addExtra places one more
 * panel in grid column 2.
 */
package lanvivan.client.hpav.com;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcConst;

/**
 * メインタイトルパネル。
 * 
 */
public class RJPavMainTitlePanel extends RJPavPanel
{
  private GridBagLayout thisLayout = new GridBagLayout(); // LayoutManager
  private JPanel iconPanel = new JPanel(); // パネルアイコン描画用パネル
  private JLabel mainTitleLabel = new JLabel(); // パネルタイトル
  private FlowLayout iconLayout = new FlowLayout(); // MainTitlePanelLayout
  /**
   * Name used as the lookup key for the RJPavGuidance settings; null means no lookups are made.
   */
  private String window = null; // 親ウィンドウ名称
  /**
   * Also acts as a flag: setMainTitle only writes while this is null.
   */
  private String title = null; // パネルタイトル名称

  /**
   * コンストラクタ。
   */
  public RJPavMainTitlePanel()
  {
    this( null );
  }

  /**
   * コンストラクタ
   * 
   * @param window
   *            親ウィンドウ名称の指定
   */
  public RJPavMainTitlePanel( String window )
  {
    this.window = window;
    try
    {
      jbInit(); // 初期化処理
    }
    catch (Exception ex)
    {
      // Failures in jbInit are printed and the constructor still returns, leaving the panel only
      // partly set up.
      ex.printStackTrace();
    }
  }

  /**
   * コンポーネントの初期化
   * 
   * @throws Exception
   *             例外
   */
  void jbInit() throws Exception
  {
    // 基本設定
    this.setPreferredSize( new Dimension( 200, 28 ) );
    this.setLayout( thisLayout );
    this.setOpaque( false );

    // パネルアイコン設定
    iconPanel.setBackground( RJcAbsGuideConst.titleIconColor );
    iconPanel.setPreferredSize( new Dimension( 12, 24 ) );
    iconPanel.setLayout( iconLayout );

    // タイトル文字設定
    mainTitleLabel.setFont( RJcConst.titleFont );
    mainTitleLabel.setPreferredSize( new Dimension( 60, 24 ) );
    mainTitleLabel.setHorizontalAlignment( SwingConstants.LEFT );
    mainTitleLabel.setHorizontalTextPosition( SwingConstants.LEFT );

    // プロパティファイルの設定の取得・反映
    if (window != null)
    {
      // This replaces the marker colour set above. If the title lookup gives null, title stays
      // null and setMainTitle can still set it later.
      iconPanel.setBackground( RJPavGuidance.color( window, "TitleMarkBgClr" ) );
      title = RJPavGuidance.text( window, "Title" );
      mainTitleLabel.setText( title );
      mainTitleLabel.setForeground( RJPavGuidance.color( window, "Title" ) );
    }

    this.add( iconPanel, new GridBagConstraints( 0, 0, 1, 1, 0.0, 1.0, //
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, //
        new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    this.add( mainTitleLabel, new GridBagConstraints( 1, 0, 1, 1, 1.0, 1.0, //
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, //
        new Insets( 0, 8, 0, 0 ), 0, 0 ) );
  }

  /**
   * パネルタイトルをセットします。
   * 
   * @param mainTitle
   *            セットしたい文字列
   */
  public void setMainTitle( String mainTitle )
  {
    // タイトル文字が未設定(初期状態)の時のみ反映する
    if (title == null)
    {
      // A null argument leaves title null, so a later call can still apply.
      title = mainTitle;
      mainTitleLabel.setText( mainTitle );
    }
  }

  /**
   * パネルタイトルを取得します。
   * 
   * @return mainTitle
   */
  public String getMainTitle()
  {
    return title;
  }

  /**
   * 追加パネルをセットします。
   * 
   * @param panel
   *            JPanel
   */
  public void addExtra( JPanel panel )
  {
    // After the constructor this is 200 x 28; a taller extra panel raises only the height.
    Dimension size = this.getPreferredSize();
    // 追加パネルの方が高い場合は追加パネルに合わせる
    if (size.height < panel.getPreferredSize().height)
    {
      size.height = panel.getPreferredSize().height;
      this.setPreferredSize( size );
    }
    // Weight 2.0 against the title label's 1.0 gives the extra panel two thirds of any spare
    // width.
    this.add( panel, new GridBagConstraints( 2, 0, 1, 1, 2.0, 1.0, //
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, //
        new Insets( 0, 0, 0, 0 ), 0, 0 ) );
  }

}
