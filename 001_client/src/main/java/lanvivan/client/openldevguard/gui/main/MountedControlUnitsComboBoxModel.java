/*
 * Backs a combo box with a list of CUWrapper items and a selection kept apart from that list. Each
 * change to the list or selection fires the matching ListDataListener event. initializeData
 * rebuilds the list. It clears items and selection and sends the removal and change events. It
 * then asks the data control wrapper for the mounted CUs of one LDKC and CU group and appends them
 * with a single added-interval event. If the wrapper throws, the list stays empty and the stack
 * trace goes to standard error.
 */
package lanvivan.client.openldevguard.gui.main;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;

/**
 * <p>
 * タイトル: MountedControlUnitsComboBoxModel
 * </p>
 * <p>
 * 説明: コンテナのDMPがマウントしたCUリストのリストモデル
 * </p>
 */
class MountedControlUnitsComboBoxModel extends AbstractListModel implements
		MutableComboBoxModel {
	/**
	 * マウントされたCUの取得に使うデータ制御ラッパ
	 */
	private OpenLDEVGuardDataControlWrapper mdcwWrapper;
	/** 状態が「マウント」のラッパリスト */
	private Vector mvctItems;
	
	/**
	 * 選択された要素
	 */
	private Object mobjSelected;

	public MountedControlUnitsComboBoxModel(OpenLDEVGuardDataControlWrapper mdcwWrapper) {
		this.mdcwWrapper = mdcwWrapper;
		this.mvctItems = new Vector();
		this.mobjSelected = null;
	}
	
	/* (非 Javadoc)
	 * @see javax.swing.MutableComboBoxModel#addElement(java.lang.Object)
	 */
	public final void addElement(final Object obj){
		this.mvctItems.add(obj);
		final int size = this.mvctItems.size();
		final int index = size - 1;
		this.fireIntervalAdded(this, index, index);
		// Only the first element added to an empty list with no selection is auto-selected, and a
		// null element never is.
		if((1 == size)&&(null == this.mobjSelected)&&(obj != null)){
			this.setSelectedItem(obj);
		}
	}
	
	/* (非 Javadoc)
	 * @see javax.swing.MutableComboBoxModel#removeElement(java.lang.Object)
	 */
	public final void removeElement(final Object obj) {
		final int index = this.mvctItems.indexOf(obj);
		if (index != -1) {
			this.removeElementAt(index);
		}
	}
	
	/* (非 Javadoc)
	 * @see javax.swing.MutableComboBoxModel#insertElementAt(java.lang.Object, int)
	 */
	public final void insertElementAt(final Object obj, final int index) {
		// Unlike addElement, inserting never changes the selection.
		this.mvctItems.insertElementAt(obj, index);
		this.fireIntervalAdded(this, index, index);
	}

	/* (非 Javadoc)
	 * @see javax.swing.MutableComboBoxModel#removeElementAt(int)
	 */
	public final void removeElementAt(final int index) {
		// Identity comparison decides whether the selected item is being removed; if so, the
		// selection moves before removal. With items A, B, C and A selected, removing index 0
		// selects B. Removing C at index 2 selects B. Removing the only element clears the
		// selection to null.
		if (this.getElementAt(index) == this.mobjSelected) {
			final int size = this.getSize();
			if (index == 0) {
				if (size == 1) {
					this.setSelectedItem(null);
				} else {
					this.setSelectedItem(this.getElementAt(index + 1));
				}
			} else {
				this.setSelectedItem(this.getElementAt(index - 1));
			}
		}
		this.mvctItems.removeElementAt(index);
		this.fireIntervalRemoved(this, index, index);
	}

	/* (非 Javadoc)
	 * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
	 */
	public final void setSelectedItem(final Object obj) {
		// An event fires only when the new item differs by equals, or when null is replaced. The
		// index range -1, -1 marks a selection change rather than a list edit.
		if (((mobjSelected != null) && !mobjSelected.equals(obj))
				|| ((mobjSelected == null) && (obj != null))) {
			this.mobjSelected = obj;
			this.fireContentsChanged(this, -1, -1);
		}
	}

	/* (非 Javadoc)
	 * @see javax.swing.ComboBoxModel#getSelectedItem()
	 */
	public final Object getSelectedItem() {
		return this.mobjSelected;
	}

	/* (非 Javadoc)
	 * @see javax.swing.ListModel#getSize()
	 */
	public final int getSize() {
		return this.mvctItems.size();
	}

	/* (非 Javadoc)
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	public final Object getElementAt(final int index) {
		Object obj;

		// An out-of-range index yields null instead of throwing, which removeElementAt relies on
		// when it looks up neighbors.
		if (index >= 0 && index < this.mvctItems.size()) {
			obj = this.mvctItems.elementAt(index);
		} else {
			obj = null;
		}
		return obj;
	}

	/**
	 * データの初期化処理を実施します。
	 * @param ldkc LDKC番号.
	 * @param cuGroup CUグループ.
	 */
	public final void initializeData(final int ldkc, final int cuGroup) {
		int size;

		// The old size is taken before clearing so the removal event covers the full former range.
		size = this.getSize();
		this.mvctItems.clear();
		if (size > 0) {
			this.fireIntervalRemoved(this, 0, size - 1);
		}
		if (this.mobjSelected != null) {
			this.mobjSelected = null;
			this.fireContentsChanged(this, -1, -1);
		}
		CUWrapper[] wrappers;
		try {
			wrappers = this.mdcwWrapper.getMountedCUs(ldkc, cuGroup);
		} catch (final OpenLDEVGuardException err) {
			err.printStackTrace(System.err);
			wrappers = new CUWrapper[0];
		}
		for (int i = 0; i < wrappers.length; i++) {
			final CUWrapper wrapper = wrappers[i];
			this.mvctItems.addElement(wrapper);
		}
		if (wrappers.length > 0) {
			// One event covers the whole new batch; the selection stays null until set explicitly.
			this.fireIntervalAdded(this, 0, wrappers.length - 1);
		}
	}
}
