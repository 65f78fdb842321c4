/*
 * Builds a title bar with a coloured mark panel beside a title label, and takes the title text and
 * both colours from guide lookups keyed by the window name. The constructor fixes the layout and
 * sets the first title; setMainTitle can change the text later. addExtra and addExtra2 place
 * further panels to the right of the label or under it.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 *  <p>Title: 画面タイトル表示用パネル</p>
 *  <p>Description: 各画面のメインタイトルを表示するクラス。タイトル先頭にはマーク用の
 *  パネルを配置している。</p>
 */

public class RJcMainTitlePanel extends RJcPanel {
    private JLabel mainTitleLabel = new JLabel();
    private String window;
    private String title = null;
//  コンストラクタ

    /**
     * RJcMainTitlePanelクラスのコンストラクタ
     */
	public RJcMainTitlePanel() {
		this(null,null);
	}
    public RJcMainTitlePanel(final String mainWindow) {
        this(mainWindow,null);
    }
    public RJcMainTitlePanel(final String mainWindow,String title) {
		this.window = mainWindow;
		this.title = title;
		final String tempWindow;
		// The slash-ended name is used only for the colour keys, and the title key uses the name
		// as given; for example, window "Main" reads its colours under "Main/Title..." but its
		// title under "MainTitle".
		if (mainWindow!=null && mainWindow.indexOf("/")<0) {
			tempWindow = mainWindow+"/";
		} else {
            tempWindow = mainWindow;
		}

        this.setPreferredSize(new Dimension(200,24));
        this.setLayout(new GridBagLayout());
		this.setOpaque(false);

 		JPanel iconPanel = new JPanel();
		iconPanel.setPreferredSize(new Dimension(12,24));
		iconPanel.setLayout(new FlowLayout());
        // メインタイトルラベルの初期化
        mainTitleLabel.setFont(RJcConst.titleFont);
        mainTitleLabel.setPreferredSize(new Dimension(60,24));
        mainTitleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        mainTitleLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		// With neither a window name nor a title the label stays empty until setMainTitle is called,
		// since a null name would build the key "nullTitle".
		if (mainWindow!=null || title!=null) this.setMainTitle(title);

		iconPanel.setBackground(this.guideMarkBgClr(tempWindow));
		this.mainTitleLabel.setForeground(this.guideFgClr(tempWindow));

        this.add(iconPanel,        	new GridBagConstraints
									(0,0,1,1,0.0,1.0,GridBagConstraints.NORTHWEST,
                       				 GridBagConstraints.NONE,
                       				 new Insets(0,0,0,0),0,0));
        // Weight 1.0 lets the label take the spare width, while the mark panel at column 0 keeps
        // its 12-pixel width.
        this.add(mainTitleLabel, 	new GridBagConstraints
                       				(1,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,
                       				 GridBagConstraints.HORIZONTAL,
                       				 new Insets(0,8,0,0),0,0));
    }

	/**
	 * 画面のメインタイトルをセットする。
	 * nullの場合は画面名からガイドのタイトルを取得する。
	 * @param mainTitle メインタイトル(ガイドのキー)
	 */
	public void setMainTitle(String mainTitle) {
		// Stores the argument as given, key or null, so getMainTitle returns that rather than the
		// shown text.
		this.title = mainTitle;
		if (mainTitle==null) {
			mainTitle = RJcGuide.text(this.window+"Title");
		}
		else {
			// A key with no guide text is shown as the key itself.
			String message = RJcGuide.text(mainTitle);
			if (message != null) {
				mainTitle = message;
			}
		}
		this.mainTitleLabel.setText(mainTitle);
	}
 	/**
	 * メインタイトルを取得する。
	 * @return String
	 */
	public String getMainTitle() {
		return this.title;
	}
	/**
	 *  パネルにコンポーネントを追加する。
	 *  @param extraPane 追加するJPanel
	 */
    public void addExtra(JPanel extraPane)    {
		this.addExtra(extraPane,2.0);
	}
	/**
	 *  パネルにコンポーネントを追加する。
	 *  @param extraPane 追加するJPanel
	 *  @param fill 横方向のweight
	 */
    public void addExtra(JPanel extraPane,double fill)    {
		Dimension dim = this.getPreferredSize();
		// Grows the bar's preferred height to fit a taller extra panel; the height is never
		// reduced here.
		if (dim.height < extraPane.getPreferredSize().height) {
			dim.height = extraPane.getPreferredSize().height;
			this.setPreferredSize(dim);
		}
        // Column 2 spans both rows; with the default weight of 2.0 it gets twice the label's share
        // of spare width.
        this.add(extraPane, new GridBagConstraints
                       		(2,0,1,2,fill,1.0,GridBagConstraints.CENTER,
                       		GridBagConstraints.BOTH,
                       		new Insets(0,0,0,0),0,0));
	}
    public void addExtra2(JPanel extraPane)   {
        // Row 1 of the label column, directly under the title text.
        this.add(extraPane, new GridBagConstraints
                       		(1,1,1,1,0.0,0.0,GridBagConstraints.WEST,
    						GridBagConstraints.BOTH,
    						new Insets(0,0,0,0),0,0));
    }

	protected Color guideFgClr(String mainWindow) {
		// Later lookups win: the standard colour, then the common TitleFgClr, then the window's
		// Title and TitleFgClr keys, each skipped when missing or NO_COLOR.
		Color fgClr = RJcAbsGuideConst.stdFgClr;
		//共通色
		Color testClr = RJcGuide.color("TitleFgClr");
		if (testClr!=null && !testClr.equals(RJcAbsGuideConst.NO_COLOR)) fgClr = testClr;
		//画面毎
		if (mainWindow != null) {
			//タイトル色指定(common)
			testClr = RJcGuide.color(mainWindow+"Title");
			if (testClr!=null && !testClr.equals(RJcAbsGuideConst.NO_COLOR)) fgClr = testClr;
			//タイトル色指定(event)
			testClr = RJcGuide.color(mainWindow+"Title"+"FgClr");
			if (testClr!=null && !testClr.equals(RJcAbsGuideConst.NO_COLOR)) fgClr = testClr;
		}
		return fgClr;
	}
	protected Color guideMarkBgClr(String mainWindow) {
		// Same override order as guideFgClr: the built-in mark colour, then COMMON/TitleMarkBgClr,
		// then the window's own TitleMarkBgClr key.
		Color bkClr = RJcAbsGuideConst.titleIconColor;
		//共通色
		Color testClr = RJcGuide.color("COMMON","TitleMarkBgClr");
		if (testClr!=null && !testClr.equals(RJcAbsGuideConst.NO_COLOR)) bkClr = testClr;
		//画面毎
		if (mainWindow != null) {
			//色指定(common)
			testClr = RJcGuide.color(mainWindow+"TitleMarkBgClr");
			if (testClr!=null && !testClr.equals(RJcAbsGuideConst.NO_COLOR)) bkClr = testClr;
		}
		return bkClr;
	}

}
