package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Drive type and rotation speed of the pool volumes of a pool detail row.
 */
public class SJctrPoolDriveTypeColumnFromPoolDetail extends SJctrColumn {

    /** External volumes are shown by their tier rank */
    private final boolean externalTierRankFlg;

    public SJctrPoolDriveTypeColumnFromPoolDetail(String key) {
        this(key, true);
    }

    /**
     * @param key Key of the column
     * @param externalTierRankFlg true: external volumes are shown by their tier rank
     */
    public SJctrPoolDriveTypeColumnFromPoolDetail(String key, boolean externalTierRankFlg) {
        super(key);
        this.externalTierRankFlg = externalTierRankFlg;
        setPartsId(SJctrPoolUtility.GUIDE_DRVTYPERPM);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        return getTable().getComUtility().getPoolUtility().toPoolDriveTypeDisplay(pool, externalTierRankFlg);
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
