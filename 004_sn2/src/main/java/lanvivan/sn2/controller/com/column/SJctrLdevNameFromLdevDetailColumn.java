/*
 * Shows the LDEV name of a table row. getNeedModelData picks the text for a row key, and
 * toDispString turns that one-element list into the cell text, leaving the cell empty when no name
 * was found. A name carried by a wizard row wins over the nickname the model holds, and
 * getNeedModelKind asks for the LDEV detail and nickname data so the nickname list can be
 * searched.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV name of an LDEV row: the name a wizard gave the row (SJctrLDEVDetail), else the nickname
 * of the LDEV.
 */
public class SJctrLdevNameFromLdevDetailColumn extends SJctrColumn {

    public SJctrLdevNameFromLdevDetailColumn(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LDEV_NAME);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetLdevNicknameInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // A null or empty wizard name falls through to the nickname lookup below.
        if (index instanceof SJctrLDEVDetail) {
            String name = ((SJctrLDEVDetail) index).getStrLdevName();
            if (name != null && name.length() > 0) {
                list.add(name);
                return list;
            }
        }
        List<SJmoLdevNicknameInfo> nameList = (List<SJmoLdevNicknameInfo>) modelData.get(SJmoGetLdevNicknameInfo.class);
        // The nickname list must be sorted in the order that SJmoLdevNicknameInfo.compareTo gives
        // against an LDEV index, because binarySearch needs it. A negative pos means the LDEV has
        // no nickname, and the list stays empty.
        if (nameList != null && index instanceof SJmoLdevIndex) {
            int pos = Collections.binarySearch(nameList, index);
            if (pos >= 0) {
                list.add(nameList.get(pos).getStrNickname());
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Covers both a row with no name found and a nickname that is null.
        if (dataList == null || dataList.isEmpty() || dataList.get(0) == null) {
            return "";
        }
        return (String) dataList.get(0);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
