/*
 * Turns the switch and attribute flags into guidance text or a tree icon ID, and turns a user ID
 * string into bytes. An empty ID is replaced first by the clear string, so the converter always
 * gets non-empty text. The class implements RJUAMacro so that it can use those constants without
 * qualifying them.
 */
package lanvivan.client.ua.com;

import lanvivan.client.com.RJComUty;
import lanvivan.client.ua.RJUAGuidance;

/**
 * ＵＡ機能で使用するユーティリティクラス
 */
public class RJUAComUty implements RJUAMacro{

    /**
     * スイッチのＯＮ/ＯＦＦを示すメッセージを返す
     * @param flg ＯＮ/ＯＦＦ判定フラグ
     * @return    ＯＮ/ＯＦＦ状態のメッセージ
     */
    static public String getsUAswitch(int flg) {
        String switch_flg = "";
        // Only SWITCH_ON (1) yields the enabled guidance; SWITCH_OFF (0) and every other value
        // fall to the disabled text.
        if (flg == SWITCH_ON) {
            switch_flg =RJUAGuidance.COM_ENABLE.getGuidance();
        } else {
            switch_flg = RJUAGuidance.COM_DISABLE.getGuidance();
        }
        return switch_flg;
    }

    /**
     * ターゲット、ポートの状態を示すアイコンを判定し返す
     * @param attribute 状態（SWITCH_ONでON）
     * @return          ON/OFF判定したアイコンID
     */
    static public int getiUAIcon(int attribute) {
        int attribute_flg = 0;
        // SWITCH_ON maps to icon 95, and any other attribute maps to 80.
        if(attribute == SWITCH_ON) {
            attribute_flg =  TARGET_ICON_ON;
        } else {
            attribute_flg = TARGET_ICON_OFF;
        }
        return attribute_flg;
    }

    /**
     * ホストIDまたはWWPNを変換して返す
     * @param user_id    ホストID
     * @return         (設定されていない場合) "0000000000000000"
     *                 (設定されている場合) 文字列
     */
    static public byte[] getUserName_stob(String user_id) {
        byte[] result;
        // A null user_id throws NullPointerException here, because equals is called on it.
        if(user_id.equals("")) {
            result = RJComUty.stob(STRING_USERCLR);
        } else {
            result = RJComUty.stob(user_id);
        }
        return result;
    }
}
