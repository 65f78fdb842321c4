package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;

/**
 * <p>グループ取得用のLDAP接続先の構成情報</p>
 * <p>検索DNが"abbr"の場合、ルートDSEのdefaultNamingContextで置き換えられる</p>
 *
 */
public class SJbaseLdapGroupConfiguration extends SJbaseLdapConfiguration {
}
