/*
 * Serves every UI color from one lazily created shared instance that forwards each getter to a
 * replaceable ColorModel. setModel swaps that delegate, substituting a DefaultColorModel for null
 * and ignoring the manager itself, then notifies registered ColorManagerListeners. Listener
 * registration holds the instance lock, and notification works on a snapshot of the listener set
 * taken under that lock, so listener code runs without holding it. The color getters are not
 * synchronized and read whichever model was last assigned.
 */
package lanvivan.client.openldevguard.color;

import java.awt.Color;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 色情報を集中管理するクラス
 */
public final class ColorManager implements ColorModel {
	/**
	 * シングルトンインスタンス
	 */
	private static ColorManager sfmgSingletonInstance = null;

	/**
	 * リスナーの集合
	 */
	private final Set msetModelListeners = new HashSet();

	/**
	 * 実際に色を提供するモデル
	 */
	private ColorModel mfmlCurrentModel;

	/**
	 * 直接のインスタンス化を禁止する。
	 */
	private ColorManager() {
		// Passing null makes setModel install a DefaultColorModel, so the delegate field is never
		// null once construction finishes.
		this(null);
	}

	/**
	 * 指定のモデルを元に色をコントロールする。
	 */
	private ColorManager(final ColorModel prmfmodModel) {
		// setModel also fires a change notification here, but no listener can be registered yet,
		// so it reaches nobody.
		setModel(prmfmodModel);
	}

	/**
	 * インスタンスを返す。
	 */
	public static synchronized ColorManager getInstance() {
		// Synchronizing the whole method keeps two threads from each creating an instance on the
		// first call.
		if (sfmgSingletonInstance == null) {
			// まだ作られていなければ作成する。
			sfmgSingletonInstance = new ColorManager();
		}

		return sfmgSingletonInstance;
	}

	/**
	 * 色変更リスナを登録する。
	 */
	public synchronized void addColorManagerListener(final ColorManagerListener prmflsListener) {
		// Because listeners are kept in a set, adding the same listener twice registers it once,
		// and it is notified once per change.
		msetModelListeners.add(prmflsListener);
	}

	/**
	 * 色変更リスナの登録を解除する。
	 */
	public synchronized void removeColorManagerListener(final ColorManagerListener prmflsListener) {
		msetModelListeners.remove(prmflsListener);
	}

	/**
	 * 色変更リスナの登録をすべて解除する。
	 */
	public synchronized void removeColorManagerListeners() {
		msetModelListeners.clear();
	}

	/**
	 * モデル色が変更されたことを各リスナに通知する。
	 */
	private void fireModelChanged() {
		final Set setModelListeners;
		// The lock is this instance, the same lock that the listener registration methods hold.
		synchronized (this) {
			// Copying under the lock lets a listener register or unregister from inside
			// modelChanged without disturbing the loop below.
			setModelListeners = new HashSet(msetModelListeners);
		}

		// リスナにとってこのインスタンスが共通に使えるようにする
		final ColorManagerEvent mfmeChangeEvent = new ColorManagerEvent(this);

		final Iterator it = setModelListeners.iterator();
		while (it.hasNext()) {
			final ColorManagerListener mfmlListener = (ColorManagerListener)it.next();
			// HashSet iteration order is unspecified, so listeners must not rely on being notified
			// in registration order.
			mfmlListener.modelChanged(mfmeChangeEvent);
		}
	}

	/**
	 * 色モデルに従って色を変更する。
	 */
	public void setModel(final ColorModel prmfmodColorModel) {

		// If the manager were its own model, every getter would call itself endlessly, so this
		// case returns with the current model kept and no notification.
		if (prmfmodColorModel == this) {
			// 自己参照のときは変更しない
			return;
		}

		ColorModel fmodCurrentModel = prmfmodColorModel;
		// Example: setModel(null) installs a fresh DefaultColorModel and still notifies listeners,
		// which resets every color to the defaults.
		if (fmodCurrentModel == null) {
			// null ならデフォルト色別モデルを作成する。
			fmodCurrentModel = createColorModel();
		}

		// モデルポインタを変更
		mfmlCurrentModel = fmodCurrentModel;

		// リスナに通知
		fireModelChanged();
	}

	/**
	 * Colorモデルを作成する。
	 */
	public static ColorModel createColorModel() {
		// Each call returns a new instance, and DefaultColorModel is package-private, so outside
		// code reaches the defaults only through this method or setModel(null).
		return new DefaultColorModel();
	}

	/**
	 * '一覧機能' タイトル領域の文字色を返す。
	 */
	public Color getInputAreaTitleForeground() {
		// The field is assigned before listeners are notified, so a listener reading colors in
		// modelChanged already gets the new model's values.
		return mfmlCurrentModel.getInputAreaTitleForeground();
	}

	/**
	 * '一覧機能' タイトル領域の背景色を返す。
	 */
	public Color getInputAreaTitleBackground() {
		return mfmlCurrentModel.getInputAreaTitleBackground();
	}

	/**
	 * '一覧機能' 一覧領域の文字色を返す。
	 */
	public Color getInputAreaForeground() {
		return mfmlCurrentModel.getInputAreaForeground();
	}

	/**
	 * '一覧機能' 一覧領域の背景色を返す。
	 */
	public Color getInputAreaBackground() {
		return mfmlCurrentModel.getInputAreaBackground();
	}

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル領域の文字色を返す。
	 */
	public Color getPanelTitleForeground() {
		return mfmlCurrentModel.getPanelTitleForeground();
	}

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル領域の背景色を返す。
	 */
	public Color getPanelTitleBackground() {
		return mfmlCurrentModel.getPanelTitleBackground();
	}

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル以外の領域の文字色を返す。
	 */
	public Color getPanelForeground() {
		return mfmlCurrentModel.getPanelForeground();
	}

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル以外の領域の背景色を返す。
	 */
	public Color getPanelBackground() {
		return mfmlCurrentModel.getPanelBackground();
	}

	/**
	 * 選択行の文字色を返す。
	 */
	public Color getSelectedLineForeground() {
		return mfmlCurrentModel.getSelectedLineForeground();
	}

	/**
	 * 選択行の背景色を返す。
	 */
	public Color getSelectedLineBackground() {
		return mfmlCurrentModel.getSelectedLineBackground();
	}

	/**
	 * 非フォーカス時の選択行の文字色を返す。
	 */
	public Color getUnfocusedSelectedLineForeground() {
		return mfmlCurrentModel.getUnfocusedSelectedLineForeground();
	}

	/**
	 * 非フォーカス時の選択行の背景色を返す。
	 */
	public Color getUnfocusedSelectedLineBackground() {
		return mfmlCurrentModel.getUnfocusedSelectedLineBackground();
	}

	/**
	 * 一般コンポーネントの前景色を返す。
	 */
	public Color getComponentForeground() {
		return mfmlCurrentModel.getComponentForeground();
	}

	/**
	 * 一般コンポーネントの背景色を返す。
	 */
	public Color getComponentBackground() {
		return mfmlCurrentModel.getComponentBackground();
	}

	/**
	 * 非選択時のタブの前景色を返す。
	 */
	public Color getTabForeground() {
		return mfmlCurrentModel.getTabForeground();
	}

	/**
	 * 非選択時のタブの背景色を返す。
	 */
	public Color getTabBackground() {
		return mfmlCurrentModel.getTabBackground();
	}

	/**
	 * 選択時のタブの前景色を返す。
	 */
	public Color getSelectedTabForeground() {
		return mfmlCurrentModel.getSelectedTabForeground();
	}

	/**
	 * 選択時のタブの背景色を返す。
	 */
	public Color getSelectedTabBackground() {
		return mfmlCurrentModel.getSelectedTabBackground();
	}

	/**
	 * 文字のデフォルト色を返す。
	 */
	public Color getDefaultCharacterColor() {
		return mfmlCurrentModel.getDefaultCharacterColor();
	}

	/**
	 * 文字の変更データを示す色を返す。
	 */
	public Color getChangeDataColor() {
		return mfmlCurrentModel.getChangeDataColor();
	}

	/**
	 * 文字のエラーデータを示す色を返す。
	 */
	public Color getErrorDataColor() {
		return mfmlCurrentModel.getErrorDataColor();
	}

	/**
	 * 文字の非有効状態の色を返す。
	 */
	public Color getUnenabledCharacterColor() {
		return mfmlCurrentModel.getUnenabledCharacterColor();
	}

	/**
	 * ライン境界線の色を返す。
	 */
	public Color getLineBorderColor() {
		return mfmlCurrentModel.getLineBorderColor();
	}
}
