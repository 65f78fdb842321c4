/*
 * Counts modify marks: each setModify(true) adds one, each setModify(false) removes one but never
 * goes below zero, and isModify is true while the count is above zero.
 */
package lanvivan.client.exdevice.data;

/****************************************************************
 * 変更されているか否かを管理する抽象クラスです。
 * <br />変更フラグの設定回数を数え、解除されるまで変更とみなします。
 ***/
public abstract class ModifyTaker {
    private int modifyCount = 0;
    /********************************************************
     * 変更有無を返します。<br />
     * @return true:変更している false:変更していない
     ***/
    public boolean isModify() {
        return modifyCount >0;
    }
    /********************************************************
     * 変更フラグを設定します。<br />
     * パケージ内の修飾となっていますが、開発者では指定しないでください。<br />
     * @param isModify true:変更している false:変更していない
     ***/
    void setModify(boolean isModify) {
        // For example, two true calls need two false calls before isModify returns false again.
        if(isModify) {
            modifyCount++;
        } else if(modifyCount > 0 ){
            modifyCount--;
        }
    }
}
