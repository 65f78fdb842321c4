package lanvivan.client.hur;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.horc.RJHORCRcuOptionPanel;
import lanvivan.client.horc.RJHorcChildPanelRCU;
import lanvivan.client.horc.RJRmcpComPanel;
import lanvivan.client.horc.RJRmcpDataControl;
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
    super(new RJRmcpDataControl(hurDC.getCommonDC(), guide));
    this.hurDC = hurDC;
  }

  /**
   * ＨＵＲのＤＫＣオプションダイアログ
   */
  protected RJHORCRcuOptionPanel createRCUOptionPanel(RJRmcpComPanel pane, RMCPChangeRCUOption chgrcu, RJComModalDialog optPane) {
    return new RJHurRcuOptionPanel(getRmcpDataCtl(), pane, chgrcu, optPane);
  }
}
