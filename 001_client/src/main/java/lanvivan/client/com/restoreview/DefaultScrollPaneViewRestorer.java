/*
 * Saves a scroll pane as a copy made by ScrollPaneComponentUtilities and later moves a scroll
 * pane's viewport to the position a ScrollPaneComponentParser finds from that copy. Mode bits
 * choose the horizontal and vertical axes; an axis not chosen keeps its current position. Save,
 * restore and release may be called in any order: restore does nothing until something is saved.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JScrollPane;

import lanvivan.client.com.restoreview.utility.ScrollPaneComponentUtilities;

/**
 * 標準スクロールパネル表示位置復元クラス
 * 横位置(0x0100)と縦位置(0x0200)を保存・復元する。
 */
public class DefaultScrollPaneViewRestorer implements ViewRestorer
{
    /** 横位置の復元モード */
    private static final int HORIZONTAL_RESTORE = 0x0100;
    /** 縦位置の復元モード */
    private static final int VERTICAL_RESTORE = 0x0200;

    /**
     * Both axes restored by default.
     */
    private int miRestoreMode = HORIZONTAL_RESTORE | VERTICAL_RESTORE;
    /**
     * Replaceable with setComponentParser, which accepts only ScrollPaneComponentParser instances.
     */
    private ScrollPaneComponentParser mclsComponentParser = new DefaultScrollPaneComponentParser();

    /** 保存したスクロールパネルの複製 */
    private JScrollPane mslpSaveScrollPane = null;

    public DefaultScrollPaneViewRestorer()
    {
    }

    public DefaultScrollPaneViewRestorer(JScrollPane scrollPane) throws UnsupportedComponentException
    {
        this();
        // Saves at construction; the argument type already passes the type check.
        saveViewComponent(scrollPane);
    }

    public void saveViewComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JScrollPane))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JScrollPane' are not supported.");
        }
        // A new save replaces any earlier copy.
        mslpSaveScrollPane = ScrollPaneComponentUtilities.createCopyScrollPane((JScrollPane)component);
    }

    public void restoreViewComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JScrollPane))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JScrollPane' are not supported.");
        }
        // The type check comes first, so a wrong component throws even when nothing is saved.
        if(!hasSavedViewComponent()) return;

        JScrollPane scrollPane = (JScrollPane)component;
        ScrollPaneComponentParser parser = (ScrollPaneComponentParser)getComponentParser();
        // The parser is bound to the target before it looks up the saved position.
        parser.setAnalysisComponent(scrollPane);
        Point pntSaved = parser.findViewPosition(mslpSaveScrollPane);
        // No position found leaves the viewport unchanged.
        if(pntSaved == null) return;

        Point pntNow = scrollPane.getViewport().getViewPosition();
        // Mode 0x0100 with saved (40,120) and current (0,300) gives (40,300).
        int iX = ((miRestoreMode & HORIZONTAL_RESTORE) != 0) ? pntSaved.x : pntNow.x;
        int iY = ((miRestoreMode & VERTICAL_RESTORE) != 0) ? pntSaved.y : pntNow.y;
        scrollPane.getViewport().setViewPosition(new Point(iX, iY));
    }

    public void setRestoreMode(int restoreMode) throws UnsupportedRestoreModeException
    {
        if(!isSupportedRestoreMode(restoreMode))
        {
            throw new UnsupportedRestoreModeException("The parameter which is not supported was specified [" + restoreMode + "].");
        }
        // Mode 0 is accepted; restore then keeps both coordinates.
        miRestoreMode = restoreMode;
    }

    public int getRestoreMode()
    {
        return miRestoreMode;
    }

    public void setComponentParser(ComponentParser componentParser) throws IllegalArgumentException
    {
        if(!(componentParser instanceof ScrollPaneComponentParser))
        {
            throw new IllegalArgumentException("Any components other than 'restoreview.ScrollPaneComponentParser' are not supported.");
        }
        mclsComponentParser = (ScrollPaneComponentParser)componentParser;
    }

    public ComponentParser getComponentParser()
    {
        return mclsComponentParser;
    }

    public boolean isSupportedRestoreMode(int restoreMode)
    {
        // Any bit outside 0x0300 is rejected: 0x0101 gives false.
        return (restoreMode & ~(HORIZONTAL_RESTORE | VERTICAL_RESTORE)) == 0;
    }

    public boolean hasSavedViewComponent()
    {
        return mslpSaveScrollPane != null;
    }

    public void releaseSavedViewComponent()
    {
        mslpSaveScrollPane = null;
    }
}
