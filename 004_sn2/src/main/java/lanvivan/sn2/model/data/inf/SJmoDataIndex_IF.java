package lanvivan.sn2.model.data.inf;

/**
 * インデックスで並ぶモデルデータ(LDEV、CUなどの番号の位置に置くデータ)<BR>
 */
public interface SJmoDataIndex_IF {
}
