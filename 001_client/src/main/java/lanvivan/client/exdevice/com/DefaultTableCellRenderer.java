/*
 * Table cell renderer that wraps the component returned by the parent renderer in one reused panel
 * with 4-pixel side margins. The constructor builds that panel once. Each render call then takes
 * the parent's component, sets the panel's opacity and background from the selection state, swaps
 * the component in and returns the panel.
 */
package lanvivan.client.exdevice.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

import lanvivan.client.com.RJcTableCellRenderer;
import lanvivan.client.com.RJcTableModel;

/**
 * 描画コンポーネントを余白付きのパネルに配置して返すテーブルセルレンダラーです。
 * 選択されたセルでは、描画コンポーネントの背景色をパネルに設定します。
 *
 * @see		DefaultTreeCellRenderer
 */
public class DefaultTableCellRenderer extends RJcTableCellRenderer {
	
    /**
     * セルコンテナ<code>JPanel</code>
     */
    private JPanel cellContainer;


	public DefaultTableCellRenderer() {
		this( null );
	}
	

	public DefaultTableCellRenderer(RJcTableModel model) {
		super(model);
		       
        // The empty border gives 4 pixels left and right and none above or below; the layout gaps
        // never show because only the center slot is filled.
        BorderLayout layout = new BorderLayout(4, 4);
        Border insets = BorderFactory.createEmptyBorder(0, 4, 0, 4);
 
        cellContainer = new JPanel();
        cellContainer.setLayout( layout );
        cellContainer.setOpaque( false );
        cellContainer.setBorder( insets );
	}
	
	/**
	 * このメソッドは、セルを描くときにテーブルから呼び出されます。
	 * 親クラスの描画コンポーネントをセルコンテナに配置して返します。
	 * 
	 * @param table レンダラーを使用している <code>JTable</code>
	 * @param value <code>JTable</code>から渡される表示するオブジェクト
	 * @param isSelected <code>true</code> はセルが選択されていることを表す
	 * @param hasFocus <code>true</code> はセルにフォーカスがあることを表す
	 * @param row セルの行
	 * @param column セルの列
	 * @return 表示するコンポーネントを返す
	 */
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		
        // 親クラスの描画コンポーネントを取得します。
        Component renderer = super.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);

        // 選択時には描画コンポーネントの背景色をセルコンテナに適用し、
        // それ以外は透過にします。
        Color bg = renderer.getBackground();
        // When the cell is selected, the panel takes the renderer's background so the margins
        // match the highlight; otherwise the panel stays transparent so the table shows through.
        if (isSelected) {
        	cellContainer.setOpaque( true );
        	cellContainer.setBackground( bg );
        } else {
        	cellContainer.setOpaque( false );
        }

	    // 一度、クリア処理をしてから描画コンポーネントを配置します。
        cellContainer.removeAll();
        cellContainer.add(renderer, BorderLayout.CENTER);
        cellContainer.revalidate();

        // The same panel instance is returned for every cell, so its contents reflect only the
        // latest call.
        return cellContainer;
	}

}
