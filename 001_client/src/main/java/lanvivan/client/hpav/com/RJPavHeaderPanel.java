/*
 * Builds a header strip whose left column holds one label per text line and whose right column can
 * take one extra component. The constructor sets the default background and a GridBagLayout.
 * setHeader then looks up the text, the label colour and an optional panel colour through
 * RJPavGuidance. It creates the labels with a stretching filler below them and records in
 * gridheight how many grid rows they use. setComponent reads that count, so it spans all label
 * rows only when called after setHeader.
 */
package lanvivan.client.hpav.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcAbsGuideConst;

/**
 * ヘッダパネル。
 * 
 */
public class RJPavHeaderPanel extends RJPavPanel
{
  private GridBagLayout thisLayout = new GridBagLayout(); // LayoutManager
  private JLabel headerLabel = null; // 左側のラベル
  private Dimension size = new Dimension(80, 28); // PreferredSize
  /**
   * Grid rows taken by the left column; it starts at 1 for the filler row and grows by the label
   * count in setHeader, so setComponent can span them all.
   */
  private int gridheight = 1;

  /**
   * デフォルトコンストラクタ。
   */
  public RJPavHeaderPanel()
  {
    this( null );
  }

  /**
   * コンストラクタ。
   * 
   * @param header
   *            ヘッダ中身指定
   */
  public RJPavHeaderPanel( String header )
  {
    this.setBackground( RJcAbsGuideConst.headerBgColor );
    setLayout( thisLayout );
    setHeader( header );
  }

  /**
   * HeaderPanelにラベルを配置します
   * 
   * @param header
   *            ヘッダ中身指定
   */
  public void setHeader( String header )
  {
    // Only the first non-null header is applied: once a label exists, later calls skip straight to
    // setPreferredSize. An empty string creates no label, so headerLabel stays null and a later
    // call can still apply.
    if ((header != null) && (headerLabel == null))
    {
      String headerText = RJPavGuidance.text( header ); // ラベルに書く文字取り出し
      Color headerFg = RJPavGuidance.color( header ); // ラベルの色取り出し
      Color headerPanelBg = RJPavGuidance.color( header + "PanelBgClr" ); // HeaderPanelの背景色取り出し
      int index, ent_index, pre_index, colindex = 0;
      if (headerText == null)
      {
        headerText = header; // テキストが取り出せなければヘッダをテキストとする
      }

      if (headerFg == null)
      {
        headerFg = Color.white; // カラー指定が取れなければ白
      }

      if (headerPanelBg != null)
      {
        setBackground( headerPanelBg ); // 背景色指定あればそれを使う
      }
      int lablewidth = 0;
      // Height starts at 4 and adds 24 per line, and width is the widest label plus 16 for the
      // 8-pixel insets on both sides. Two lines measuring 100 and 60 pixels give 116 x 52.
      size.height = 4;
      // "\n" の文字列で区切られた行ごとにラベルを作成する
      for (pre_index = 0; pre_index < headerText.length();)
      {
        // Splits on the literal two-character sequence backslash followed by n, not on a newline
        // character; the last line runs to the end of the text.
        if ((ent_index = headerText.indexOf( "\\n", pre_index )) < 0)
        {
          ent_index = headerText.length();
        }

        headerLabel = new JLabel( headerText.substring( pre_index, ent_index ) ); // ラベル作成
        headerLabel.setForeground( headerFg );
        headerLabel.setFont( RJComFont.labelFont );
        headerLabel.setHorizontalAlignment( SwingConstants.LEFT );
        headerLabel.setHorizontalTextPosition( SwingConstants.LEFT );
        // stringWidth rounds the text width in the label's font up to a multiple of 4, so a
        // 101-pixel text gets 104.
        index = stringWidth( headerLabel, headerLabel.getText() );
        headerLabel.setPreferredSize( new Dimension( index, 24 ) ); // サイズセット
        size.height += 24;
        lablewidth = Math.max( lablewidth, index );
        this.add( headerLabel, new GridBagConstraints( 0, colindex, 1, 1, 1.0, 0.0, //
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, //
            new Insets( 0, 8, 0, 8 ), 0, 0 ) ); // ラベルを配置
        colindex++;
        pre_index = ent_index + "\\n".length();
      }

      size.width = lablewidth + 16;
      this.add( new JLabel(), new GridBagConstraints( 0, colindex, 1, 1, 1.0, 1.0, //
          GridBagConstraints.CENTER, GridBagConstraints.NONE, //
          new Insets( 0, 0, 0, 0 ), 0, 0 ) ); // ラベル下方の余白を配置
      gridheight += colindex; // ラベルの数
    }

    setPreferredSize( size );
  }

  /**
   * HeaderPanelに設定するコンポーネント(デフォルトではラベル)以外を追加します。
   * 
   * @param comp
   *            HeaderPanelの中身
   */
  public void setComponent( JComponent comp )
  {
    this.add( comp, new GridBagConstraints( 1, 0, 1, gridheight, 0.0, 0.0, //
        GridBagConstraints.EAST, GridBagConstraints.NONE, //
        new Insets( 0, 8, 0, 8 ), 0, 0 ) ); // コンポーネントを配置
  }

}
