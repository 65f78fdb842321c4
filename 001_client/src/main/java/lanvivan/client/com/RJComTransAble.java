/*
 * Transferable for drag and drop that offers only javaFileListFlavor and hands over the list given
 * at construction, whatever its elements are.
 */
package lanvivan.client.com;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;

/**
 * ドラッグ＆ドロップの転送データ
 * ドラッグした要素のリストをリスト形式(javaFileListFlavor)で渡す。
 */
public class RJComTransAble implements Transferable {

	private static final DataFlavor[] FLAVORS = {DataFlavor.javaFileListFlavor};

	// 転送する要素
	private ArrayList m_List;

	public RJComTransAble(ArrayList list) {
		m_List = list;
	}

	public DataFlavor[] getTransferDataFlavors() {
		// A copy is returned, so callers cannot change the shared static array.
		return FLAVORS.clone();
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return DataFlavor.javaFileListFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		// Returns the same list object that was passed in, not a copy.
		return m_List;
	}
}
