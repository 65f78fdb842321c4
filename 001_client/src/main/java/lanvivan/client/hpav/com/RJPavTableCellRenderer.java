/*
 * Renders table cells by taking the superclass component and then adjusting it. RJPavElement
 * values show their name, and null values are replaced by a centred '-' label. When a model is
 * attached, the row's COLOR column value can set the foreground and the font style. Those hints
 * come from objects implementing RJaContainColor and RJaContainFont, such as RJPavModify.
 */
package lanvivan.client.hpav.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainFont;
import lanvivan.client.com.abs.RJaDefaultTableCellRenderer;

/**
 * テーブルセルレンダラ
 * 
 */
public class RJPavTableCellRenderer extends RJaDefaultTableCellRenderer
{
  private Color selBgClr = new Color( 0, 0, 255 );
  private RJPavTableModel model = null;

  /**
   * コンストラクタ。
   */
  public RJPavTableCellRenderer()
  {
    this( null );
  }

  /**
   * コンストラクタ。
   * @param aModel モデルクラス.
   */
  public RJPavTableCellRenderer( RJPavTableModel aModel )
  {
    super();
    model = aModel;
  }

  /* 
   * セルの値からレンダラーコンポーネントを返却します。
   */
  public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
  {

    // hasFocus is always passed as false, so the superclass never sees the focus state of a cell.
    Component comp = super.getTableCellRendererComponent( table, value, isSelected, false, row, column );

    /*
     * 値がRJPavElementなら名前を表示するようにする
     */
    if (value instanceof RJPavElement)
    {
      RJPavElement valueElm = (RJPavElement) value;
      this.setText( valueElm.getName() );
    }

    /*
     * 値がnullなら'-'を表示する
     */
    if (value == null)
    {
      // A fresh label replaces the component here; the colour and font changes below are applied
      // to it.
      JLabel label = new JLabel( "-", JLabel.CENTER );
      label.setOpaque( true );
      label.setForeground( comp.getForeground() );
      label.setBackground( comp.getBackground() );
      comp = label;
    }

    // テーブル情報を取得します。
    if (model != null)
    {
      // Reads the row's value in the column keyed "COLOR"; it only has an effect when it
      // implements one of the two hint interfaces.
      Object clr = model.getValueAt( row, "COLOR" );

      // フォアグランド色を修正します。
      if (!isSelected)
      {
        // Selected rows keep the selection foreground from the superclass; a null hint colour
        // falls back to the table foreground.
        if (clr instanceof RJaContainColor)
        {
          Color col = ((RJaContainColor) clr).getForeground();
          if (col == null)
          {
            col = table.getForeground();
          }
          comp.setForeground( col );
        }
      }

      // フォント状態を修正します。
      if (clr instanceof RJaContainFont)
      {
        // デフォルトフォントを取得します。
        Font fnt = table.getFont();

        // フォントの状態(BOLD等)を取得します。
        Integer ifs = ((RJaContainFont) clr).getFontStyle();
        // A null style keeps the table font, which still overwrites whatever font the component
        // had before.
        if (ifs != null)
        {
          // 状態が決まっているならば、それを新しい状態にします。
          fnt = fnt.deriveFont( ifs.intValue() );
        }

        // レンダーコンポーネントのフォントを変更します。
        comp.setFont( fnt );
      }
    }

    return comp;
  }

}
