package lanvivan.client.hpav.com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import lanvivan.client.com.RJcConst;

/**
 * パネル基底クラス
 * 
 */
public class RJPavPanel extends JPanel
    implements RJPavConstants
{
  // private品
  private String title = null; // タイトル名称

  // protected品
  protected RJPavAbstractDataSupplier supplier = null;

  /**
   * コンストラクタ。
   */
  public RJPavPanel()
  {
    this( null );
  }

  /**
   * コンストラクタ。
   * 
   * @param aDataSupplier
   *            :このクラスビジネスロジックをサポートするクラス
   * 
   * @see RJPavAbstractDataSupplier
   */
  public RJPavPanel( RJPavAbstractDataSupplier aDataSupplier )
  {
    super();

    supplier = aDataSupplier;

    // With a null layout, subclasses must set their own layout or place children by hand.
    setLayout( null );
    setFont( RJcConst.normalFont );
  }

  /**
   * 引数のコンポーネントにてセットされている現フォント使用時、引数文字列が表示で占有するピクセル数を返却します。
   * 
   * @param com
   *            対象コンポーネント。
   * @param str
   *            文字列
   * @return 文字は 4ピクセル単位で 必要なピクセル数.
   * @see java.awt.FontMetrics
   */
  public int stringWidth( Component com, String str )
  {
    FontMetrics fm = getFontMetrics( com.getFont() );

    // Rounds up to a multiple of 4 pixels; 13 px gives (13 + 3) / 4 * 4 = 16.
    return (fm.stringWidth( str ) + 3) / 4 * 4;
  }

  /**
   * 画面のタイトル
   * 
   * @return title
   */
  public String getTitle()
  {
    return title;
  }

  /**
   * 画面のタイトルのセット。
   * 
   * @param string
   *            タイトル名
   */
  public void setTitle( String string )
  {
    title = string;
  }

  /**
   * ボタンを生成します。
   * 
   * @param value テキスト値
   * @return create button conponent
   */
  public JButton newButton( String value )
  {
    JButton btn = new RJPavButton( value );

    // The text is also the action command and component name, so listeners can branch on the
    // label.
    btn.setActionCommand( value );
    btn.setName( value );
    btn.setMargin( new Insets( 2, 4, 2, 4 ) );
    Dimension dim = btn.getPreferredSize();

    // 高さを24、幅を最低60にする
    dim.height = 24;
    if (dim.width < 60)
      dim.width = 60;

    btn.setPreferredSize( new Dimension( dim.width, dim.height ) );
    btn.setMinimumSize( new Dimension( dim.width, dim.height ) );
    return btn;
  }

  /**
   * 操作ログを書き込みます。
   * @param user 操作者名
   * @param command 操作内容
   * @param result  処理結果
   * @param status  ステータス 
   */
  public void putLog(String user , String command , String result , int status)
  {
    // Fails when the panel was built without a supplier.
    supplier.putLog( user, command, result, status );
  }
  
}
