package lanvivan.sn2.base.authentication.def;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;

/**
 * <p>HCS連携用定数</p>
 * <p></p>
 *
 */
public interface SJbaseHcsConst {

    /** 登録したHCSの情報(ファイルHCSInfo)の保存ディレクトリ */
    String SN_DIRECTORY_BASE_EXTAUTH = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_EXTAUTH;
}
