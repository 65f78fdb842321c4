/*
 * Holds the roles chosen for a user group and whether the grant covers all resource groups, and
 * compares two such selections to tell whether the role choice changed. compareTo looks only at
 * the role lists: first their sizes, then whether every role name in this object appears in the
 * other list. The all-resource-group flag takes no part in the comparison. Both role lists must be
 * set before comparing, because their sizes are read directly.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

/**
 * ユーザグループの権限追加を行うために必要なデータを保持します。<br>
 *
 * @see lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesSubWizard
 * @see lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesAC
 */
public class SJctrAddRolesData implements Serializable, Comparable<Object>
{
    //----------------------------------------------------
    private List<SJctrRoleInfoDetail> roleInfoDetailList = null;

    // 全てのリソースグループを対象にするか否か
    private boolean m_bAllRsrcGp = false;

    /**
     * ロールリストを取得します。<br>
     *
     * @return   ロールリスト
     */
    public List<SJctrRoleInfoDetail> getRoleInfoDetailList()
    {
        return roleInfoDetailList;
    }
    /**
     * ロールリストを設定します。<br>
     *
     * @param roleInfoDetailList  ロールリスト
     */
    public void setRoleInfoDetailList(List<SJctrRoleInfoDetail> roleInfoDetailList)
    {
        this.roleInfoDetailList = roleInfoDetailList;
    }

    /**
     * 全てのリソースグループを対象にするか否かを取得します。<br>
     *
     * @return   全てのリソースグループを対象にするか否か
     */
    public boolean getAllResourceGrp()
    {
        return m_bAllRsrcGp;
    }
    /**
     * 全てのリソースグループを対象にするか否かを設定します。<br>
     *
     * @param m_b  全てのリソースグループを対象にするか否か
     */
    public void setAllResourceGrp(boolean m_b)
    {
        this.m_bAllRsrcGp = m_b;
    }
    //----------------------------------------------------

    /**
     * ロールリストの比較を行います。
     * <p>
     */
    @Override
    public int compareTo(Object obj)
    {
        int ret = 0;

        if (obj instanceof SJctrAddRolesData)
        {
            SJctrAddRolesData addRolesData = (SJctrAddRolesData)obj;

            // ロールリストを取得
            List<SJctrRoleInfoDetail> roleInfoDetailList = getRoleInfoDetailList();
            List<SJctrRoleInfoDetail> paramRoleInfoDetailList = addRolesData.getRoleInfoDetailList();

            // ロールリストのサイズが等しくない場合は変更されたものとみなす
            Integer roleInfoDetailListSize = Integer.valueOf(roleInfoDetailList.size());
            Integer paramRoleInfoDetailListSize = Integer.valueOf(paramRoleInfoDetailList.size());
            // A size difference decides the result on its own: 2 roles against 3 gives -1, and 3
            // against 2 gives 1.
            ret = roleInfoDetailListSize.compareTo(paramRoleInfoDetailListSize);

            // ロールリストのサイズが等しい場合はロール名の比較を行う
            if (ret == 0)
            {
                // Names are matched regardless of position, so [A, B] against [B, A] returns 0,
                // while [A, B] against [A, C] returns -1 because B is not found. Only this
                // object's names are looked up, so [A, A] against [A, B] also returns 0.
                for (SJctrRoleInfoDetail roleInfoDetail : roleInfoDetailList)
                {
                    boolean bChangeFlg = false;
                    for (SJctrRoleInfoDetail paramRoleInfoDetail : paramRoleInfoDetailList)
                    {
                        if (roleInfoDetail.getRoleName().compareTo(paramRoleInfoDetail.getRoleName()) == 0)
                        {
                            bChangeFlg = true; // ロールが一致
                            break;
                        }
                    }
                    // 等しくないロールがあった場合は変更
                    if (!bChangeFlg)
                    {
                        ret = -1;
                        break;
                    }
                }
            }
        }
        else
        {
            // Any argument that is not an SJctrAddRolesData, including null, is rejected with
            // ClassCastException.
            throw new ClassCastException();
        }
        return ret;
    }
}
