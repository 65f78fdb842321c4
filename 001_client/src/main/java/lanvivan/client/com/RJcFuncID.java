/*
 * Wraps a second-level menu entry as a JMenu whose items are child tab IDs, and keeps the menu
 * selection in step with a tab pane's selection model. When a child is selected, itemStateChanged
 * records it, highlights the menu and, if a model is attached, moves the tab on the event thread.
 * Deselection saves the current model and selection as the previous state so that restoreSelection
 * can bring them back. setSelectedModel adds a listener that clicks the child at the newly
 * selected tab index, so tab clicks feed back into the menu.
 */
package lanvivan.client.com;

import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <pre>
 * メニューのレベル2 の JMenuのラップクラス.
 * </pre>
 */
public class RJcFuncID
    extends RJcID
{
    /**
     * 子要素のID値
     */
    protected String[] childIDNames = null;

    /**
     * 現在のselectionModel.
     */
    private SingleSelectionModel selectionModel = null;
    /**
     * 前回選択されていたselectionModel.
     */
    private SingleSelectionModel preSelectionModel = null;

    /**
     * コンストラクタ
     * 
     * @param id String
     */
    public RJcFuncID( String id )
    {
        super( id );

        // MenuItem初期化
        String text = getText( id, "FuncTitle" );
        // The inherited menuItem becomes a JMenu, which lets addChildID nest the child items under
        // it as a submenu.
        menuItem = new JMenu( text );
        menuItem.setForeground( getColor( "MenuFgClr" ) );
        menuItem.setBackground( getColor( "MenuBgClr" ) );
        menuItem.setIcon( getMenuIcon( id ) );
        menuItem.setMargin( new Insets( 1, 2, 1, 2 ) );
        menuItem.setName( id );
    }

    /**
     * 子要素のID値を返す.<br>
     * 
     * @return 子要素のID値
     */
    public String[] getChildIDNames()
    {
        return childIDNames;
    }

    /**
     * <pre>
     * 子IDを追加.
     * 子IDのメニュー項目をJMenuに追加する.
     * </pre>
     * 
     * @param childID RJcID 子ID
     */
    public void addChildID( RJcID childID )
    {
        super.addChildID( childID );
        // The child's item is appended after the superclass registers it, so submenu order follows
        // call order.
        JMenuItem child = childID.getMenuItem();
        menuItem.add( child );
    }

    /**
     * 選択状態を設定する.<br>
     * 
     * @param evt ItemEvent イベント
     */
    public void itemStateChanged( ItemEvent evt )
    {
        if ( evt.getStateChange() == ItemEvent.SELECTED )
        {
            // The selected item must be an RJcTabID; the cast fails for any other type.
            selectedID = (RJcTabID)evt.getItem();
            menuItem.setForeground( getColor( "SelMenuFgClr" ) );
            menuItem.setBackground( getColor( "SelMenuBgClr" ) );

            // 先に発生
            if ( selectionModel != null )
            {
                // tabStateChanged only queues the tab move, so the tab actually changes after this
                // handler and the superclass notification have finished.
                tabStateChanged();
            }
            // 後に発生
            super.itemStateChanged( evt );
        }
        else
        {
            menuItem.setForeground( getColor( "MenuFgClr" ) );
            menuItem.setBackground( getColor( "MenuBgClr" ) );
            // Saving both the model and the selection here is what lets restoreSelection undo a
            // switch the tab panel later refuses.
            preSelectionModel = selectionModel;
            preSelectedID = selectedID;
            selectedID = null;
        }
    }

    /**
     * タブの選択状態を変更
     */
    private void tabStateChanged()
    {
        EventQueue.invokeLater( new Runnable() {
            public void run()
            {
                // イベント抑制
                RJcEventAdapter.eventMask = true;
                // The tab index is the selected ID's position in childList; an ID not in the list
                // gives -1.
                int index = childList.indexOf( selectedID );
                // Tab選択
                selectionModel.setSelectedIndex( index );
            }
        } );
    }

    /**
     * 前回の選択状態に戻す.<br>
     */
    public void restoreSelection()
    {
        putLog( "[FuncID]", "[restore]", "restoreSelection " + preSelectedID );
        menuItem.setForeground( getColor( "SelMenuFgClr" ) );
        menuItem.setBackground( getColor( "SelMenuBgClr" ) );
        // The model saved on deselection is reinstated, and the colours are set to the selected
        // look before the superclass restores the selection.
        selectionModel = preSelectionModel;
        super.restoreSelection();
    }

    /**
     * 選択子要素のIDを返す.<br>
     * 
     * @return RJcTabID
     */
    public RJcTabID getSelectedID()
    {
        return (RJcTabID)selectedID;
    }

    /**
     * 選択されているインデックスを返す.<br>
     * 
     * @return 選択されているインデックス
     */
    public int getSelectedIndex()
    {
        int index = 0;
        // A missing or blockaded selection is replaced by the ID that searchEnabledID finds, and
        // that ID is clicked. Example: selection 0 is blockaded and the search finds child 2, so
        // child 2 is clicked and index 2 is returned.
        if ( selectedID == null || selectedID.isBlockade() )
        {
            // 選択不可の場合/操作権限ないpanel行き抑止、有効な子TABへ強制遷移.
            selectedID = searchEnabledID();
            if ( selectedID != null )
            {
                selectedID.doClick();
            }
        }
        // If no enabled ID was found, selectedID is null and indexOf returns -1 unless the list
        // holds a null.
        index = childList.indexOf( selectedID );
        return index;
    }

    /**
     * 選択子要素のモデルを返す.<br>
     * 
     * @return SingleSelectionModel モデル
     */
    public SingleSelectionModel getSelectionModel()
    {
        return selectionModel;
    }

    /**
     * 選択子要素のモデルを設定し、変更イベントを登録.<br>
     * 
     * @param selectionModel SingleSelectionModel モデル
     */
    public void setSelectedModel( SingleSelectionModel selectionModel )
    {
        this.selectionModel = selectionModel;
        if ( this.selectionModel != null )
        {
            // A new listener is added on each call. A negative index means no tab is selected and
            // is ignored. Any other index is taken as a childList position.
            selectionModel.addChangeListener( new ChangeListener() {
                public void stateChanged( ChangeEvent e )
                {
                    SingleSelectionModel model = (SingleSelectionModel)e.getSource();
                    int index = model.getSelectedIndex();
                    if ( index >= 0 )
                    {
                        RJcTabID id = (RJcTabID)childList.get( index );
                        id.doClick();
                    }
                }
            } );
        }
    }

    /**
     * 子要素の可視フラグを返す.<br>
     * 
     * @return boolean 子要素の可視フラグ
     */
    public boolean isVisible()
    {
        // True as soon as one child is visible; with no children, false.
        boolean flag = false;
        for ( Iterator i = children.iterator(); i.hasNext(); )
        {
            RJcTabID id = (RJcTabID)i.next();
            if ( id.isVisible() )
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 子要素の有効フラグを返す.<br>
     * 
     * @return boolean 子要素の有効フラグ
     */
    public boolean isEnabled()
    {
        // True as soon as one child is enabled; with no children, false.
        boolean flag = false;
        for ( Iterator i = children.iterator(); i.hasNext(); )
        {
            RJcTabID id = (RJcTabID)i.next();
            if ( id.isEnabled() )
            {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
