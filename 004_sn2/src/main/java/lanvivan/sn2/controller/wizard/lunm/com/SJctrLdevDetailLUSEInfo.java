package lanvivan.sn2.controller.wizard.lunm.com;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV detail with the capacity of the whole LUSE volume it heads (its own capacity when it is no
 * LUSE volume).
 */
public class SJctrLdevDetailLUSEInfo extends SJmoLdevDetail {

	private static final long serialVersionUID = 1L;

	/** Capacity of the LUSE volume (blocks) */
	private long lTotalLBASize = 0;

	/**
	 * @param ldev LDEV detail whose data this object takes over
	 */
	public SJctrLdevDetailLUSEInfo(SJmoLdevDetail ldev) {
		super();
		for (Class<?> cls = SJmoLdevDetail.class; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				try {
					field.set(this, field.get(ldev));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(field.getName(), e);
				}
			}
		}
		lTotalLBASize = ldev.getLLDEVLBASize();
	}

	public long getLTotalLBASize() {
		return lTotalLBASize;
	}

	public void setLTotalLBASize(long lTotalLBASize) {
		this.lTotalLBASize = lTotalLBASize;
	}
}
