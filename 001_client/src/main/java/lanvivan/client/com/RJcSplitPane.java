/*
 * Continuous-layout split pane with a 4-pixel divider and no border that starts by sharing extra
 * space evenly. On any property change it sets the resize weight to the divider's current fraction
 * of the visible length, so later resizes keep the proportion the user dragged.
 */
package lanvivan.client.com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;

/**
 * JSplitPane拡張クラス
 *
 */
public class RJcSplitPane extends JSplitPane implements RJcConst {

	public RJcSplitPane() {
		this(JSplitPane.HORIZONTAL_SPLIT);
	}

	public RJcSplitPane(int split) {
		super(split, true);

		setBorder(BorderFactory.createEmptyBorder());
		setDividerSize(4);
		setResizeWeight(0.5D);
		setOpaque(false);

		/* プロパティ変更時にデバイダー位置の比率をリサイズ比率に反映する */
		addPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent e){
				adjustDividerLocation();
			}
		});

	}

	private void adjustDividerLocation() {
		int width = getOrientation() == JSplitPane.VERTICAL_SPLIT ? getVisibleRect().height : getVisibleRect().width;
		// A divider at 150 in a visible width of 600 gives 0.25; a width of zero yields NaN or
		// infinity, and the range check below rejects it.
		double dbl = (double)getDividerLocation()/width;
		if (dbl > 0D && dbl < 1D) {
			setResizeWeight(dbl);
		}
	}
}
