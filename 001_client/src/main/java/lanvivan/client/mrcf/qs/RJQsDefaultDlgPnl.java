/*
 * Provides a base dialog panel with a title bar at the top, a free centre area, and a bottom strip
 * of right-aligned buttons. Each constructor resolves the background colour first and then builds
 * the layout. Callers then place their own components with setCenterPnl, setSouthPnl and setBtn,
 * and create uniformly styled ones with getPnlBtn and getPnlLabel. The title mark and button
 * colours come from the RJOMrcfGetData held in omrcfGetData.
 */
package lanvivan.client.mrcf.qs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.mrcf.RJMrcfLabelEx;
import lanvivan.client.mrcf.RJMrcfTitlePnl;
import lanvivan.client.mrcf.RJOMrcfGetData;
import lanvivan.client.mrcf.RJSiPanel;

public class RJQsDefaultDlgPnl
extends RJSiPanel
{
  /**
   * Source of the title mark colour and the button background colour. Only the constructor that
   * takes an RJOMrcfGetData assigns it.
   */
  public RJOMrcfGetData omrcfGetData;

  public RJMrcfTitlePnl m_PnlTitle            = new RJMrcfTitlePnl();
  JPanel m_CenterBase                         = new JPanel();
  JPanel m_SouthBase                          = null;
  JPanel m_BtnPnl                             = null;

  RJDataWndInf           PanelBg              = null;

  //****************************************************************************
  //  RJQsDefaultDlgPnl
  //    Default Panel Dialog Class
  //
  //## 重複記述
  //****************************************************************************
  public RJQsDefaultDlgPnl(RJDataControl DataCtrl)
  {
    super(DataCtrl);

    // initString must run before initDisplay, because initDisplay reads PanelBg for the panel
    // background.
    initString();
    initDisplay();
  }

  //****************************************************************************
  //  RJQsDefaultDlgPnl
  //    Default Panel Dialog Class
  //
  //## 重複記述
  //****************************************************************************
  public RJQsDefaultDlgPnl(RJOMrcfGetData DataCtrl)
  {
    super(DataCtrl.getDataControl());
    // Assigned before initDisplay, which reads the title mark colour from it.
    this.omrcfGetData = DataCtrl;

    initString();
    initDisplay();
  }

  // Init String
  private void initString()
  {
    // Looks up the panel background in window info, passing light grey (192,192,192) as the
    // default colour.
    PanelBg = RJCom.getWinInf(getDataCtl(), "HMRCF", "MR_COM_PNL_BGCLR", "", new Color(192,192,192));
  }

  // Init Display
  private void initDisplay()
  {
    m_PnlTitle.setMarkColor(omrcfGetData.OMR_COM_TITLE_MARKCLR.getColor());

    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
    setBackground(PanelBg.getColor());
    setOpaque(true);
    m_CenterBase.setLayout(new BorderLayout());
    m_CenterBase.setOpaque(false);

    // Buttons flow from the right inside the button panel. That panel fills the centre of the
    // 60-pixel-high south strip.
    m_BtnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    m_BtnPnl.setOpaque(false);
    m_BtnPnl.setPreferredSize(new Dimension(100, 60));

    m_SouthBase = new JPanel(new BorderLayout());
    m_SouthBase.setOpaque(false);
    m_SouthBase.setPreferredSize(new Dimension(100, 60));
    m_SouthBase.add(m_BtnPnl, BorderLayout.CENTER);

    // Title at the top, caller content in the centre, and the button strip at the bottom.
    add(m_PnlTitle, BorderLayout.NORTH);
    add(m_CenterBase, BorderLayout.CENTER);
    add(m_SouthBase, BorderLayout.SOUTH);
  }

  // 共通ボタン作成
  public JButton getPnlBtn()
  {
    // Every button made here is 90x24 with 2-pixel margins, the shared button font, black text and
    // the standard background colour.
    JButton NewBtn = new JButton();
    NewBtn.setPreferredSize(new Dimension(90, 24));
    NewBtn.setFont(RJComFont.buttonFont);
    NewBtn.setBackground(omrcfGetData.stdBgClr);
    NewBtn.setForeground(new Color(0, 0, 0));
    NewBtn.setMargin(new Insets(2, 2, 2, 2));
    return NewBtn;
  }

  // 共通Label作成
  public JLabel getPnlLabel()
  {
    return new RJMrcfLabelEx();
  }

  // ボタン追加
  public void setBtn(JButton SetCompo)
  {
    // A null button is not added; the call is only logged.
    if (SetCompo != null) {
      m_BtnPnl.add(SetCompo);
    }
    else {
      putLog("QS","[DfltDlg]","setBtn():Invalid parameter.",0);
    }
  }

  // センターパネル追加
  public void setCenterPnl(JComponent SetCompo)
  {
    if (SetCompo != null) {
      m_CenterBase.add(SetCompo, BorderLayout.CENTER);
    }
    else {
      putLog("QS","[DfltDlg]","setCenterPnl():Invalid parameter.",0);
    }
  }

  // サウスパネル追加
  public void setSouthPnl(JComponent SetCompo)
  {
    if (SetCompo != null) {
      // Extra south content goes in the north slot of the south strip, above the buttons.
      m_SouthBase.add(SetCompo, BorderLayout.NORTH);
    }
    else {
      putLog("QS","[DfltDlg]","setCenterPnl():Invalid parameter.",0);
    }
  }

  //****************************************************************************
  //  setPanelTitle
  //    任意の文字列をパネルタイトルに設定します。
  //
  //  [arg] String
  //    タイトル文字列（null の場合は空文字）
  //
  //  [return] void
  //
  //## 重複記述
  //****************************************************************************
  public void setPanelTitle(String TitleStr)
  {
    String PrintString = TitleStr;

    // A null title is logged and shown as an empty string instead of being passed on.
    if (TitleStr == null) {
      PrintString = "";
      putLog("QS","[DfltDlg]","setPanelTitle():Invalid parameter.",0);
    }
    m_PnlTitle.setTitleName(PrintString);
  }
}
