/*
 * Draws a 16 by 16 grid of 256 tiles, one per LDEV index of a CU, with column headers above and
 * row headers beside it. Callers supply state through setUsableMap, setSelectedIndexes and
 * setOperationEnabled, and each of these replaces or sets its state and repaints. The panel never
 * changes the selection itself. A click is mapped back to an index by indexAt and, when allowed,
 * passed to the TileSelectedListeners, which decide what to select.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;
import java.util.EventObject;

import javax.swing.JPanel;

import lanvivan.client.com.RJcElement;

/**
 *  1つのCUの LDEV (256個) をタイルの並びで表示するパネルです。<br>
 *  使用可能なタイルをクリックすると [TileSelectedEvent] を発行します。
 */
public class LDEVMapPanel extends JPanel {

    /**
     *  タイルが選択されたときのイベントです。<br>
     */
    public static class TileSelectedEvent extends EventObject {

        private final int ldevIndex;

        public TileSelectedEvent(LDEVMapPanel source, int ldevIndex) {
            super(source);
            this.ldevIndex = ldevIndex;
        }

        /** 選択されたタイルの LDEV-Index 値です。 */
        public int getLDEVIndex() {
            return ldevIndex;
        }
    }

    /**
     *  {@link LDEVMapPanel.TileSelectedEvent} のイベントリスナです。<br>
     */
    public interface TileSelectedListener extends EventListener {
        void tileSelected(TileSelectedEvent evt);
    }

    /**
     * Each grid cell is TILE_SIZE + 1 = 19 pixels; 256 tiles in 16 columns give 16 rows.
     */
    private static final int COLUMNS = 16;
    private static final int TILES = 256;
    private static final int TILE_SIZE = 18;

    private boolean[] usableMap = new boolean[TILES];
    private boolean[] selectedMap = new boolean[TILES];
    private boolean operationEnabled = true;

    public LDEVMapPanel() {
        super();
        setOpaque(true);
        setBackground(Color.white);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int index = indexAt(e.getX(), e.getY());
                // Clicks are ignored while operation is disabled, outside the grid (index -1) or
                // on an unusable tile; a usable tile that is already selected fires again.
                if (operationEnabled && index >= 0 && usableMap[index]) {
                    fireTileSelected(index);
                }
            }
        });
    }

    public Dimension getPreferredSize() {
        // One extra cell per axis holds the headers, plus one pixel for the last tile border: 19 *
        // 17 + 1 = 324 pixels square.
        int side = (TILE_SIZE + 1) * (COLUMNS + 1) + 1;
        return new Dimension(side, side);
    }

    public void addTileSelectedListener(TileSelectedListener listener) {
        listenerList.add(TileSelectedListener.class, listener);
    }

    public void removeTileSelectedListener(TileSelectedListener listener) {
        listenerList.remove(TileSelectedListener.class, listener);
    }

    /**
     *  false ですべてのタイルを選択不可とします。
     */
    public void setOperationEnabled(boolean enabled) {
        operationEnabled = enabled;
        repaint();
    }

    /**
     *  使用可能な LDEV の表です (LDEV-Index 値の添字)。null はすべて使用不可です。
     */
    public void setUsableMap(boolean[] usableMap) {
        // Copies into a fresh array, so later changes to the caller's array do not show; a shorter
        // table leaves the remaining tiles unusable, and a longer one is cut at 256.
        this.usableMap = new boolean[TILES];
        if (usableMap != null) {
            System.arraycopy(usableMap, 0, this.usableMap, 0, Math.min(TILES, usableMap.length));
        }
        repaint();
    }

    /**
     *  選択状態とするタイルの LDEV-Index 値です。null は選択なしです。
     */
    public void setSelectedIndexes(int[] selectedIndexes) {
        selectedMap = new boolean[TILES];
        if (selectedIndexes != null) {
            for (int i = 0; i < selectedIndexes.length; i++) {
                // Indexes outside 0 to 255 are skipped, and duplicates just set the same flag
                // again.
                if (0 <= selectedIndexes[i] && selectedIndexes[i] < TILES) {
                    selectedMap[selectedIndexes[i]] = true;
                }
            }
        }
        repaint();
    }

    private int indexAt(int x, int y) {
        // Integer division by 19, minus one for the header cell. A click at (40, 60) gives column
        // 1, row 2 and index 33, while any pixel in the header band gives -1.
        int column = x / (TILE_SIZE + 1) - 1;
        int row = y / (TILE_SIZE + 1) - 1;
        int index = -1;
        if (0 <= column && column < COLUMNS && 0 <= row && row < TILES / COLUMNS) {
            index = row * COLUMNS + column;
        }
        return index;
    }

    protected void fireTileSelected(int index) {
        // The listener array is a snapshot, so listeners added or removed during dispatch do not
        // change this round.
        TileSelectedListener[] listeners = listenerList.getListeners(TileSelectedListener.class);
        TileSelectedEvent evt = new TileSelectedEvent(this, index);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].tileSelected(evt);
        }
    }

    /**
     *  列・行の見出し (LDEV-Index 値の下位・上位の16進桁) とタイルを描きます。
     *  選択されたタイルは塗りつぶし、使用不可のタイルは灰色です。
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int step = TILE_SIZE + 1;
        g.setColor(Color.black);
        for (int i = 0; i < COLUMNS; i++) {
            g.drawString(RJcElement.toHexString(i, 1), (i + 1) * step + 5, step - 5);
            g.drawString(RJcElement.toHexString(i * COLUMNS, 2), 1, (i + 2) * step - 5);
        }
        for (int index = 0; index < TILES; index++) {
            int x = (index % COLUMNS + 1) * step;
            int y = (index / COLUMNS + 1) * step;
            Color fill;
            // Selection is checked first, so a selected tile stays filled even when it is unusable
            // or while operation is disabled.
            if (selectedMap[index]) {
                fill = Color.blue;
            } else if (usableMap[index] && operationEnabled) {
                fill = Color.white;
            } else {
                fill = Color.lightGray;
            }
            g.setColor(fill);
            g.fillRect(x, y, TILE_SIZE, TILE_SIZE);
            g.setColor(Color.gray);
            g.drawRect(x, y, TILE_SIZE, TILE_SIZE);
        }
    }
}
