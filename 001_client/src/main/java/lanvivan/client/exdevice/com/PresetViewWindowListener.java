/*
 * Ties the preset view to its window's lifecycle. On open, the listener asks the panel to build
 * the view and passes any EXDException to the panel's handler. On close, it empties the panel's
 * table model and detaches itself from the window.
 */
package lanvivan.client.exdevice.com;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import lanvivan.client.exdevice.data.EXDException;

/**
 * Window操作におけるアクションを担うクラス。
 *
 * <code>PresetViewPanel</code>を含むDialogにおける
 * Windowで発生するEventリスナークラスです。
 *
 */
class PresetViewWindowListener extends WindowAdapter {

    private final Window window;
    private final PresetViewPanel panel;

    PresetViewWindowListener(PresetViewPanel panel, Window window) {
        this.panel = panel;
        this.window = window;
    }

    /**
     * WindowのOPENED時に行うアクション。
     * 
     */
    public void windowOpened(WindowEvent e) {
        panel.putLog("PresetViewer", "[PresetViewer] opened.");

        try {
            panel.executeCreateView();
        } catch (EXDException ex) {
            panel.processEXDException(ex);
        }
    }

    /**
     * WindowのCLOSE時に行うアクション。
     * 
     */
    public void windowClosed(WindowEvent e) {
        // パネルのデータモデルを開放
        panel.destoryPanel();
        panel.putLog("PresetViewer", "[PresetViewer] closed.");
        // Detaching keeps the closed window from holding this listener and, through it, the panel.
        window.removeWindowListener(this);
    }
}
