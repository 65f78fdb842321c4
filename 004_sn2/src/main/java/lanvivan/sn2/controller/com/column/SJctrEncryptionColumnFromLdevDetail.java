/*
 * Shows the encryption state of an LDEV. The row index, an LDEV detail, is the only cell datum,
 * and the table's LDEV utility formats it. The cells are filtered by candidates and sorted by the
 * text. Whether the column is supported at all is settled once, when the column is built.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Encryption of an LDEV detail row; shown only where encryption is supported.
 */
public class SJctrEncryptionColumnFromLdevDetail extends SJctrColumn {

    public SJctrEncryptionColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ENCRYPTION);
        // An unsupported column makes isShowColumnDefault false whatever the other show flags say,
        // so the column starts hidden.
        setSupportColumn(SJctrReplicationUtility.isSupportedEncryption());
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        // The cast needs an LDEV detail as the first datum, and getTable must already be set.
        return getTable().getComUtility().getLdevUtility().toEncryptionDisplay(ldev);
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
