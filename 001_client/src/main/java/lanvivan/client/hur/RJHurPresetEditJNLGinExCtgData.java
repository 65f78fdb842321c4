package lanvivan.client.hur;

import lanvivan.serverux.dataimpl.HURedit1JNLGinECTG;

/**
 * ログ採取ユーティリティ プリセット修正 ジャーナルグループ拡張情報スタンバイテーブル に設定するデータです。
 */

public class RJHurPresetEditJNLGinExCtgData extends RJHurAbsPresetData {

    /**
     * Copied into the group operation when the macro is built.
     */
    public int operation;	// 操作コード
    public int exCtg;	// 拡張CTG
    // DKC情報をID/SNで保持する
    public String dkcSN;	// シリアル番号
    public int ctrlID;	// モデルID
    public int jnlGrp;	// ジャーナルグループ
    public int mirID;	// MirrorID
    /**
     * Packed value whose fields are taken from the upper 16 bits, bits 8–15 and bits 0–7 when it
     * is displayed.
     */
    public int cmndDev;	// RCMDデバイス
    public int ownLdkc;	// 指定CU内LDKC番号
    public int subLdkc;	// LDKC


    /**
     * コンストラクタ。<br>
     * 各項目を初期化します。<br>
     * @param exCtg  拡張CTG
     * @param ownLdkc  指定CU内LDKC番号
     * @param dkcSN  シリアル番号
     * @param ctrlID  モデルID
     * @param subLdkc  LDKC
     * @param cmndDev  R_CMDデバイス
     * @param jnlGrp  ジャーナルグループ
     * @param mirID  Mirror ID
     * @param operation  リモートマクロ実行対象の指定
     */
    public RJHurPresetEditJNLGinExCtgData( int exCtg, int ownLdkc, String dkcSN, int ctrlID, int subLdkc, 
            int cmndDev, int jnlGrp, int mirID, int operation ) {
        this.operation = operation;
        this.exCtg = exCtg;
        this.dkcSN = dkcSN;
        this.ctrlID = ctrlID;
        this.jnlGrp = jnlGrp;
        this.mirID = mirID;
        this.cmndDev = cmndDev;
        this.ownLdkc = ownLdkc;
        this.subLdkc = subLdkc;
    }


    //
    //以下、実装
    //


    public Object convertRMI() {

        // 変換
        HURedit1JNLGinECTG ectg = new HURedit1JNLGinECTG();

        ectg.sn = dkcSN;
        ectg.ldkc = subLdkc;
        ectg.modelID = ctrlID;
        ectg.jnlg = jnlGrp;
        ectg.mirrorID = mirID;
        ectg.rcmdDev = cmndDev;

        return ectg;
    }
}
