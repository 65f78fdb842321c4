package lanvivan.sn2.model.connector.inf;

/**
 * データ取得の範囲<BR>
 * SJmoGetDirectで種別と共に指定する。指定なしはnull。<BR>
 */
public interface SJmoGetRange_IF {
}
