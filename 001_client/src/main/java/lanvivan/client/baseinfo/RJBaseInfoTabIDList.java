/*
 * Lists the tab-ID class names RJBaseInfoPanel instantiates by reflection; their order sets the
 * tab order, and the array itself is returned, not a copy.
 */
package lanvivan.client.baseinfo;

/**
 * TabIDクラス名の一覧定義
 */
public class RJBaseInfoTabIDList {

    private static String[] tabIDs = {
        "lanvivan.client.baseinfo.port.RJBaseInfoPortTabID",
        "lanvivan.client.baseinfo.lu.RJBaseInfoLUTabID",
        "lanvivan.client.baseinfo.ldev.RJBaseInfoLDEVTabID",
        "lanvivan.client.baseinfo.pg.RJBaseInfoPGTabID",
    };

    public static String[] getTabIDList() {
        return tabIDs;
    }
}
