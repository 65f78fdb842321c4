package lanvivan.client.com;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * <pre>
 * GroupCushionクラス.
 * ボーダーなしのダミーパネルクラス.
 * 
 * </pre>
 */
public class RJcGroupCushionPanel
    extends RJcCushionPanel
{
    /**
     * コンストラクタ.<br>
     */
    public RJcGroupCushionPanel()
    {
    }

    /**
     * コンストラクタ.<br>
     * 
     * @param parent 親コンポーネント
     * @param spc インセット
     */
    public RJcGroupCushionPanel( JComponent parent, Insets spc )
    {
        super( parent, spc );
    }

    /**
     * コンストラクタ.<br>
     * 
     * @param parent 親コンポーネント
     * @param spc 四方の幅
     */
    public RJcGroupCushionPanel( JComponent parent, int spc )
    {
        super( parent, spc );
    }

    /**
     * コンストラクタ.<br>
     * 
     * @param parent 親コンポーネント
     */
    public RJcGroupCushionPanel( JComponent parent )
    {
        super( parent );
    }

    /**
     * 初期化処理.<br>
     * 
     * @param parent JComponent
     * @param spc Insets
     */
    protected void initInstance( JComponent parent, Insets spc )
    {
        super.initInstance( parent, spc );
        // クッションの背景色設定
        Color color = RJcGuide.color( "GroupCushionPanelBgClr" );
        // A null colour leaves the background set by the superclass.
        if ( color != null )
        {
            setBackground( color );
        }
    }
}
