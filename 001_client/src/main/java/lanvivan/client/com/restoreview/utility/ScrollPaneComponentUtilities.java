/*
 * Builds an empty JScrollPane that mirrors another pane's geometry, and reads viewport metrics.
 * createCopyScrollPane puts JPanels into a new pane, sized to the preferred sizes of the
 * original's view and header views. It gives the new pane the original's current size as its
 * preferred size and copies the view position. The getters supply that position, the visible size
 * and the view size. Each method locks the given pane while reading it.
 */
package lanvivan.client.com.restoreview.utility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * javax.swing.JScrollPaneコンポーネントのユーティリティクラスである.
 */
public final class ScrollPaneComponentUtilities	{

	private static final boolean DEBUG_MODE = false;

	private static JFrame mfrmDebugWindow = null;

	private ScrollPaneComponentUtilities()
	{}

	//-------------------------------------------------------------------------

	/**
	 * javax.swing.JScrollPaneのコピーを生成する.
	 * <p>
	 * <!-- 生成したインスタンスは自身が表示コンポーネントに管理されないので、引数のインスタンス情報(位置)はそのまま同じものをセットする -->
	 * | 引数に複数のインスタンスを設定してもスレッド番兵による同時アクセスを防ぐことはできないため注意<br>
	 * @param scrollPane コピーするスクロールペイン 
	 * @return javax.swing.JScrollPane
	 */
	public static JScrollPane createCopyScrollPane(JScrollPane scrollPane)
	{
		Component newScrollPane = null;
		Component namespace = null;
		JPanel newComponent = null;
		JScrollPane newScrollPane2 = null;


		newComponent = new JPanel();
		// The getters called below lock the same pane again, and Java monitors are reentrant, so
		// the nested blocks do not wait on each other.
		synchronized(scrollPane){
			
			
			
			// With no view, getComponentSize yields 0 x 0, and the panel gets that preferred size.
			Dimension componentSize = getComponentSize(scrollPane);
			newComponent.setPreferredSize(componentSize);

			// getSize returns the pane's laid-out size, which is 0 x 0 before any layout.
			Dimension viewrectSize = scrollPane.getSize();

			newScrollPane2 = new JScrollPane(newComponent);

			newScrollPane2.setPreferredSize(viewrectSize);


			JViewport viewportColumn = null;
			JViewport viewportRow = null;

			viewportColumn = scrollPane.getColumnHeader();
			viewportRow = scrollPane.getRowHeader();
			// A header is reproduced only when the original has a header viewport with a view in
			// it, and only that view's preferred size is kept.
			if(viewportColumn != null){
				Component comp = viewportColumn.getView();
				if(comp != null){
					Dimension colsize = comp.getPreferredSize();
					JPanel newColCmp = new JPanel();
					newColCmp.setPreferredSize(colsize);
					JViewport newJViewport = new JViewport();
					newJViewport.setView(newColCmp);
					newScrollPane2.setColumnHeader(newJViewport);
				}
			}


			if(viewportRow != null){
				Component comp = viewportRow.getView();
				if(comp != null){
					Dimension rowsize = comp.getPreferredSize();
					JPanel newRowCmp = new JPanel();
					newRowCmp.setPreferredSize(rowsize);
					JViewport newJViewport = new JViewport();
					newJViewport.setView(newRowCmp);
					newScrollPane2.setRowHeader(newJViewport);
				}
			}
			

			// The copy starts at the same top-left view position as the original viewport.
			Point point = getViewportViewPosition(scrollPane);
			newScrollPane2.getViewport().setViewPosition(point);
		}

		return newScrollPane2;
	}

	/**
	 * scrollpaneの表示開始位置を返す.
	 * @param scrollPane スクロールペイン
	 * @return java.awt.Point
	 */
	public static Point getViewportViewPosition(JScrollPane scrollPane)
	{
		Point point = null;

		// A null pane yields null.
		if(scrollPane != null){
			synchronized(scrollPane){
				point = scrollPane.getViewport().getViewPosition();
			}
		}

		return point;
	}

	/**
	 * scrollpaneのスクロール表示領域のサイズを返す.
	 * @param scrollPane スクロールペイン
	 * @return java.awt.Dimension
	 */
	public static Dimension getViewportSize(JScrollPane scrollPane)
	{
		int width = 0;
		int height = 0;

		if(scrollPane != null){
			synchronized(scrollPane){
				// getViewRect gives only the visible part, so a viewport showing 300 x 200 of a
				// larger view yields 300 x 200. A null pane yields 0 x 0.
				Rectangle rect = scrollPane.getViewport().getViewRect();
				width = rect.width;
				height = rect.height;
			}
		}

		return new Dimension(width, height);
	}

	/**
	 * scrollpane内のコンポーネントサイズを返す.
	 * @param scrollPane スクロールペイン
	 * @return java.awt.Dimension
	 */
	public static Dimension getComponentSize(JScrollPane scrollPane)
	{
		Dimension dimension = new Dimension(0, 0);

		if(scrollPane != null){
			synchronized(scrollPane){
				// This is the view's preferred size, not its current size, and it is 0 x 0 when
				// the pane or view is null.
				Component comp = scrollPane.getViewport().getView();
				if(comp != null){
					dimension = comp.getPreferredSize();
				}
			}
		}

		return dimension;
	}


}
