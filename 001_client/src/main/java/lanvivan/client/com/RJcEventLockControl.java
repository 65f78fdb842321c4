package lanvivan.client.com;

import java.awt.Window;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;

/**
 * <pre>
 * AWTイベントの抑制管理を扱うクラス.
 * </pre>
 */
class RJcEventLockControl
{
    /**
     * キーとしてWindow名を使用.<br>
     */
    private HashMap targetTopWindows = new HashMap( 4, 1.0F );

    /**
     * ロック情報のスタック.<br>
     */
    private Stack lockStack = new Stack();

    /**
     * コンストラクター.<br>
     */
    public RJcEventLockControl()
    {
    }

    /**
     * <pre>
     * [制 限]
     *  起動アプリから一度だけコールされる事を想定.
     * </pre>
     * 
     * @param top Window
     */
    public void addTopWindow( Window top )
    {
        // Windows are keyed by getName(), so a second window with the same name replaces the first
        // and only the last one is swept when a lock is taken.
        targetTopWindows.put( top.getName(), top );
    }

    /**
     * Window 単位でロックを制御する.<br>
     * 
     * @param win Window
     */
    public void lockWindow( Window win )
    {
        // The set of locked windows is captured now; windows that become showing after this call
        // are not in it, so open them before locking.
        LockSet lockSet = new LockSet( this, win, targetTopWindows );
        // Locks nest: only the set on top of the stack is consulted by isLock, so an inner lock
        // replaces the outer one until it is popped.
        lockStack.push( lockSet );
    }

    /**
     * <pre>
     * [制 限]
     * 指定windowが対象にロック開始されているデータがlockStackの先頭になければ、無視.
     * </pre>
     * 
     * @param win Window
     */
    public void unlockWindow( Window win )
    {
        // top Window が一致する場合のみpopする.
        if ( !lockStack.isEmpty() )
        {
            // A name mismatch leaves the stack as is, so unlock calls must come in reverse order
            // of lock calls or the top entry stays in force.
            LockSet target = (LockSet)lockStack.peek();
            // The stored name is the name of the window passed to lockWindow, not its top window,
            // so unlock must use a window with that same name.
            if ( target.getName().equals( win.getName() ) )
            {
                lockStack.pop();
            }
        }
    }

    /**
     * 指定Window名がロック対象かどうかを返す.<br>
     * 
     * @param winName String
     * @return boolean
     */
    public boolean isLock( String winName )
    {
        boolean lock = false;

        if ( !lockStack.isEmpty() )
        {
            // Only the most recent lock set counts; names held only by sets lower in the stack are
            // treated as unlocked.
            LockSet currentLockSet = (LockSet)lockStack.peek();
            // [制限]
            // Window には、PopUpMenu も createされるので別のWindowだとみなされるので、
            // ロックしたTopWindowが全てのWindowを含む事を想定する。
            // つまり、新しく各Windowものを生成した場合、先に論理的に lockWindow( Window )を
            // 呼び出しておく必要がある。
            // これまでのLockSetにコレクションされてないWindowは無視して良い。
            if ( currentLockSet.contains( winName ) )
            {
                lock = true;
            }
        }

        return lock;
    }

    /**
     * <pre>
     * Window をロック対象とするためのデータ保持クラス.
     * 
     * root Window以外の、OwnedWindow でHashSetを構成する点に注意！.
     * </pre>
     */
    static class LockSet
        extends HashSet
    {
        /**
         * Window の名前属性を保持.<br>
         */
        private String name = null;

        /**
         * コントローラの参照.<br>
         */
        private final RJcEventLockControl control;

        /**
         * コンストラクター.<br>
         * 
         * @param ctrl RJcEventLockControl
         * @param win Window
         * @param initLockWindows HashMap
         */
        LockSet( RJcEventLockControl ctrl, Window win, HashMap initLockWindows )
        {
            // A load factor of 1.0 lets the set fill its capacity before rehashing, e.g. 4 names
            // before the first resize.
            super( 4, 1.0F );
            control = ctrl;
            name = win.getName();
            // The locked tree starts from the window just below the ownerless root, so the root
            // itself is not locked.
            Window top = getTopWindow( win );
            // root Window
            setLockWindow( top );
            // 追加ロックは root以外の Window で構成される.
            if ( initLockWindows != null )
            {
                // Cloning keeps the shared registry of top windows unchanged when this set's own
                // top is removed below.
                HashMap lockMap = (HashMap)initLockWindows.clone();
                // 自身は除外.
                lockMap.remove( top.getName() );
                for ( Iterator iter = lockMap.values().iterator(); iter.hasNext(); )
                {
                    Window currLock = (Window)iter.next();
                    // Each other registered top window and everything it owns are locked as well.
                    setLockWindow( currLock );
                }
            }

        }

        /**
         * Window の名称識別子を返す.<br>
         * 
         * @return String
         */
        public String getName()
        {
            return name;
        }

        /**
         * 指定 Window の持つ top の Window インスタンスを求める.<br>
         * 
         * @param win Window
         * @return Window
         */
        private Window getTopWindow( Window win )
        {
            Window ret = win;

            if ( win != null )
            {
                // The loop stops one step short of the root: for dialog D owned by frame F with no
                // owner, this returns D, not F. An ownerless window is returned as is.
                while ( win.getOwner() != null )
                {
                    ret = win;
                    win = win.getOwner();
                }
            }
            return ret;
        }

        /**
         * 指定window配下のwindowをロック対象とマークする.<br>
         * 
         * @param win Window
         */
        private void setLockWindow( Window win )
        {
            // Hidden windows are not added, but their owned windows are still walked, since a
            // child can be showing while its owner is not.
            if ( win.isShowing() )
            {
                this.add( win.getName() );
                RJCom.putLog( "[Com]", "[EventQueue]", "Lock Window = " + win.getName(), 0 );
            }
            // Window配下のWindowをchainする
            Window owners[] = win.getOwnedWindows();
            for ( int i = 0; i < owners.length; i++ )
            {
                setLockWindow( owners[i] );
            }
        }
    }
}
