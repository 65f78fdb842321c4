/*
 * Public row-edit values; ldkc starts at -1, the other fields at Java defaults.
 */
package lanvivan.client.hur;

/**
 * ログ採取ユーティリティ プリセット修正にて、プリセット リスト画面で データを修正するクラスです。
 */

public class RJHurPresetEditJNLGinExCtgDataUpdate {

    public int dkcIndex;
    public int model;
    public String sn;
    public int ldkc = -1;
    public int cmddev;
    public int mirror;
    public boolean ownChk;

}
