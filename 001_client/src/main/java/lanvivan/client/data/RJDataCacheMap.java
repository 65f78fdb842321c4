/*
 * LinkedHashMap that caps its size: after each insertion, removeEldestEntry removes the first
 * entry in iteration order once the size exceeds the limit. With access order on, as RJDataCache
 * builds it, that is the least recently used entry. For example, with a limit of 2, putting A and
 * B, reading A, then putting C evicts B.
 */
package lanvivan.client.data;

import java.util.LinkedHashMap;
import java.util.Map;

///////////////////////////////////////////////////////////////////////////////////////
//  データキャッシュ管理クラス                                                      //
///////////////////////////////////////////////////////////////////////////////////////
public class RJDataCacheMap extends LinkedHashMap{

    // 保持件数の上限
    int m_MaxLinkedHashEntries;

    // コンストラクタ
    RJDataCacheMap(int iMaxNum, float fLoadfactor, boolean true_LRU_false_FIFO){
        super(iMaxNum, fLoadfactor, true_LRU_false_FIFO);
        m_MaxLinkedHashEntries = iMaxNum;
        // Prints the settings to standard output on every construction, whatever the trace level.
        System.out.println(new StringBuffer().append("[DataCacheMap] ENTRIES=").append(iMaxNum).append(" LOADFACTOR=").append(fLoadfactor).append("f").append(" AccessOrder=").append(true_LRU_false_FIFO).toString());
    }

    // 上限を超えた場合は最も古いエントリを削除
    protected boolean removeEldestEntry(Map.Entry eldest){
        return size() > m_MaxLinkedHashEntries;
    }

}
