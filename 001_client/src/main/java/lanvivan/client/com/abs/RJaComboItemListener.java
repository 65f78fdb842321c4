/*
 * Callback contract that RJaComboBox invokes with the newly selected index.
 */
package lanvivan.client.com.abs;

public interface RJaComboItemListener {

    /**
     * 変更通知をうけとるメソッド
     */
    public void comboItemStateChanged(int selectedIndex);
}
