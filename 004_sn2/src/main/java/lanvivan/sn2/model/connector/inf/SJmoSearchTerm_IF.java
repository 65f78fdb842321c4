package lanvivan.sn2.model.connector.inf;

/**
 * データ取得の検索条件<BR>
 * SJmoGetDirectで種別と共にリストで指定する。指定なしは空のリストまたはnull。<BR>
 */
public interface SJmoSearchTerm_IF {
}
