package lanvivan.sn2.model.inf;

/**
 * キーバリュー要求(SanRequest / SanResponse)を扱うクラスの定義<BR>
 */
public interface SJmoKeyValueDefine_IF {
}
