package lanvivan.sn2.model.update;

/**
 @brief          DP(HDP)ボリュームだけを対象にするモデルデータ更新クラスの基底
*/
public abstract class SJmoDataUpdate_OnlyDPUsed extends SJmoDataUpdate {
}
