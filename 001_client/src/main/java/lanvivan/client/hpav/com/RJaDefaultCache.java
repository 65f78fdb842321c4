/*
 * Base for a key-to-value cache that loads missing entries in batches from an
 * RJcCacheSupplierGetInterface. On a miss, get asks the subclass which keys to fetch for the
 * requested key and which cached keys to evict. It removes those, fetches the batch from the
 * supplier as Entry objects, stores them and then reads the key from the map. Subclasses choose
 * the Map through createCache and decide the batch and eviction policy. The map is created once in
 * the constructor and shared by the helper methods below.
 */
package lanvivan.client.hpav.com;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.client.data.RJDataException;

/**
 * 
 * キャッシュ作成基礎クラス。
 * 
 */
public abstract class RJaDefaultCache
{
  private RJcCacheSupplierGetInterface supplier;
  private int cacheWidth;
  private Comparator cmp = null;
  /**
   * Filled by createCache during construction, which runs before any subclass field initialisers,
   * so an override must not depend on the subclass's own fields.
   */
  private Map cache = null;

  /**
   * コンストラクタ。
   * 
   * @param aSupplier
   *            親サプライア
   * @param count
   *            キャッシュ数
   */
  public RJaDefaultCache( RJcCacheSupplierGetInterface aSupplier, int count )
  {
    supplier = aSupplier;
    // The capacity is exposed to subclasses through getCacheWidth, for use when choosing keys to
    // dispose.
    cacheWidth = count;
    cache = this.createCache();
  }

  /**
   * 比較子を使う用設定コンストラクタ。
   * 
   * @param aSupplier
   *            親サプライア
   * @param count
   *            キャッシュ数
   * @param comparator
   *            比較子
   */
  public RJaDefaultCache( RJcCacheSupplierGetInterface aSupplier, int count, Comparator comparator )
  {
    supplier = aSupplier;
    cacheWidth = count;
    cmp = comparator;
    cache = this.createCache();
  }

  /**
   * キーからオブジェクトを解決します。
   * 
   * @param key
   *            キー
   * @return キーに対応するオブジェクト　対となる情報が存在しない場合null
   * @throws RJDataException
   *             データアクセスエラー
   */
  public Object get( Object key ) throws RJDataException
  {
    Object object = null;

    // Uses containsKey rather than a null check, so a key stored with a null value counts as a
    // hit.
    if (this.getCache().containsKey( key ))
    {
      object = getFromCache( key );
      return object;
    }
    else
    {
      List keyToGet = this.getKeyToCache( key );
      // Eviction runs before the fetch, so a key that is both disposed and fetched is put back. If
      // getData throws, the evicted entries are already gone.
      List keyToDispose = this.getKeyToDispose( keyToGet );
      if ((keyToDispose != null) && (keyToDispose.size() > 0))
      {
        this.removeFromCache( keyToDispose );
      }

      List list = this.getSupplier().getData( keyToGet );
      this.addIntoCache( list );

      // Null when the supplier's batch did not include the requested key; the next call for that
      // key will try to load it again.
      object = this.getFromCache( key );
    }

    return object;
  }

  /**
   * キャッシュをクリアします。
   */
  public void clear()
  {
    this.removeAllCache();
  }

  /**
   * 比較子または比較可能インターフェースで比較します。
   * 
   * @param o1
   *            第一のオブジェクト
   * @param o2
   *            第二のオブジェクト
   * @return 比較結果 int
   */
  public int compare( Object o1, Object o2 )
  {
    int i = 0;
    if (cmp != null)
    {
      i = cmp.compare( o1, o2 );
    }
    else
    {
      // Without a comparator, o1 must implement Comparable, or a ClassCastException is thrown.
      i = ((Comparable) o1).compareTo( o2 );
    }
    return i;
  }

  /**
   * 独自の実装Entryを生成します。
   * 
   * @param key
   *            キー
   * @param object
   *            値
   * @return Entry創出情報
   */
  public static RJcCacheSupplierGetInterface.Entry createEntry( Object key, Object object )
  {
    // ローカルクラスにより独自の実装Entryを生成します。
    RJcCacheSupplierGetInterface.Entry entry;
    // A local class keeps the Entry implementation private to this method; because createEntry is
    // static, entries in the shape addIntoCache expects can be made without a cache instance.
    class Entry implements RJcCacheSupplierGetInterface.Entry
    {
      private Object key = null;
      private Object object = null;

      public void set( Object key, Object object )
      {
        this.key = key;
        this.object = object;
      }

      public Object getKey()
      {
        return this.key;
      }

      public Object getObject()
      {
        return this.object;
      }
    }
    entry = new Entry();
    entry.set( key, object );
    return entry;
  }

  // ---------------------------------------------------------------
  // 以降は継承先にて実装が必須なメソッド
  // ---------------------------------------------------------------

  /**
   * キャッシュインスタンスを作成します。
   * 
   * @return キャッシュインスタンス
   */
  protected abstract Map createCache();

  /**
   * キーからキャッシュするキー情報を作成して返却します。
   * 
   * @param key
   *            キー
   * @return キャッシュするキー情報
   */
  protected abstract List getKeyToCache( Object key );

  /**
   * キャッシュ容量を超えた場合に 破棄するキーを返却します。
   * 
   * @param key
   *            キャッシュ対象キー情報
   * @return List 破棄するキーを配列化したもの
   */
  protected abstract List getKeyToDispose( List key );

  // ---------------------------------------------------------------
  // 以下はデフォルトの実現。
  // もし他のCollection等を使用したい場合は適宜変更
  // ---------------------------------------------------------------

  /**
   * Mapからキーに相応する値を取出す。
   * 
   * @param key
   *            キー
   * @return 値
   */
  protected Object getFromCache( Object key )
  {
    Object object = null;

    Map cache = this.getCache();
    object = cache.get( key );

    return object;
  }

  /**
   * キーと値のListからMapに登録する。
   * 
   * @param list
   *            キーと値のリスト
   */
  protected void addIntoCache( List list )
  {
    Map cache = this.getCache();
    RJcCacheSupplierGetInterface.Entry entry;
    // The put sits in the for update clause, so it runs after the body has cast each item to
    // Entry. A later entry with the same key replaces an earlier one, and an item that is not an
    // Entry throws ClassCastException.
    for (Iterator iterator = list.iterator(); iterator.hasNext(); cache.put( entry.getKey(), entry.getObject() ))
    {
      entry = (RJcCacheSupplierGetInterface.Entry) iterator.next();
    }

  }

  /**
   * キーのListからMapに登録されたキーとそのキーに対する値を削除します。 Listを返却します。
   * 
   * @param list
   *            削除対象値情報のリスト
   * @return 削除したキーと値のList
   */
  protected List removeFromCache( //
                                  List list )
  {
    List disposed = new ArrayList();
    Map cache = this.getCache();
    for (Iterator iterator = list.iterator(); iterator.hasNext();)
    {
      Object keyToDispose = iterator.next();
      if (cache.containsKey( keyToDispose ))
      {
        Object disposedObject = cache.remove( keyToDispose );
        // Only entries with a non-null value are reported in the returned list, though the key is
        // removed either way.
        if (disposedObject != null)
        {
          disposed.add( createEntry( keyToDispose, disposedObject ) );
        }
      }
    }

    return disposed;
  }

  /**
   * キャッシュを全削除します。
   */
  protected void removeAllCache()
  {
    Map cache = this.getCache();
    cache.clear();
  }

  /**
   * 
   * @return キャッシュ容量
   */
  protected int getCacheWidth()
  {
    return cacheWidth;
  }

  /**
   * 
   * @return 親サプライア
   */
  protected RJcCacheSupplierGetInterface getSupplier()
  {
    return supplier;
  }

  /**
   * キャッシュ情報Mapを返却します。
   * 
   * @return キャッシュ情報Map
   */
  protected Map getCache()
  {
    return cache;
  }

  /**
   * 
   * @return 比較子
   */
  protected Comparator getComparator()
  {
    return cmp;
  }

}
