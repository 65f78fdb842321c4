/*
 * Contract for parsers bound to a single Swing component. setAnalysisComponent throws
 * UnsupportedComponentException for component types an implementation cannot analyse.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;

public interface ComponentParser
{
    /* ------------------------------------------------------------------------------
     *
     * 解析対象コンポーネントの設定
     *
     * [説    明] このメソッドは、解析対象とするコンポーネントを設定するためのもの
     *           です。<BR>
     *
     * @param component  = 解析対象のコンポーネント
     *
     * ------------------------------------------------------------------------------ */
    public void setAnalysisComponent(Component component) throws UnsupportedComponentException;
}
