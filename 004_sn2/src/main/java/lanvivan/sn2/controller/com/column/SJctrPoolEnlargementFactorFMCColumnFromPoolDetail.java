/*
 * Builds the display text and the numeric sort key for a pool's capacity enlargement factor from
 * pool detail data. getNeedModelKind asks only for pool detail records. toDispString and getNumber
 * both pass the pool detail, the table's common utility and the table's unit menu to the pool
 * utility's toPoolFMCEnlargementFactor, so the shown text and the sort key come from the same
 * string. The column cannot be filtered and sorts by number.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * <pre>
 * プール容量拡張率を提供するカラムです、<br>
 * ModelはSJmoGetPoolDetailプール詳細情報を用います。<br>
 * </pre>
 */
public class SJctrPoolEnlargementFactorFMCColumnFromPoolDetail extends SJctrColumn {

    /***
     * コンストラクタ<br>
     * 
     * @param key
     *            カラムを識別するキーの情報
     */
    public SJctrPoolEnlargementFactorFMCColumnFromPoolDetail(String key) {
        // The key goes to the base column first, then the parts ID "ENLARGE_FACT" is set for this
        // column.
        super(key);
        
        // 部品IDを設定します
        setPartsId("ENLARGE_FACT");
    }
    
    /**
     * Returns a new list holding only the pool detail getter kind, so this column's model data
     * comes from that one source.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        //モデルの取得情報を提供します(SJctrColumnから継承)
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        
        alList.add(SJmoGetPoolDetail.class);
        
        return alList;
    }

    
    
    /**
     * Starts from "?" and keeps it when the list is null or empty, or when its first element is
     * not an SJmoPoolDetail. Each of these cases logs a warning with the value it found. Only the
     * first element is ever read.
     */
    @Override
    public String toDispString(List<?> dataList) {
        //リストの１件目のデータからプール容量拡張率を抽出します
        String strRtn = "?";
        if (null != dataList && !dataList.isEmpty()) {
            Object obj = dataList.get(0);
            if (null != obj && obj instanceof SJmoPoolDetail) {
                SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;
                
                //情報を取得してプール容量倍率を提供します
                SJctrComUtility comUtl = getTable().getComUtility();
                SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
                //カラム単位系の取得
                String strClmUnit = this.getTable().getUnitMenu();
                // The table's unit menu is passed in so the factor text follows the unit chosen
                // for the column.
                strRtn = poolUtl.toPoolFMCEnlargementFactor(poolDtl, comUtl,strClmUnit);
            }
            else {
                SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "obj = " + obj);
            }
        }
        else {
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList = " + dataList);
        }
        
        return strRtn;
    }

    /**
     * FILTER_TYPE_NONE means the column offers no filter.
     */
    @Override
    public int getFilterType() {
        // FILTER_TYPE_NONE = 0;
        // FILTER_TYPE_STRING = 1;
        // FILTER_TYPE_NUMBER = 2;
        // FILTER_TYPE_CANDIDATES = 3;
        return FILTER_TYPE_NONE;
    }

    /**
     * Sorting is by number, using the keys that getNumber builds.
     */
    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        //プール容量拡張率を抽出します
        long lCrntEnlargeFact = 0;
        // The row's primary key object is cast to SJmoPoolDetail without a check, so a row keyed
        // by any other type throws ClassCastException here.
        SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);
        
        //情報を取得してプール容量倍率を提供します
        SJctrComUtility comUtl = getTable().getComUtility();
        SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
        //カラム単位系の取得
        String strClmUnit = this.getTable().getUnitMenu();
        // The string is rebuilt exactly as toDispString builds it, so the sort key matches what
        // the cell shows.
        String strCrntPoolCapa = poolUtl.toPoolFMCEnlargementFactor(poolDtl, comUtl,strClmUnit);
        // "?" and text that cannot be parsed both map to -2, so they sort together. "-" maps to
        // HAIFUN_NUM. For example, "3" gives 3 and "-" gives HAIFUN_NUM.
        if (strCrntPoolCapa.equals("?")) {
            lCrntEnlargeFact = -2;
        }
        else if (strCrntPoolCapa.equals(SJctrPoolUtility.HAIFUN_STR)) {
            // "-"表示の場合はソート用の値にまとめます
            lCrntEnlargeFact = SJctrPoolUtility.HAIFUN_NUM;
        } else {
            // parseLong accepts only integer text. For example, "1.5" throws NumberFormatException
            // and becomes -2.
            try {
                lCrntEnlargeFact = Long.parseLong(strCrntPoolCapa);
            } catch (NumberFormatException e) {
                lCrntEnlargeFact = -2;
            }
        }
        
        return lCrntEnlargeFact;
    }
    
}
