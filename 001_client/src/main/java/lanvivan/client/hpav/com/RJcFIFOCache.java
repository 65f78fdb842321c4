/*
 * Supplies the key-selection and eviction policy for a cache whose storage and request flow are
 * inherited from RJaDefaultCache; entries live in a TreeMap and leave in insertion order. Keys
 * stored through addIntoCache are appended to m_fifoKey, whose head is the oldest key, and both
 * removal paths prune that queue before the base class acts. getKeyToCache prefetches uncached
 * neighbours of a requested key along the hint list given to setReadHint, and m_MarkerPos carries
 * the direction of travel from one request to the next. getCountToDispose sizes both the fallback
 * prefetch budget and each eviction batch from the factor given to setDisposeFactor.
 */
package lanvivan.client.hpav.com;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RJcFIFOCache extends RJaDefaultCache
{
    /**
     * Keys expected to be requested, in reading order; a missing requested key is appended, so the
     * list only grows between setReadHint calls.
     */
    ArrayList m_alReadHint = new ArrayList();
    /**
     * Index in m_alReadHint where the last prefetch stopped; a request at or after it prefetches
     * forward, one before it backward.
     */
    int  m_MarkerPos = 0;
    /**
     * Cached keys in insertion order; the first element is the next eviction candidate.
     */
    ArrayList m_fifoKey = new ArrayList();
    /**
     * Fraction of the cache width evicted per batch; at the default 0 a batch evicts only the
     * requested count.
     */
    double m_DisposeFactor = 0;
    
    // キャッシュ確保数を設定します。
    public RJcFIFOCache(RJcCacheSupplierGetInterface getter,int cacheWidth)
    {
        super(getter,cacheWidth);
    }

    // キャッシュ確保数と、キーの順序を定めるコンパレータを設定します。 
    public RJcFIFOCache(RJcCacheSupplierGetInterface getter,int cacheWidth, Comparator comparator)
    {
        super(getter,cacheWidth,comparator);
    }

    // 後にキャッシュする可能性のあるキーのリストを入れておきます。 
    public void setReadHint(List readList)
    {
        m_alReadHint.clear();
        m_alReadHint.addAll(readList);
        // キャッシュ引込み位置は 0番 に戻します。
        m_MarkerPos = 0;
    }
    
    // 一度に破棄する率を小数（0以上1以下）で指定します。 
    public void setDisposeFactor(double d)
    {
        // Out-of-range values are clamped, so 1.5 becomes 1 and -0.2 becomes 0.
        if(d < 0 ) d = 0;
        else if(1 < d) d = 1;
        m_DisposeFactor = d;
    }

    
    /* (非 Javadoc)
     * @see lanvivan.client.com.abs.RJaDefaultCache#createCache()
     */
    protected Map createCache()
    {
        Map mp;
        Comparator c = this.getComparator();
        // Without a comparator the TreeMap uses natural ordering, so keys must then be mutually
        // Comparable.
        if(c == null)
        {
            mp = new TreeMap();
        }
        else
        {
            mp = new TreeMap(c);
        }
        return mp;
    }



    /**
     * 定められたキャッシュ確保数内で、キャッシュするキーのリストを選択します。
     * 読むべきキーリスト上で要求されたキーの位置から一方向へ進み、
     * 引込み数に満たなければ、逆方向へ進みます。
     * 要求されたキーが読むべきキーリストに含まれない場合は、リストの末尾に追加します。
     * 
     * @param key 要求されたキー
     * @return キャッシュするキーのリスト
     */
    protected List getKeyToCache(Object key)
    {
        List list = new ArrayList();

        // 残りの空きが引込み単位を下回る時は、破棄する数を引込み数とします。
        int readLimit = 1;
        // Free slots are the prefetch budget, e.g. width 10 with 8 cached gives 2.
        int toCache = getCacheWidth() - getCache().size();
        // With no free slot the budget becomes the eviction batch for one entry, e.g. width 10,
        // factor 0.3 and a full cache give max(3,1)=3.
        if(toCache - readLimit < 0)
        {
            toCache = getCountToDispose(readLimit);
        }

        if(null == m_alReadHint)
        {
            m_alReadHint = new ArrayList();
        }

        // 要求されたキーが読むべきキーリストのどこにあるかを求めます。
        int hPos = 0;
        // Linear search using the inherited compare; hPos ends equal to the list size when the key
        // is absent.
        for(Iterator ite = m_alReadHint.iterator();ite.hasNext();)
        {
            Object t = ite.next();
            if(0 == compare(t,key)) break;
            hPos++;
        }
        
        // 要求されたキーが読むべきキーリストに含まれない場合
        if(hPos >= m_alReadHint.size())
        {
            // The appended key lands exactly at index hPos, so the walk below starts on it.
            m_alReadHint.add(key);
        }


        int step = 1;//引込む方向
        if(m_MarkerPos <= hPos)
        {
            step = 1;
        }
        else
        {
            step = -1;
        }
        
        // 引込みポインター初期化
        int p = hPos;

        // 要求キーから一方のリスト端まで、足りなければ逆方向のリスト端まで引込むキーを決定します。
        boolean fOverFlow = false;
        // At most two passes: from hPos in the chosen direction, then from hPos+step the other
        // way, so hPos is visited once. For hints A..E, marker 0, key C and budget 4, pass one
        // takes C, D, E and pass two takes B, leaving m_MarkerPos at 1.
        for(int no =1; no<=2; no++)
        {
            // リスト端まで動きます。
            while(0<= p && p < m_alReadHint.size())
            {
                Object anyKey = m_alReadHint.get(p);
                // Keys already cached are walked past without using budget.
                if(!getCache().containsKey(anyKey))
                {
                    // キャッシュに無いキーを収集します。
                    list.add(anyKey);
                }
                
                // 引込み数に達した場合は、選択を終了します。
                if(list.size() >= toCache)
                {
                    m_MarkerPos = p;// キャッシュ引き込み位置を記録します。
                    fOverFlow           = true;
                    break;// 引き込み完了
                }

                p += step;
            }
            if(fOverFlow)
            {
                break;// 引き込み完了
            }
            
            // Reaching an end without filling the budget leaves the marker on that end.
            if(p >= m_alReadHint.size())
            {
            	m_MarkerPos = m_alReadHint.size()-1;// リスト末尾を引き込み位置とします。
            }
            if(p < 0)
            {
            	m_MarkerPos =0;// リスト先頭を引き込み位置とします。
            }
            
            // 引込みポインター変更 
            step *= -1;//ポインター折り返し
            p = hPos + step;    //引込み方向始点リセット
            
        }


        return list;
    }
    

    /**
     * レコードをキャッシュに追加し、
     * FIFO動作のため、キーをエントリー順のリストにも追加します。
     * @param entryList 追加するエントリーのリスト
     */
    protected void addIntoCache(List entryList)
    {
        // The base class stores the entries first, then their keys are queued in entryList order.
        super.addIntoCache(entryList);
        for(Iterator ite =entryList.iterator();ite.hasNext();)
        {
            RJcCacheSupplierGetInterface.Entry entry = (RJcCacheSupplierGetInterface.Entry)ite.next();
            m_fifoKey.add(entry.getKey());
        }
    }
    
    /**
     * キャッシュ数が定めたキャッシュ確保数を越える場合、
     * エントリーが登録されたのと同じ順で破棄するキーを取り出します。
     */
    protected List getKeyToDispose(List keyList)
    {
        List droplist = new ArrayList();
        
        // 追加される要素数を求める。
        int toDispose = keyList.size();
        
        // キャッシュ確保数を越える数を求める。
        int toCount  = m_fifoKey.size()+ toDispose - getCacheWidth();
                    
        // toCount is how far cached plus incoming keys exceed the width, e.g. 9 cached plus 2
        // incoming at width 10 gives 1; with factor 0.3 the batch is then max(3,2)=3.
        if(toCount > 0)
        {
            // 破棄する数を求める。
            toDispose = getCountToDispose(toDispose);
            // The oldest keys are copied into a new list rather than returned as a subList view,
            // so the result stays valid after m_fifoKey changes.
            droplist.addAll(m_fifoKey.subList(0,0+toDispose));
        }

        return droplist;
    }

    /* (非 Javadoc)
     * @see lanvivan.client.com.abs.RJaDefaultCache#removeAllCache()
     */
    protected void removeAllCache()
    {
        // The hint list is left intact; only the queue and marker are reset.
        m_fifoKey.clear();
        m_MarkerPos = 0;       
        super.removeAllCache();
    }

    /* (非 Javadoc)
     * @see lanvivan.client.com.abs.RJaDefaultCache#removeFromCache(java.util.List)
     */
    protected List removeFromCache(List list)
    {
        m_fifoKey.removeAll(list);
        return super.removeFromCache(list);
    }
    
    /**
     * キャッシュ確保数に破棄率を掛けた数を破棄数とします。
     * ただし要求数より少ないときは要求数とし、キャッシュ数を上限とします。
     * 
     * @param toDispose 要求数
     * @return 破棄する数
     */
    protected int getCountToDispose(
        int toDispose)
    {
        // Width times factor, truncated, raised to the request and capped at the cached count:
        // width 100 and factor 0.25 give 25, a request of 30 gives 30, and 20 cached entries cap
        // it at 20.
        int toCount  = (int)(getCacheWidth() * m_DisposeFactor);
        if( toCount < toDispose)
        {
            toCount = toDispose;
        }
        int cacheCount = getCache().size();
        if( toCount > cacheCount)
        {
            toCount = cacheCount;
        }
        return toCount;
    }

}
