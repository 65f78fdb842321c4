/*
 * Draws a section title: a 12x24 colored mark on the left and a label in the center, spaced by
 * empty borders over a transparent panel. Both constructors run jbInit, which copies szTitleName
 * into the label, so the title must be set before that call; mark color and font can be changed
 * afterwards.
 */
package lanvivan.client.xrc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;

public class RJXrcTitlePnl extends JPanel {

  String szTitleName = "";
 BorderLayout borderLayout1 = new BorderLayout();
  JPanel m_TitleMark = new JPanel();
  JLabel m_TitleLabel = new JLabel();
  Border border1;
  Border border2;

  public RJXrcTitlePnl() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public RJXrcTitlePnl(String szTitleName) {

    // Set before jbInit, since later changes to this field do not reach the label.
    this.szTitleName = szTitleName;

    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
 border1 = BorderFactory.createEmptyBorder(4,0,4,4);
 border2 = BorderFactory.createEmptyBorder(0,8,0,0);
    this.setBorder(border1);
    this.setPreferredSize(new Dimension(300, 32));
    this.setLayout(borderLayout1);
    this.setOpaque(false);
    m_TitleMark.setPreferredSize(new Dimension(12, 24));
    m_TitleMark.setBackground(new Color(0, 102, 255));
    m_TitleMark.setOpaque(true);
    m_TitleLabel.setBorder(border2);
    m_TitleLabel.setFont(RJComFont.ppTitleFont);
    m_TitleLabel.setText(szTitleName);
    m_TitleLabel.setOpaque(false);
    this.add(m_TitleMark, BorderLayout.WEST);
    this.add(m_TitleLabel,  BorderLayout.CENTER);
  }

  void setMarkColor(Color oCol) {
    m_TitleMark.setBackground(oCol);
  }

  void setTitleFont(Font oFont) {
    m_TitleLabel.setFont(oFont);
  }
}
