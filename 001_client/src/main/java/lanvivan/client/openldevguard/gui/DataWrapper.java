package lanvivan.client.openldevguard.gui;

/**
 * 画面に表示する装置情報(CU、LDEV、エラーなど)を包むクラスの印です。
 */
public interface DataWrapper {
}
