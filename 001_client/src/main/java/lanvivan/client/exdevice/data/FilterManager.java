/*
 * Holds one display filter flag in a singleton: whether only the volumes assigned to the own
 * device are shown. The static setter and getter each fetch the instance through getInstance, then
 * write or read that flag.
 */
package lanvivan.client.exdevice.data;

/**
 * 論理装置の表示に関するフィルター設定を管理するクラスです。
 */
public class FilterManager implements Singleton
{
    private static final String LOG_NAME = "FilterManager";

    /** 自装置に割り当てられたボリュームだけの表示設定 */
    private boolean flgShowOwnDevice = false;

    /** パッケージ外から生成させないためのコンストラクタ */
    FilterManager()
    {
    }

    /**
     * Class object loaded on the first getInstance call and used as the SingletonManager key.
     */
    static Class filterManagerClass;

    /**
     * このクラスのインスタンスを取得します。
     * @return このクラスのインスタンス
     */
    public synchronized static FilterManager getInstance()
    {
        if (filterManagerClass == null)
        {
            filterManagerClass =
                classForName("lanvivan.client.exdevice.data.FilterManager");
        }

        return (FilterManager)SingletonManager.getInstance(filterManagerClass);
    }

    public void destroy()
    {
    }

    /**
     * 自装置に割り当てられたボリュームを表示するか否かを設定します。
     * @param aFlgShow 自装置のボリュームを表示する場合は true
     */
    public static void setOwnDeviceShowMode(boolean aFlgShow)
    {
        FilterManager fm = FilterManager.getInstance();
        // Writes the instance field, so doShowOwnDevice reads the value back through the same
        // getInstance lookup.
        fm.flgShowOwnDevice = aFlgShow;
    }

    /**
     * 自装置に割り当てられたボリュームを表示するか否かを返します。
     */
    public static boolean doShowOwnDevice()
    {
        FilterManager fm = FilterManager.getInstance();
        return fm.flgShowOwnDevice;
    }

    /**
     * 文字列からクラスをロードします。
     * @param aClassName ロードするクラスの名前
     * @return aClassName で指定されたクラス
     * @exception NoClassDefFoundError lookup error。
     */
    static Class classForName(String aClassName)
    {
    	try
    	{
    		// ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked error.
    		return Class.forName(aClassName);
    	}
    	catch (ClassNotFoundException e)
    	{
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }

}
