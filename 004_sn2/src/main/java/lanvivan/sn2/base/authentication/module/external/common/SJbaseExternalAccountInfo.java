/*
 * Holds a user authenticated by an external server: the fixed user ID, server-side information
 * (null until set), and group names gathered one call at a time.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>外部認証サーバで認証されたユーザの情報</p>
 * <p></p>
 *
 */
public class SJbaseExternalAccountInfo {

    private String userId;

    /** 認証サーバ上のユーザ情報(LDAPの場合はユーザのDN) */
    private String authServerInfo = null;

    private List<String> userGroup = new ArrayList<String>();

    public SJbaseExternalAccountInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthServerInfo() {
        return authServerInfo;
    }

    public void setAuthServerInfo(String authServerInfo) {
        this.authServerInfo = authServerInfo;
    }

    public String[] getUserGroup() {
        // A new array is built on each call, so changing it does not change the list.
        return userGroup.toArray(new String[userGroup.size()]);
    }

    /**
     * Each call appends the name, so duplicates are kept in call order.
     */
    public void setUserGroup(String groupName) {
        userGroup.add(groupName);
    }
}
