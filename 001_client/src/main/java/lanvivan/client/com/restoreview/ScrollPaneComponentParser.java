package lanvivan.client.com.restoreview;

import java.awt.Point;

import javax.swing.JScrollPane;

/**
 * <code>javax.swing.JScrollPane</code>のスクロール位置復元対象を返すパーサインタフェース。
 * 
 */
public interface ScrollPaneComponentParser
    extends ComponentParser {
    /**
     * 指定された<code>JScrollPane</code>の左上位置を取得する。内部処理中にエラーが発生した場合はnullを返す。
     * 
     * @param scrollPane 復元対象を決定する<code>javax.swing.JScrollPane</code>インスタンス。
     * @return 左上の位置。
     */
    public Point findViewPosition(JScrollPane scrollPane);
}
