/*
 * Holds one LDKC index and an ordered list of CU indexes added through setCuIndex, and gives out
 * the CU numbers either whole or in groups of eight. getIGrpNum gives how many groups exist and
 * getCuIndex(int) returns one group, so callers step group numbers from 0 to getIGrpNum() - 1.
 * getLdkcName builds a label from a window-information guidance string and the LDKC number.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;

public class RJMrcfEquipVol {
  // LDKCのインデックス
  private Robj_interface_RJiLDKCIndex ldkcIndex = null;
  // CUのインデックスリスト
  private ArrayList alCu = new ArrayList();

  /**
   * コンストラクタ 
   * @param ldkcIndex LDKCインデックス
   */
  public RJMrcfEquipVol(Robj_interface_RJiLDKCIndex ldkcIndex) {
    super();
    this.ldkcIndex = ldkcIndex;
  }

  /**
   * 所属するCUインデックス一覧を返す。
   * @return short[] 
   */
  public short[] getEquipCu() {
    Robj_interface_RJiCUIndex cu = null;
    // CU numbers come out in insertion order, and duplicates are kept because setCuIndex adds
    // without checking.
    short[] iCu = new short[alCu.size()];
    for(int i = 0; i < iCu.length; i ++) {
      cu = (Robj_interface_RJiCUIndex) alCu.get(i);
      iCu[i] = cu.getSCU();
    }

    return iCu;
  }

  /**
   * CUIndexを設定する
   * @param cu CUインデックスのセット
   */
  public void setCuIndex(Robj_interface_RJiCUIndex cu) {
    alCu.add(cu);
  }

  /**
   * 所属するLDKCのIDを返す。
   * @return short
   */
  public short getLdkcId() {
     return ldkcIndex.getSLDKC();
  }

  /**
   * LDKCIndexを設定する
   * @param ldkc LDKCインデックスのセット
   */
  public void setLdkcIndex(Robj_interface_RJiLDKCIndex ldkc) {
    this.ldkcIndex = ldkc;
  }

  /**
   *  所属しているCUを８個ごとに分けた場合のグループ数を返す
   * @return int(所属CUが０個の場合は0)
   */
  public int getIGrpNum() {
    int iGrpNum = 0;
    if(null != alCu && 0 != alCu.size()) {
      // Ceiling division by 8: 17 CUs give 17 / 8 = 2 with remainder 1, so 3 groups.
      iGrpNum = alCu.size() / 8;
      if( 0 != alCu.size() % 8 ) iGrpNum ++;
    }

    return iGrpNum;
  }

  /**
   * グループ毎のCU#を取得する。
   * @param cuNum 取得するグループ
   * @return short[]　(defo:０個(該当するグループに対するCUが存在しない場合))
   */
  public short[] getCuIndex(int cuNum) {
    Robj_interface_RJiCUIndex cu = null;
    short[] iCu = null;
    int iStart		= cuNum * 8;	// 格納開始位置
    int k = 0;

    // Group 2 of 17 CUs starts at 16 and gets 17 - 16 = 1 entry. With exactly 16 CUs the same call
    // passes this test and yields a zero-length array. A start beyond the list leaves iCu null, so
    // the empty array below is returned.
    if(null != alCu && alCu.size() >= iStart) {

      if( alCu.size() - iStart >= 8) {
        iCu = new short[8];
      } else {
        iCu = new short[alCu.size() - iStart];
      }

      for( int i = iStart ; i < alCu.size(); i ++ ) {
        if( k == 8) break;

        cu = (Robj_interface_RJiCUIndex) alCu.get( i );

        iCu [ k ] = cu.getSCU();
        k ++;
      }
    }

   if( null == iCu ) iCu = new short[0];

   return iCu;
  }

  /**
   * LDKCNAMEを取得する。
   * @return String
   */
  public String getLdkcName() {
    String lName = null;
    RJDataControl data = RJDataControl.getDataControl();
    RJDataWndInf winInf = RJCom.getWinInf(data, "COMMON", "LDKC", "LDKC", Color.black);
    lName = winInf.getGuidance();
    // The label is the guidance text, then " : ", then the LDKC number passed through
    // RJComUty.itoh with 2 as its second argument.
    lName = lName + " : "+RJComUty.itoh(ldkcIndex.getSLDKC(),2);
    return lName;
  }

  public Robj_interface_RJiLDKCIndex getLdkcIndex() {
	  return ldkcIndex;
  }

  /**
   * CUインデックスの配列を返す。
   * @return array 
   */
  public Robj_interface_RJiCUIndex[] getCuIndex() {
    return (Robj_interface_RJiCUIndex[]) alCu.toArray(new Robj_interface_RJiCUIndex[0]);
  }

}
