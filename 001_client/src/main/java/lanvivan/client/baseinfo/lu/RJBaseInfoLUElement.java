/*
 * Holds one logical path row: the port detail, the LU path index and, when a logical volume is
 * mapped, its LDEV element. initDetail derives the display name, SLPR text and host group ID from
 * the port and the path. From then on the path index alone decides equality, hash code and
 * ordering. getIcon returns an icon only after an LDEV element has been set.
 */
package lanvivan.client.baseinfo.lu;

import java.text.MessageFormat;

import javax.swing.Icon;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;

/**
 * 論理パス情報の要素を提供します。
 *  @see RJBaseInfoLUTableModel
 */
public class RJBaseInfoLUElement extends RJBaseInfoElement {

  /**
   * ポート情報を格納します。
   */
  protected Robj_interface_RJiPortInfoDetail portDetail = null;

  /**
   * 論理パスを格納します。
   */
  protected Robj_interface_RJiLUPathIndex luPath = null;
  /**
   * 論理ボリューム要素を格納します。
   */
  protected RJBaseInfoLDEVElement ldevElement = null;

  private String slprString = null;

  private String emulationType = null;

  private String groupID = null;

  /**
   * 要素のインスタンス化を行います。
   */
  public RJBaseInfoLUElement(Robj_interface_RJiPortInfoDetail portDetail,
                             Robj_interface_RJiLUPathIndex luPath,
                             RJBaseInfoDataSupplier supplier) {
    // The superclass gets null as its value; everything this element shows is set up by
    // initDetail.
    super(null, supplier);
    initDetail(portDetail, luPath);
  }

  /**
   * ポートと論理パスをキーに詳細情報をセットします。
   * @param portDetail ポート情報
   * @param luPath 論理パス
   */
  public void initDetail(Robj_interface_RJiPortInfoDetail portDetail,
                         Robj_interface_RJiLUPathIndex luPath) {
    this.portDetail = portDetail;
    this.luPath = luPath;

    // The name pairs the decimal LUN with its hex text: LUN 10 with hex text 000A gives 10
    // (0x000A). The number is turned into a string first, because MessageFormat would otherwise
    // format it with locale grouping, such as 1,000 for 1000.
    setName(getLunIdString(toHexString(luPath.getSLUN(),4),luPath.getSLUN()));
    RJDataLPRControler lprControler = supplier.getLPRControler();
    // The SLPR number comes from the port, not the path, so every path on one port gets the same
    // SLPR text.
    slprNo = new Integer(portDetail.getSSLPR());
    slprName = lprControler.getSLPRNoToName(portDetail.getSSLPR());
    slprString = toClprString(slprNo, slprName);
    // The host group ID is the path's host group number rendered by toHexString with width 2.
    groupID = toHexString(luPath.getSHostGroup(), 2);
  }

  private static final String DISP_LUNSTR_PATTERN= "{0} (0x{1})";

  private String getLunIdString(String lunId,short luNo){
    return MessageFormat.format(DISP_LUNSTR_PATTERN,new String[]{String.valueOf(luNo),lunId});
  }

  /**
   * 論理ボリュームの要素をセットします。
   * nullがセットされた場合は論理ボリュームが無いことを表します。
   * @param ldevElement セットする要素
   */
  public void setLDEVElement(RJBaseInfoLDEVElement ldevElement) {
    this.ldevElement = ldevElement;
  }

  /**
   * 論理ボリュームの要素を返します。
   * nullであれば論理ボリュームが無いことを表します。
   */
  public RJBaseInfoLDEVElement getLDEVElement() {
    return ldevElement;
  }

  /**
   * 明細表示用のアイコンを返します。
   */
  public Icon getIcon(boolean expanded) {
    Icon icon = null;
    if (ldevElement != null) {
      icon = getLUNIcon(ldevElement.getLDEVDetail());
    }
    return icon;
  }
  
  // コマンドデバイス種別とLUSE構成数に応じたアイコン番号を選びます
  private Icon getLUNIcon(RJiLDEVInfoDetail3 ldevInfo) {
    // Checks run in order and the first match wins: a remote command device gives 23; a path
    // command device gives 85, or 86 when its secondary flag is set; a LUSE element count other
    // than 1 gives 84; anything else keeps 83.
    int iconIndex = 83;
    if (ldevInfo.isBRmtCmdDev()) {
      iconIndex = 23;
    }
    else if (ldevInfo.isBLUPathCmdDev()) {
      iconIndex = 85;
      if (ldevInfo.isBLUPathCmdDevSec()) {
        iconIndex = 86;
      }
    }
    else if (ldevInfo.getSLUSEElmCount() != 1) {
      iconIndex = 84;
    }
    return RJIconTBL.getIcon(iconIndex);
  }
  /**
   * 指定の論理パス位置を保持していれば真を返します。
   */
  public boolean equals(Object ele) {
    boolean ret = false;
    if (ele instanceof RJBaseInfoLUElement) {
      // equals, hashCode and compareTo all use only the LU path index, so two elements for the
      // same path count as the same in sets and sorted lists.
      ret = luPath.equals(((RJBaseInfoLUElement) ele).getLUPathIndex());
    }
    return ret;
  }

  /**
   * 論理パスのHashcodeを返します
   */
  public int hashCode(){
    return luPath.hashCode();
  }

  /**
   * 指定の論理パス位置と比較します。
   */
  public int compareTo(Object t) {
    // A non-LU argument compares as 0; luPath is cast to RJiLUPathIndex, so it must be that
    // implementation.
    int ret = 0;
    if (t instanceof RJBaseInfoLUElement) {
      ret = ((RJiLUPathIndex) luPath).compareTo(((RJBaseInfoLUElement) t).getLUPathIndex());
    }
    return ret;
  }

  /**
   * 論理パス位置を返します。
   * @return 論理パス
   */
  public Robj_interface_RJiLUPathIndex getLUPathIndex() {
    return luPath;
  }

  public String getPortString(){
    // Port text is looked up through the supplier by the port number held in the detail.
    short portno = portDetail.getSPort();
    return supplier.getPortName(portno);
  }

  public String getSlprString(){
    return this.slprString;
  }

  public String getGroupID(){
    return this.groupID;
  }

  public String getEmulationType(){
    return this.emulationType;
  }

}
