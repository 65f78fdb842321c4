/*
 * Reuses the host DKC panel for HUR. The constructor builds the RMCP data control from the HUR
 * data control's common part and the HUR guide. The overridden factory methods then return HUR
 * dialogs and a HUR table header, and every panel they create gets the same getRmcpDataCtl()
 * instance.
 */
package lanvivan.client.hur;

import java.awt.Component;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.horc.RJHORCRcuOptionPanel;
import lanvivan.client.horc.RJHorcChildPanelRCU;
import lanvivan.client.horc.RJHorcRcuDetailPanel;
import lanvivan.client.horc.RJHorcRcuFibrePanel;
import lanvivan.client.horc.RJRCTreeNodeRCUObject;
import lanvivan.client.horc.RJRmcpComPanel;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;

/**
 * ＨＵＲ－ＤＫＣクラス
 *   ＨＵＲ用ガイドで作成したＲＭＣＰ－DataControlを使い、
 * ＤＫＣ(ＲＣＵ)の表示・登録・削除・オプション変更をホストクラス(HORC)に任せる。
 */
public class RJHurChildPanelRCU extends RJHorcChildPanelRCU implements RJHurRmcpMacro {

  /**
   * 業務コンテキスト保持用
   */
  RJHurDataControl hurDC;

  /**
   * ＨＵＲ－ＤＫＣ-コンストラクタ
   * @param   hurDC     RJHurDataControl HUR-DataControlクラス
   * @param   guide     RJHurRmcpGuide   HUR用ＲＭＣＰガイド
   */
  public RJHurChildPanelRCU(RJHurDataControl hurDC, RJHurRmcpGuide guide) {
    // The RMCP data control has to be built inside the super call, before hurDC is stored, so it
    // reads the common data control straight from the argument.
    super(new RJRmcpDataControl(hurDC.getCommonDC(), guide));
    this.hurDC = hurDC;
    // getRCUInfo is inherited; it is replaced with the HUR query object over the same RMCP data
    // control.
    getRCUInfo = new RJHurRmcpGetRCUInfo(getRmcpDataCtl());
  }

  /**
   * ＨＵＲのＤＫＣ登録ダイアログ
   */
  protected RJHorcRcuFibrePanel createRcuFibrePanel(RMCPAddRCU rcu, RJComModalDialog optPane2, boolean modify, Component parent) {
    // When modify is true, the constructor taking the extra argument 1 is used; both forms also
    // get hurDC, which the detail and option dialogs do not receive.
    return modify ? new RJHurRcuFibrePanel(getRmcpDataCtl(), this, rcu, optPane2, 1, parent, hurDC)
        : new RJHurRcuFibrePanel(getRmcpDataCtl(), this, rcu, optPane2, parent, hurDC);
  }

  /**
   * ＨＵＲのＤＫＣ一覧の見出し（ＤＫＣはＣＵフリー接続のみ）
   */
  protected String[] createRcuTableHeader(RJRCTreeNodeRCUObject node) {
    // The node is not consulted; every DKC list gets the same CU-free column set from the guide.
    return getRmcpDataCtl().getRmcpGuide().colmCUFreeMRCU;
  }

  /**
   * ＨＵＲのＤＫＣ詳細ダイアログ
   */
  protected RJHorcRcuDetailPanel createRcuDetailPanel(RJDataRmcp1RCU rcu, RJComModalDialog optPane, Component parent) {
    return new RJHurRcuDetailPanel(getRmcpDataCtl(), this, rcu, optPane, parent);
  }

  /**
   * ＨＵＲのＤＫＣオプションダイアログ
   */
  protected RJHORCRcuOptionPanel createRCUOptionPanel(RJRmcpComPanel pane, RMCPChangeRCUOption chgrcu, RJComModalDialog optPane) {
    return new RJHurRcuOptionPanel(getRmcpDataCtl(), pane, chgrcu, optPane);
  }
}
