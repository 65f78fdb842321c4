package lanvivan.client.com.restoreview;

import java.awt.Component;

/**
 * View復元のインターフェースを提供するクラス。
 * 
 */
public interface ViewRestorer {
    /** 選択復元の復元モード */
    public static final int SELECTION_RESTORE = 0x0001;
    
    
    /**
     * <code>javax.swing.JComponent</code>の状態を保存する。基本的にこのメソッドは<code>restoreViewComponent(...)</code>復元前に実行すること。
     * 
     * @param component 状態保存対象となるコンポーネント。ビューに依存する復元ロジックが組み込まれているコンポーネントを指定すること。
     * @exception RestoreViewException
     *            何らかの例外が発生した場合。 
     */
    public void saveViewComponent(Component component)
        throws UnsupportedComponentException;
    
    /**
     * <code>javax.swing.JComponent</code>の状態を復元する。基本的に<code>restoreViewComponent(...)</code>実行前に<code>saveViewComponent(...)</code>を実行しておくこと。
     * 
     * @param component 状態復元対象となるコンポーネント。ビューに依存する復元ロジックが組み込まれているコンポーネントを指定すること。
     * @exception RestoreViewException
     *            何らかの例外が発生した場合。 
     */
    public void restoreViewComponent(Component component)
        throws UnsupportedComponentException;
    
    /**
     * 復元モードを設定する。
     * 
     * @param restoreMode 復元モード（複数設定可能なのでORで連結する）。
     * @throws UnsupportedRestoreModeException サポートされていない復元モードを指定した場合。
     */
    public void setRestoreMode(int restoreMode)
        throws UnsupportedRestoreModeException;
    
    /**
     * 現在設定されている復元モード（OR済みの数値）を取得する。
     * @return 復元モードの数値。
     */
    public int getRestoreMode();
    
    /**
     * <code>ViewRestorer</code>インターフェースに定義されていない拡張設定として、
     * コンポーネントパーサを設定する。
     *
     * @param componentParser 設定対象となるコンポーネントパーサ。 
     * @throws IllegalArgumentException 指定されたパーサが対応しない場合。
     */
    public void setComponentParser(ComponentParser componentParser)
        throws IllegalArgumentException;
    
    /**
     * 現在設定されているコンポーネントパーサを取得する。
     * @return コンポーネントパーサ。対応するコンポーネントパーサを持たない場合はnull。
     */
    public ComponentParser getComponentParser();
    
    /**
     * 指定された復元モードがサポートされているか否かを判定する。
     * @param restoreMode 復元モードの数値。
     * @return サポートされているモードの場合は<code>true</code>。
     */
    public boolean isSupportedRestoreMode(int restoreMode);
    
    /**
     * 状態保存された<code>javax.swing.JComponent</code>が存在するか否かを判定する。
     * @return 対象が存在する場合は<code>true</code>。
     */
    public boolean hasSavedViewComponent();
    
    /**
     * 状態保存された<code>javax.swing.JComponent</code>を解放する。
     */
    public void releaseSavedViewComponent();
}
