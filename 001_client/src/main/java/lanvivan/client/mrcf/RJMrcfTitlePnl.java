/*
 * Header strip with a colored square on the left and a title label filling the rest. Both
 * constructors call jbInit, which builds the borders, sizes and layout. Any exception it throws is
 * printed, not passed on. After construction, setMarkColor, setTitleFont and setTitleName change
 * the mark color, label font and label text.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;

/******************************************************************************
    タイトル表示／変更用ラベルを作成するクラス
******************************************************************************/
public class RJMrcfTitlePnl extends JPanel {

	/**
	 * Title used by jbInit for the label's first text; it is empty unless the String constructor
	 * or setTitleName sets it.
	 */
	String szTitleName	= "";

	//部品
	BorderLayout borderLayout1 	= new BorderLayout();
	/**
	 * Both borders are created in jbInit: border1 pads the whole panel, and border2 puts a gap
	 * between the mark and the label.
	 */
	Border border1;
	Border border2;

	/**
	 * The mark has no content of its own; its background set by setMarkColor is what shows.
	 */
	JPanel m_TitleMark 	= new JPanel();
	JLabel m_TitleLabel	= new JLabel();

	//------------------------------------------------------------------------------
	/**
		コンストラクタ
	*/
	public RJMrcfTitlePnl() {
		// A failure here is only printed, so the panel may end up partly built.
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	//------------------------------------------------------------------------------
	/**
		コンストラクタ
		@param	szTitle	タイトル文字列
	*/
	public RJMrcfTitlePnl(String szTitle) {
		//コンストラクタ
		szTitleName  = szTitle;
		// szTitleName is assigned before jbInit so that the label starts with this text.
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	//-------------------------------------------------------------------------------
	void jbInit() throws Exception {
		/* Create and Add Label Area */
		border1 = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		border2 = BorderFactory.createEmptyBorder(0, 8, 0, 0);

		this.setBorder(border1);
		// A preferred height of 32 fits the 24-pixel mark plus the 4-pixel padding above and below
		// (24 + 4 + 4).
		this.setPreferredSize(new Dimension(300,32));
		this.setLayout(borderLayout1);
		// The panel is not opaque, so the parent's background shows around the mark and the label.
		this.setOpaque(false);

		//	タイトルマーク部
		m_TitleMark.setPreferredSize(new Dimension(12,24));
		// The mark must be opaque, or Swing would not paint the background color that setMarkColor
		// sets.
		m_TitleMark.setOpaque(true);

		//	タイトルラベル
		m_TitleLabel.setBorder(border2);
		m_TitleLabel.setFont(RJComFont.ppTitleFont);
		m_TitleLabel.setText(szTitleName);
		m_TitleLabel.setOpaque(false);

		// WEST keeps the mark at its preferred 12-pixel width, and CENTER gives the label all the
		// remaining width.
		this.add(m_TitleMark, BorderLayout.WEST);
		this.add(m_TitleLabel, BorderLayout.CENTER);
	}
	//------------------------------------------------------------------------------
	/**
		タイトルの色を設定する
		@param	col	色情報
	*/
	public void setMarkColor(Color col){
		m_TitleMark.setBackground(col);
	}
	//------------------------------------------------------------------------------
	/**
		タイトルラベルのフォントを設定する
		@param	fnt	フォント
	*/
	public void setTitleFont(Font fnt){
		m_TitleLabel.setFont(fnt);
	}
	//------------------------------------------------------------------------------
	/**
		タイトルラベルの文字列を設定する
		@param	str	文字列
	*/
	public void setTitleName(String str){
		// Both the label and the field are updated, so szTitleName always matches the text shown.
		m_TitleLabel.setText(str);
		szTitleName = str;
	}
	//-------------------------------------------------------------------------------
}
