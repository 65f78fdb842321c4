/*
 * Holds a single modified flag for a table row and turns it into display hints. When the flag is
 * set it supplies RJcConst.modifyColor as the foreground and bold italic as the font style;
 * otherwise both are null, which RJPavTableCellRenderer treats as keeping the table's own colour
 * and font. equals, compareTo and toString depend only on the flag.
 */
package lanvivan.client.hpav.com;

import java.awt.Color;
import java.awt.Font;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainFont;
import lanvivan.client.hpav.pav.RJPavDef;

/**
 * 修正情報クラス
 * 
 */
public class RJPavModify
    implements RJaContainColor, RJaContainFont, RJPavDef, Comparable
{
  // メンバ変数
  private boolean modify = false;

  /**
   * デフォルトコンストラクタ。
   */
  public RJPavModify()
  {
    this( false );
  }

  /**
   * コンストラクタ。
   * 
   * @param isModify
   *            修正ありの時trueを与える
   */
  public RJPavModify( boolean isModify )
  {
    super();
    modify = isModify;
  }

  /**
   * 修正ありか判定します。
   * 
   * @return 修正ありの時true
   */
  public boolean isModify()
  {
    return modify;
  }

  /**
   * 修正ありかのフラグをセットします。
   * 
   * @param b
   *            修正ありの時true
   */
  public void setModify( boolean b )
  {
    modify = b;
  }

  /**
   * 比較するオブジェクトが同じ状態か判定します。
   * 
   * @param o
   *            比較オブジェクト
   * @return 比較オブジェクトが同じ状態の時true
   */
  public boolean equals( Object o )
  {
    if (o instanceof RJPavModify)
    {
      return (modify == ((RJPavModify) o).isModify());
    }
    return false;
  }

  /**
   * Comparable用 修正なしのほうが大きと判定します。
   * 
   * @param o
   *            判定オブジェクト
   * @return 修正状態が同じなら0。状態が違えば修正ありを小さいと判定。
   */
  public int compareTo( Object o )
  {
    if (o instanceof RJPavModify)
    {
      int i = 0;
      if (!this.equals( o ))
      {
        // Modified sorts before unmodified: a modified object compared with an unmodified one
        // gives -1, and the reverse gives 1.
        i = (modify ? -1 : 1);
      }
      return i;
    }
    else
    {
      // 与えられたオブジェクトが異なる場合
      throw new ClassCastException();
    }
  }

  /**
   * 色を取得します。 {@inheritDoc}
   * @see lanvivan.client.com.abs.RJaContainColor#getForeground()
   */
  public Color getForeground()
  {
    Color clr = null;
    if (modify)
    {
      clr = RJcConst.modifyColor;
    }
    return clr;
  }

  /**
   * フォント状態を取得します。 {@inheritDoc}
   * @see RJaContainFont#getFontStyle()
   */
  public Integer getFontStyle()
  {
    Integer ifs = null;
    if (modify)
    {
      // Adding Font.BOLD and Font.ITALIC combines the two style bits into one style value.
      ifs = new Integer( Font.BOLD + Font.ITALIC );
    }

    return ifs;
  }

  /**
   * オブジェクトを文字列に変換します。 {@inheritDoc}
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // Renders as 'true' or 'false'.
    return new Boolean( modify ).toString();
  }
}
