/*
 * Column that shows the encryption setting of the journal group behind a journal copy pair row. It
 * asks the model for the journal group manager, finds the row's journal group through the journal
 * ID taken from the pair, and formats that group's encryption flag as text. getNeedModelKind must
 * supply the manager before getNeedModelData can find anything, and getNeedModelData's result is
 * then the list that toDispString receives. The column is marked supported only when encryption is
 * supported.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * Encryption of the journal of the local volume of a journal copy (UR) pair row; "-" when the
 * journal is not encrypted.
 */
public class SJctrJournalEncryptionColumnFromUrPairVolInfo extends SJctrColumn {

    public SJctrJournalEncryptionColumnFromUrPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ENCRYPTION);
        // Support is decided once, at construction.
        setSupportColumn(SJctrReplicationUtility.isSupportedEncryption());
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Declares the manager data kind, so modelData holds it under
        // SJmoGetUniversalReplicatorJnlGrpMgr.class when getNeedModelData runs.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        return list;
    }

    /**
     * @return The journal of the local volume, none when it is not found
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The unchecked cast depends on that kind being stored as a list of managers.
        List<SJmoUniversalReplicatorJnlGrpMgr> mgrList =
            (List<SJmoUniversalReplicatorJnlGrpMgr>) modelData.get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        // Only the first manager is consulted, and a null or empty list leaves the result empty.
        if (mgrList != null && !mgrList.isEmpty() && mgrList.get(0) != null) {
            // The journal ID is derived from the pair row, so the row must be a journal copy pair
            // info object.
            SJmoUniversalReplicatorJnlGrp jnlGrp = mgrList.get(0).getJnlGroup(
                SJctrRemoteReplicationUtility.getJnlIdFromPair((SJmoUniversalReplicatorPairVolInfo) index));
            // An unknown journal ID gives an empty list, and the cell then shows the
            // invalid-display text.
            if (jnlGrp != null) {
                list.add(jnlGrp);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The journal group's encryption flag is converted to text by the remote replication
        // utility reached through the table.
        String encryption = getTable().getComUtility().getRemoteReplicationUtility().getPairPropertyEncryptionString(
            ((SJmoUniversalReplicatorJnlGrp) dataList.get(0)).getIEncrypt());
        // An empty conversion result is shown as a bar.
        return "".equals(encryption) ? SJctrComUtility.STR_BAR : encryption;
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
