/*
 * Each implementation is identified by the single int code from getOperation.
 */
package lanvivan.client.openldevguard.dctl.com;

/**
 * このインタフェースは、各パネルから上位パネルへ通知する操作を表します。
 * 現在何もなし、または変更有りを識別します。
 */
public interface Operation {
    int getOperation();
}
