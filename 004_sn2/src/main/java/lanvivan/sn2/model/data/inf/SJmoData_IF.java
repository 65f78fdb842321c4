package lanvivan.sn2.model.data.inf;

/**
 * モデルデータ(種別が返すデータ)<BR>
 */
public interface SJmoData_IF {
}
