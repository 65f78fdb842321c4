/*
 * Installs an EventQueue subclass on the system event queue that throws away input events bound
 * for locked windows. The lock state lives in one static RJcEventLockControl that all callers
 * share. setLock pushes a lock entry for a window or pops it. getNextEvent asks isLock about every
 * event and keeps pulling until one passes. An input event is checked by the name of its source
 * component's top window against the newest lock only. The Ctrl+Alt+Shift+D key is never dropped.
 */
package lanvivan.client.com;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EmptyStackException;

/**
 * <pre>
 * EventQueueに関するカスタマイズを行う Class.
 * </pre>
 */
public class RJcEventQueue
    extends EventQueue
{
    /**
     * エベントキューの参照を保持.<br>
     */
    private static RJcEventQueue eventQueue = null;

    /**
     * ロック管理.<br>
     * staticなWindow名検索マップを保持するので、Systemレベル(起動Application)に 一対配置して唯一性を担保する。
     */
    private static RJcEventLockControl lockController = new RJcEventLockControl();

    /**
     * カスタムイベントキューをシステムイベントキューに登録する.<br>
     */
    public static void pushEventQueue()
    {
        // The null check means this method installs at most one custom queue; a second call while
        // one is installed does nothing.
        if ( eventQueue == null )
        {
            eventQueue = new RJcEventQueue();
            Toolkit tk = Toolkit.getDefaultToolkit();
            EventQueue sysEventQueue = tk.getSystemEventQueue();
            // After the push, the toolkit takes events through this instance's getNextEvent, so
            // the lock filter applies to all later dispatching.
            sysEventQueue.push( eventQueue );
        }
    }

    /**
     * カスタムイベントキューのインスタンスを返す.<br>
     * 
     * @return EventQueue イベントキュー
     */
    public static EventQueue getEventQueue()
    {
        EventQueue queue = eventQueue;
        if ( queue == null )
        {
            // With no custom queue installed, callers get the system queue instead, so one
            // accessor serves both states.
            queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        }
        return queue;
    }

    /**
     * EventQueueをデフォルトに戻す.<br>
     */
    public static void popEventQueue()
    {
        eventQueue.pop();
        // Clearing the reference lets a later pushEventQueue install a fresh queue.
        eventQueue = null;
    }

    /**
     * ロック対象となる top Window を登録する.<br>
     * 
     * @param win Window
     */
    public static void addTopWindow( Window win )
    {
        // Every window registered here is added to each later lock set as an extra target, apart
        // from the locked window's own top.
        lockController.addTopWindow( win );
    }

    /**
     * 指定Window行きのイベントを抑制する.<br>
     * 
     * @param lock boolean
     * @param win Window
     */
    public static void setLock( boolean lock, Window win )
    {
        // Locks nest as a stack. Locking pushes a set built from the window's owner tree.
        // Unlocking pops only when the newest set was made for a window of the same name. Example:
        // lock A, lock B, unlock A pops nothing, so B's set stays current.
        if ( lock )
        {
            lockController.lockWindow( win );
        }
        else
        {
            lockController.unlockWindow( win );
        }

        RJCom.putLog( "[Com]", "[EventQueue]", "setLock(" + lock + ") " + win.getName(), 0 );
    }

    /**
     * 指定Window行きのイベントが抑制状態かどうかを返す.<br>
     * 
     * @param win Window
     * @return boolean
     */
    public static boolean isLock( Window win )
    {
        return lockController.isLock( win.getName() );
    }

    /**
     * [紐づけ Window ベース]で指定イベントが抑制対象かどうかを返す.<br>
     * 
     * @param e AWTEvent
     * @return boolean
     * @exception なし
     */
    public static boolean isLock( AWTEvent e )
    {
        boolean lock = false;
        // Only input events can be dropped, and the exit key is let through so the application can
        // still be ended while a lock is active.
        if ( e instanceof InputEvent && !isExitKey( e ) )
        {
            String name = getWindowName( e );
            // A null name means the source is not a Component or has no top window; such events
            // are never locked.
            if ( name != null )
            {
                lock = lockController.isLock( name );
            }
        }

        return lock;
    }

    /**
     * 指定イベントがアプリ終了させるキーかどうかを判断.<br>
     * 「ALT + SHIFT + CTRL + D」
     * 
     * @param e AWTEvent
     * @return boolean
     */
    public static boolean isExitKey( AWTEvent e )
    {
        boolean exit = false;
        if ( e instanceof KeyEvent )
        {
            KeyEvent ke = (KeyEvent)e;
            // All three modifiers must be held and the key code must be VK_D; any other
            // combination returns false.
            if ( ke.isAltDown() && ke.isControlDown() && ke.isShiftDown() )
            {
                if ( ke.getKeyCode() == KeyEvent.VK_D )
                {
                    exit = true;
                }
            }
        }
        return exit;
    }

    /**
     * 指定イベントから Windowを特定する.<br>
     * 
     * @param e AWTEvent
     * @return String
     */
    private static String getWindowName( AWTEvent e )
    {
        String winName = null;
        Object src = e.getSource();
        if ( src instanceof Component )
        {
            // Names, not Window instances, are compared, so windows sharing a name are treated
            // alike.
            winName = getWindowName( (Component)src );
        }
        return winName;
    }

    /**
     * 指定Component から top の Window を求め、Window名を返す.<br>
     * 
     * @param comp Component
     * @return String
     * @exception なし
     */
    private static String getWindowName( Component comp )
    {
        String winName = null;
        Window parent = RJComUty.getTopWindow( comp );
        if ( parent != null )
        {
            winName = parent.getName();
        }

        return winName;
    }

    /**
     * @see java.awt.EventQueue#postEvent(AWTEvent)
     */
    public void postEvent( AWTEvent theEvent )
    {
        super.postEvent( theEvent );
    }

    /**
     * @see java.awt.EventQueue#getNextEvent
     */
    public AWTEvent getNextEvent()
        throws InterruptedException
    {
        AWTEvent theEvent = null;
        for ( ;; )
        {
            // A locked event is set aside and the loop blocks for the next one, so the event is
            // never handed to dispatchEvent.
            theEvent = super.getNextEvent();
            // lock時はeventを破棄
            if ( isLock( theEvent ) )
            {
                theEvent = null;
            }
            else
            {
                return theEvent;
            }
        }
    }

    /**
     * <pre>
     * Dispatch処理は、標準処理を行う。
     * </PRE>
     * 
     * @param theEvent AWTEvent
     */
    protected void dispatchEvent( AWTEvent theEvent )
    {
        super.dispatchEvent( theEvent );
    }

    /**
     * イベント出力トレース.<br>
     * 
     * @param theEvent AWTEvent
     */
    private void traceEvent( AWTEvent theEvent )
    {
        // Locked input events print as ignored; all others print as available, except mouse-moved
        // events, which are skipped.
        if ( isLock( theEvent ) && theEvent instanceof InputEvent )
        {
            System.out.println( "[Com]   [EventQueue]  " + "IgnoreEvent " + theEvent.getID() + " " + theEvent );
        }
        else
        {
            if ( theEvent instanceof MouseEvent && theEvent.getID() == MouseEvent.MOUSE_MOVED )
            {
                // マウス移動イベントは出力しない
            }
            else
            {
                System.out.println( "[Com]   [EventQueue]  " + "AvailEvent " + theEvent.getID() + " " + theEvent );
            }
        }
    }

    /**
     * @see java.awt.EventQueue#push
     */
    public void push( EventQueue newEventQueue )
    {
        RJCom.putLog( "[Com]", "[EventQueue]", "push(" + newEventQueue + ")", 0 );
        // The push is logged before it is delegated, so the log entry appears even if the push
        // fails.
        super.push( newEventQueue );
    }

    /**
     * @see java.awt.EventQueue#pop
     */
    public void pop()
        throws EmptyStackException
    {
        RJCom.putLog( "[Com]", "[EventQueue]", "pop()", 0 );
        super.pop();
    }
}
