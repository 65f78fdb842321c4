/*
 * Holds one journal group row for the delete preset: the packed group number, the mode text that
 * RJHurPresetDeleteJNLGrp shows and reads back, and the site and multi values used for the
 * attribute text.
 */
package lanvivan.client.hur;

import lanvivan.serverux.dataimpl.HURset1JNLVol;

/**
 * Journal操作用テーブルデータクラス
 * @see RJHurPresetDeleteJNLGrp
 *
 */
public class RJHurPresetDeleteJNLGrpData extends RJHurAbsPresetData {
  public int jnlGrp;
  public String mode = "";

  public int iSite = 0;
  public int iMulti = 0;
  /**
   * コンストラクタ.
   *
   */
  public RJHurPresetDeleteJNLGrpData(int jnlgrp ,String aMode ,int inSite ,int inMulti) {
    jnlGrp = jnlgrp;
    mode = aMode;
	iSite = inSite ;
	iMulti = inMulti ;
  }

  /**
   * RMI の HURset1JNLVol に変換します.
   * @return RMIのHURset1JNLVolデータ
   */
  public Object convertRMI() {
    HURset1JNLVol jnlvol = new HURset1JNLVol();
    // For example, 0x0105 gives jnlGroup 5 and ldkc 1.
    jnlvol.jnlGroup = this.jnlGrp & 255;
    jnlvol.ldkc = this.jnlGrp >>> 8;
    return jnlvol;
  }
}
