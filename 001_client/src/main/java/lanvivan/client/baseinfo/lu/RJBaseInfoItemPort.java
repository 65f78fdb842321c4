/*
 * Wraps a port detail as a combo box item whose text is the port's display name. A valid item
 * whose value is not a port detail shows the fixed text CL?-?, and an invalid item, built from
 * null, keeps the superclass text.
 */
package lanvivan.client.baseinfo.lu;

import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * ポートを表示するアイテムを表します。
 */
public class RJBaseInfoItemPort extends RJBaseInfoItem  {

  /**
   * アイテムを生成します。
   * パラメータ<b>obj</b>がnullの場合は無効なアイテムとしてインスタンス化されます。
   * @param obj {@link lanvivan.common.Robj_interface_RJiPortInfoDetail ポート情報}
   */
  public RJBaseInfoItemPort(Comparable obj) {
    super(obj);
  }

  /**
   * ポート名を文字列で返します。
   */
  public String toString() {
    String ret = super.toString();
    if (isValidity()) {
      ret = "CL?-?";
      if (value instanceof Robj_interface_RJiPortInfoDetail) {
        Robj_interface_RJiPortInfoDetail portinfo = (Robj_interface_RJiPortInfoDetail)value;
        ret = portinfo.getStrPortDisplayName();
      }
    }
    return ret;
  }

}
