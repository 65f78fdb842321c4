/*
 * Keeps one instance per class, created on first request through the class's no-argument
 * constructor, and records creation order so clearSingleton can destroy them newest first. Both
 * methods are synchronized on the class, so creation and clearing never overlap.
 */
package lanvivan.client.exdevice.data;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <strong>概  要</strong>
 * <p>Singletonクラスのインスタンスをクラス毎に1つ保持する</p>
 */
public class SingletonManager
{
    private static final String LOG_NAME = "SingletonManager";

    /** クラス → インスタンス */
    private static HashMap mInstances = new HashMap();

    /** 生成順のインスタンス */
    private static ArrayList mOrder = new ArrayList();

    private SingletonManager()
    {
    }

    /**
     * 指定クラスのインスタンスを返す。無ければ引数なしのコンストラクタで生成する。
     * @param cls Singletonを実装するクラス
     * @return インスタンス
     */
    public static synchronized Singleton getInstance(Class cls)
    {
        Singleton instance = (Singleton) mInstances.get(cls);
        if (instance == null) {
            try {
                Constructor constructor = cls.getDeclaredConstructor(new Class[0]);
                // Made accessible so classes with package-private constructors, such as
                // ProductManager, can be created from here.
                constructor.setAccessible(true);
                instance = (Singleton) constructor.newInstance(new Object[0]);
            } catch (Exception e) {
                Utility.putExceptionLog(LOG_NAME, e);
                // A creation failure is logged and turned into an unchecked exception naming the
                // class; nothing is stored, so the next call tries again.
                throw new IllegalStateException(cls.getName());
            }
            mInstances.put(cls, instance);
            mOrder.add(instance);
        }
        return instance;
    }

    /**
     * 保持している全インスタンスを生成と逆の順に破棄する。
     */
    public static synchronized void clearSingleton()
    {
        for (int i = mOrder.size() - 1; i >= 0; i--) {
            ((Singleton) mOrder.get(i)).destroy();
        }
        mOrder.clear();
        mInstances.clear();
    }
}
