package lanvivan.client.hpav.com;

import java.util.List;

import lanvivan.client.data.RJDataException;

/**
 * キャッシュ作成用インターフェース。 キーと値の対のEntryクラスのListを返却します。
 * 
 */
public interface RJcCacheSupplierGetInterface
{
  /**
   * Mapに設定するEntryインターフェース。 キーと値のセットを行います。
   */
  public static interface Entry
  {
    /**
     * キーと値のセットを行います。
     * 
     * @param key
     *            キー
     * @param object
     *            値
     */
    public void set( Object key, Object object );

    /**
     * キーを返却します。
     * 
     * @return key 紐付けキー
     */
    public Object getKey();

    /**
     * 紐付けオブジェクト値を返却します。
     * 
     * @return 紐付けオブジェクト値
     */
    public Object getObject();
  }

  /**
   * キーから対となる EntryインターフェースのListを返却します。
   * 
   * @param key
   *            対象のキー
   * @return Entryインターフェースのリスト
   * @throws RJDataException
   *             データアクセスエラー
   */
  public List getData( List key ) throws RJDataException;

}
