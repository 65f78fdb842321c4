package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * 一覧のエクスポートの判定です。表示できる一覧は誰でもエクスポートできます。
 */
public class SJctrExportAuthorize extends SJctrDefaultAuthorize {
}
