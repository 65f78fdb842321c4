/*
 * Serializable pair of one cached service result and the int array of version values it was
 * fetched with. RJDataCache stores one item per RJDataMethodInfo key and hands the array to the
 * version check to decide whether to refetch. Both setters keep the references they are given, so
 * the array is shared with the caller.
 */
package lanvivan.client.data;

import java.io.Serializable;

///////////////////////////////////////////////////////////////////////////////////////
//  キャッシュアイテムクラス                                                        //
///////////////////////////////////////////////////////////////////////////////////////
public class RJDataCacheItem implements Serializable{

    // 変数 //

    // キャッシュ情報保持
    private Object cacheItem;

    // 付帯情報項目
    private int[] versionInfo;

    // コンストラクタ //
    public RJDataCacheItem(Object item, int[] setVersionInfo){

        // キャッシュアイテムセット
        setItem(item);
        // 付帯情報セット
        setVersionInfo(setVersionInfo);

    }

    // キャッシュ取得
    public Object getItem(){
        return cacheItem;
    }

    // キャッシュセット
    public void setItem(Object cacheItem){
        this.cacheItem = cacheItem;
    }

    // 付帯情報取得
    public int[] getVersionInfo(){
        return versionInfo;
    }

    // 付帯情報セット
    public void setVersionInfo(int[] versionInfo){
        this.versionInfo = versionInfo;
    }

}
